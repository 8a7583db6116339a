/*
 * Stand-in for the Egret runtime (EgretNativeAndroid), a game engine host that no registry
 * here serves and that is not rebuilt: it keeps the interfaces the game may call, shows the
 * game's URL as its view, logs what the game receives, and plays the game's calls to native.
 */
package org.egret.egretnativeandroid;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {

    private static final String TAG = "EgretNativeAndroid";

    public final Config config = new Config();
    private final Activity activity;
    private final FrameLayout rootFrameLayout;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();

    public EgretNativeAndroid(Activity activity) {
        this.activity = activity;
        this.rootFrameLayout = new FrameLayout(activity);
    }

    public boolean checkGlEsVersion() {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public boolean initialize(String url) {
        Log.i(TAG, "initialize: " + url);
        TextView gameUrl = new TextView(activity);
        gameUrl.setText(url);
        rootFrameLayout.addView(gameUrl);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void callExternalInterface(String name, String message) {
        Log.i(TAG, "callExternalInterface: " + name + " " + message);
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    /**
     * The game's script: calls the interface registered under name, as the game does.
     */
    public void callFromGame(String name, String message) {
        interfaces.get(name).callback(message);
    }

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean immersiveMode;
        public boolean useCutout;
    }
}
