package com.callatra.game;

import android.app.Activity;

/**
 * Contract between the game and a channel SDK. The String constants are the event names
 * EgretManager registers with the game.
 */
public interface ISDK {

    /**
     * Result states sent back to the game through callToEgret.
     */
    String SUCCESS = "ok";
    String FAILURE = "no";

    String CALL_PAY = "callPay";

    /**
     * 提供给EGRET 调用支付功能的接口
     * @param extension 扩展字段
     */
    void callPay(String extension);

    String EGRET_TO_SDK = "EgretToSDK";

    /**
     * 提供给EGRET 游戏广告SDK的接口
     * @param extension 扩展字段
     */
    void EgretToSDK(String extension);

    String GET_BACK_CODE = "getBackCode";

    /**
     * 提供给EGRET 的 getBackCode 接口
     * @param extension 扩展字段
     */
    void getBackCode(String extension);

    void init(Activity activity);

    /**
     * EGRET 通知SDK 游戏状态
     * @param s 游戏状态
     */
    void gameState(String s);
}
