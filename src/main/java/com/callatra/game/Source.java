/*
 * Default ISDK implementation: each callback the game can reach only logs its argument, and init
 * stores the Activity for later UI work. Channel subclasses override these callbacks and the empty
 * protected login and payment hooks. EgretManager creates this class by reflection, so it needs a
 * no-argument constructor.
 */
package com.callatra.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Source implements ISDK {

    /**
     * Uses the runtime class, so log lines carry the subclass's simple name rather than Source.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Activity gameActivity;
    private ProgressDialog progressDialog;


    /**
     * 初始化参数
     *
     * @param activity 游戏Activity
     */
    @Override
    public void init(Activity activity) {
        this.gameActivity = activity;
    }

    /**
     * EGRET 通知游戏状态
     * @param s 游戏状态
     */
    @Override
    public void gameState(String s) {
        Log.w(TAG, "gameState: " + s);
    }

    /**
     * @param extension 扩展字段
     */
    @Override
    public void callPay(String extension) {
        Log.w(TAG, "callPay: " + extension);
    }

    /**
     * @param extension 扩展字段
     */
    @Override
    public void EgretToSDK(String extension) {
        Log.w(TAG, "EgretToSDK: " + extension);
    }

    @Override
    public void getBackCode(String extension) {
        Log.w(TAG, "getBackCode: " + extension);
    }

    private Map<String, String> baseParams() {
        return null;
    }

    protected void loginSuccess(String egretStr) {

    }

    protected void loginFail(String msg) {

    }


    protected void callPayBefore(Map<String, String> payParam) {

    }


    protected void callPaySuccess(int thirdResult, String payOrderId
        , int payType, int goodId
        , String extension) {
    }


    protected void callPayFail(String msg) {

    }


    /**
     * Builds {"code":...,"msg":...}; if a put fails, it returns the keys added so far.
     */
    private String toJSON(String code, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Posts the dismissal to the UI thread, so it may be called from any thread. It requires init
     * to have set gameActivity first.
     */
    private void closeDialog() {
        Log.w(TAG, "closeDialog: ");
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }

}
