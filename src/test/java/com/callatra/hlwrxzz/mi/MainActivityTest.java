/*
 * Robolectric tests that drive MainActivity end to end against the stubbed Egret runtime and
 * Xiaomi ad SDK. Each test launches the activity, plays the game's calls into the interfaces that
 * EgretManager registered, and then reads the results from the view tree, the log, toasts and
 * dialogs. Every game call goes through callFromGame and then idles the main looper, so that UI
 * work the call queued has run before the assertions. The static noFill switch and the
 * EgretManager singleton outlive a test, so close resets the switch and destroys any activity
 * still alive.
 */
package com.callatra.hlwrxzz.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.game.EgretManager;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String GAME_URL = "https://tool.egret-labs.org/Weiduan/game/index.html";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * reqGlEsVersion keeps the major version in its high 16 bits, so 0x20000 is OpenGL ES 2.0, the
     * lowest value the stub runtime's checkGlEsVersion accepts.
     */
    @Before
    public void launch() {
        launch(0x20000);
    }

    @After
    public void close() {
        // Resets the static switch so that a no-fill test cannot leak into the next one. A test
        // may already have destroyed the activity itself, and a second destroy is skipped.
        MMAdLoader.noFill = false;
        if (!activity.isDestroyed()) controller.destroy();
    }

    private void launch(int glEsVersion) {
        controller = Robolectric.buildActivity(MainActivity.class);
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = glEsVersion;
        // The GL version has to be on the shadow ActivityManager before setup, because setup runs
        // onCreate, and the runtime's check reads the version there.
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        // setup drives the activity through create, start, postCreate, resume and visible, so
        // onResume has already reached EgretManager once the activity is returned.
        activity = controller.setup().get();
    }

    /**
     * Reads EgretManager's private runtime field by reflection. The lifecycle test expects it to
     * be null once the activity is destroyed.
     */
    private static EgretNativeAndroid runtime() throws Exception {
        Field field = EgretManager.class.getDeclaredField("nativeAndroid");
        field.setAccessible(true);
        return (EgretNativeAndroid) field.get(EgretManager.getInstance());
    }

    private static void game(String name, String message) throws Exception {
        runtime().callFromGame(name, message);
        // Runs whatever the call left queued on the main looper, such as posted UI work, toasts or
        // dialogs, before the caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static FrameLayout gameView() {
        return EgretManager.getInstance().getGameView();
    }

    /**
     * Counts only direct children that carry the adChild id. For example, two containers added by
     * two showBanner calls would count 2, and nested views are not searched.
     */
    private static int bannersIn(ViewGroup gameView) {
        int banners = 0;
        for (int i = 0; i < gameView.getChildCount(); i++) {
            if (gameView.getChildAt(i).getId() == R.id.adChild) banners++;
        }
        return banners;
    }

    @Test
    public void launchShowsTheConfiguredGameOnlyWithOpenGlEs2() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(gameView(), content.getChildAt(0));
        assertEquals(GAME_URL, ((TextView) gameView().getChildAt(0)).getText().toString());
        EgretNativeAndroid.Config config = runtime().config;
        assertEquals(30, config.fpsLogTime);
        assertTrue(config.immersiveMode && config.useCutout);
        assertFalse(config.showFPS || config.clearCache || config.disableNativeRender);

        controller.destroy();
        // Drops the first launch's initialize log; otherwise the last assertion would find it and
        // fail.
        ShadowLog.clear();
        launch(0);
        // Launching with version 0 falls below 0x20000, so the test expects the toast, an empty
        // content view and no initialize call.
        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertFalse(logs("EgretNativeAndroid").contains("initialize: " + GAME_URL));
    }

    @Test
    public void gameCallsReachTheSource() throws Exception {
        game("@onState", "running");
        game("@onError", "broken");
        game("callPay", "item-1");
        game("getBackCode", "back");
        game("EgretToSDK", "unknownAd");
        assertEquals(List.of("gameState: running", "gameState: broken", "callPay: item-1",
                "getBackCode: back", "EgretToSDK: unknownAd"), logs("MiSource"));
    }

    @Test
    public void rewardVideoAnswersTheGame() throws Exception {
        game("EgretToSDK", "showRewardVideo");
        // A filled reward video must answer the game through callExternalInterface with state ok
        // and an empty message.
        assertTrue(logs("EgretNativeAndroid").contains("callExternalInterface: EgretToSDK {\"state\":\"ok\",\"message\":\"\"}"));

        // noFill makes every stub loader fail its load; close turns it off again after the test.
        MMAdLoader.noFill = true;
        game("EgretToSDK", "showRewardVideo");
        assertEquals("暂无广告填充,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("EgretNativeAndroid").contains("callExternalInterface: EgretToSDK {\"state\":\"no\",\"message\":\"\"}"));
    }

    @Test
    public void bannerShowsOnceAndHides() throws Exception {
        // Two showBanner calls must still leave one adChild container, which holds the single stub
        // placeholder.
        game("EgretToSDK", "showBanner");
        game("EgretToSDK", "showBanner");
        assertEquals(1, bannersIn(gameView()));
        ViewGroup banner = gameView().findViewById(R.id.adChild);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());

        game("EgretToSDK", "hideBanner");
        assertEquals(0, bannersIn(gameView()));
    }

    @Test
    public void interstitialHidesTheBannerAndShows() throws Exception {
        game("EgretToSDK", "showBanner");
        // Showing the interstitial is expected to remove the banner first and to log the show
        // under AdManager's tag.
        game("EgretToSDK", "showInterstitialAd");
        assertEquals(0, bannersIn(gameView()));
        assertTrue(logs("AdManager===").contains("onAdShown: 插屏广告展示"));
    }

    @Test
    public void nativeAdDialogShowsTheAdAndCloses() throws Exception {
        game("EgretToSDK", "showNativeAd");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The texts come from the stub feed ad, which builds them from the ad id that AdManager
        // passed to the loader.
        assertEquals("Title of YOUR_INTERSTITIAL_AD_ID", ((TextView) dialog.findViewById(R.id.view_ad_download_title)).getText().toString());
        assertEquals("Description of YOUR_INTERSTITIAL_AD_ID", ((TextView) dialog.findViewById(R.id.view_desc)).getText().toString());
        assertEquals("Install", ((TextView) dialog.findViewById(R.id.view_ad_download_tv)).getText().toString());
        ImageView logo = dialog.findViewById(R.id.view_ad_logo);
        // The stub's getAdLogo returns null, so the logo is expected to come from the app's own
        // adlogo drawable.
        assertEquals(R.drawable.adlogo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_large_image).getVisibility());

        // Clicking view_close must dismiss the dialog.
        dialog.findViewById(R.id.view_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lifecycleReachesTheRuntimeAndDestroyFreesTheAds() throws Exception {
        controller.pause().resume();
        List<String> runtimeLogs = logs("EgretNativeAndroid");
        // Only the last two runtime log lines are checked, since setup already logged an earlier
        // resume; they must read pause, then resume.
        assertEquals(List.of("pause", "resume"), runtimeLogs.subList(runtimeLogs.size() - 2, runtimeLogs.size()));

        game("EgretToSDK", "showBanner");
        ViewGroup banner = gameView().findViewById(R.id.adChild);
        controller.destroy();
        // Destroy must clear the runtime and also empty the banner container that was captured
        // before it.
        assertNull(runtime());
        assertEquals(0, banner.getChildCount());

        // Relaunching with the default GL version must be able to show a banner again, so the
        // teardown leaves the singletons reusable.
        launch();
        game("EgretToSDK", "showBanner");
        assertEquals(1, bannersIn(gameView()));
    }
}
