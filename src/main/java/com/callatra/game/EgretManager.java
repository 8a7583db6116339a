/*
 * Starts the Egret native player inside an Activity, binds the game's named external interfaces to
 * a channel-specific Source, and sends JSON messages back to the game. A lazily created singleton
 * holds both the player and the Source. initEgret must run before callToEgret or getGameView,
 * because they use the player without a null check. Calls from the game go from a player callback
 * to the matching Source method. Calls to the game are wrapped as {state, message} JSON.
 */
package com.callatra.game;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.Toast;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

public class EgretManager {

	/**
	 * Created lazily in getInstance without synchronization, so every caller shares this one
	 * instance.
	 */
	private static EgretManager egretManager;
	private EgretNativeAndroid nativeAndroid;
	private Source source;

	public static EgretManager getInstance() {
		if (egretManager == null) egretManager = new EgretManager();
		return egretManager;
	}

	/**
	 * 初始化 SDK
	 *
	 * @param activity 根标签Activity
	 * @param clazz 每个渠道SDK 实现 {@link Source}
	 */
	public void initEgret(Activity activity, Class<? extends Source> clazz, EgretBuilder builder) {

		// The player and the Source are created only on the first call; later calls reuse them, so
		// a different Class argument then has no effect.
		if (nativeAndroid == null) nativeAndroid = new EgretNativeAndroid(activity);
		if (source == null) {
			try {
				// Needs a public no-argument constructor. If reflection fails, the exception is
				// only printed and source stays null.
				source = clazz.newInstance();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		}

		// Returns before any configuration or view is set when the device lacks GL ES 2.0, so no
		// game view is attached and the Source is never initialized.
		if (!nativeAndroid.checkGlEsVersion()) {
			Toast.makeText(activity, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
			return;
		}

		nativeAndroid.config.showFPS = builder.showFPS;
		nativeAndroid.config.fpsLogTime = builder.fpsLogTime;
		nativeAndroid.config.disableNativeRender = builder.disableNativeRender;
		nativeAndroid.config.clearCache = builder.clearCache;
		nativeAndroid.config.loadingTimeout = builder.loadingTimeout;
		nativeAndroid.config.immersiveMode = builder.immersiveMode;
		nativeAndroid.config.useCutout = builder.useCutout;
		// Interfaces are registered before initialize, so the callbacks are in place before the
		// game can call them.
		setExternalInterfaces();

		if (!nativeAndroid.initialize("https://tool.egret-labs.org/Weiduan/game/index.html")) {
			Toast.makeText(activity, "Initialize native failed.", Toast.LENGTH_LONG).show();
			return;
		}
		// The Source gets the Activity only after the game view is the content view, so a Source
		// can add UI over the running game.
		activity.setContentView(getGameView());
		source.init(activity);
	}

	/**
	 * 提供给渠道SDK 的接口
	 */
	private void setExternalInterfaces() {
		nativeAndroid.setExternalInterface("@onState", new INativePlayer.INativeInterface() {

			@Override
			public void callback(String s) {
				source.gameState(s);
			}
		});

		// Error events go to the same gameState handler as state events; the Source tells them
		// apart only by the string it receives.
		nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {

			@Override
			public void callback(String s) {
				source.gameState(s);
			}
		});

		nativeAndroid.setExternalInterface(ISDK.CALL_PAY, new INativePlayer.INativeInterface() {

			@Override
			public void callback(String s) {
				source.callPay(s);
			}
		});

		nativeAndroid.setExternalInterface(ISDK.EGRET_TO_SDK, new INativePlayer.INativeInterface() {
			@Override
			public void callback(String s) {
				source.EgretToSDK(s);
			}
		});

		nativeAndroid.setExternalInterface(ISDK.GET_BACK_CODE, new INativePlayer.INativeInterface() {
			@Override
			public void callback(String s) {
				source.getBackCode(s);
			}
		});

	}

	/**
	 * SDK 调用EGRET 的接口
	 *
	 * @param eventName  要调用EGRET 的那个接口
	 * @param state      调用EGRET 的状态
	 * @param meaasgeObj 代表与EGRET 交互的数据
	 */
	public void callToEgret(String eventName, String state, Object meaasgeObj) {
		// For example, state "ok" with message "" sends {"state":"ok","message":""} under
		// eventName. A JSONException skips the send and is only printed.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("state", state);
			jsonObject.put("message", meaasgeObj);
			nativeAndroid.callExternalInterface(eventName, jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public FrameLayout getGameView() {
		return nativeAndroid.getRootFrameLayout();

	}

	public void onResume() {
		if (nativeAndroid != null) nativeAndroid.resume();
	}

	public void onPause() {
		if (nativeAndroid != null) nativeAndroid.pause();
	}

	public void onDestroy() {
		// Only drops the reference. The Source is kept, and the next initEgret builds a new
		// player, while onResume and onPause do nothing until then.
		if (nativeAndroid != null) nativeAndroid = null;
	}


}
