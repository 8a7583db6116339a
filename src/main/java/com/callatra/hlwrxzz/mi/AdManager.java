/*
 * Loads and shows mediation-SDK ads when the game asks for them: a banner, a rewarded video, a
 * full-screen interstitial, and a native feed ad shown in a dialog. Each public show method builds
 * a loader and an MMAdConfig, loads asynchronously, and displays the first result from the load
 * callback. The banner is inflated into the Egret game view from EgretManager, so initEgret must
 * have run first. Rewarded video outcomes go back to the game through EgretManager.callToEgret
 * under EGRET_TO_SDK with SUCCESS or FAILURE; the other ad types only log.
 */
package com.callatra.hlwrxzz.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.callatra.game.EgretManager;
import com.callatra.game.ISDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share the banner state below.
     */
    private static AdManager adManager=new AdManager();
    private static final String TAG="AdManager===";
    /**
     * Last banner that loaded, kept so hideBanner and destory can destroy it.
     */
    private MMBannerAd mmBannerAd;
    private MMInterstitialAd mmInterstitialAd;
    /**
     * Set once a full-screen interstitial loads, so destory can call onDestroy on it.
     */
    private MMFullScreenInterstitialAd mMFullScreenInterstitialAd;

    private MMAdRewardVideo adRewardVideo;

    private MMAdFeed mmAdFeed;
    private MMAdFullScreenInterstitial mmAdFullScreenInterstitial;
    private MMAdInterstitial mmAdInterstitial;
    private MMAdBanner banner;

    /**
     * SDK render target found inside the inflated banner layout; hideBanner removes this view from
     * the game view.
     */
    private FrameLayout bannerRootView;

    /**
     * Blocks a second banner while one is loading or shown. It is set before the load starts and
     * cleared by a load error, hideBanner or destory.
     */
    private boolean bannerShow=false;

    private AdManager() {
    }

    public static AdManager getInstance(){
        return adManager;
    }

    /**
     * Returns at once if bannerShow is true. The flag is set before the asynchronous load, so
     * repeated calls during loading are ignored as well.
     */
    public void showBanner(final Activity activity){
        if (bannerShow) {
            return;
        }
        bannerShow=true;
        // Passing the game view as root attaches the inflated layout to it and returns that root,
        // so findViewById locates adChild within the game view.
        bannerRootView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.banner, EgretManager.getInstance().getGameView()).findViewById(R.id.adChild);
        banner = new MMAdBanner(activity, "YOUR_BANNER_AD_ID");
        banner.onCreate();
        // Clears anything left from an earlier banner before the new one renders into this
        // container.
        bannerRootView.removeAllViews();
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        // Requests 640×320 images for a 360×54 view, which is a 20:3 strip.
        config.imageWidth = 640;
        config.imageHeight = 320;
        config.viewWidth = 360;
        config.viewHeight = 54;
        config.setBannerContainer(bannerRootView);
        config.setBannerActivity(activity);
        banner.load(config, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.w(TAG, "onBannerAdLoadError: banner广告出错了"+error.externalErrorCode+"====="+error.errorMessage);
                // Clearing the flag after a load error lets a later showBanner call try again.
                bannerShow=false;
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first ad is shown. A null or empty list leaves bannerShow true, so
                // later showBanner calls return early until hideBanner or destory runs.
                if (ads != null && ads.size() > 0) {
                    mmBannerAd = ads.get(0);
                    showBanner(activity,mmBannerAd);
                }
            }
        });
    }

    /**
     * Shows an already loaded banner. If the ad is dismissed, hideBanner removes the container and
     * destroys the ad; render failures are only logged.
     */
    private void showBanner(Activity activity,MMBannerAd mmBannerAd) {
        mmBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {
                hideBanner();
            }

            @Override
            public void onAdShow() {
                Log.w(TAG, "onAdShow: banner广告展示");
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMessage) {
                Log.w(TAG, "onAdRenderFail: banner广告展示失败"+errorCode+"====="+errorMessage);
            }
        });
    }

    /**
     * Does nothing until a banner container has been inflated. After that, each call removes the
     * container, destroys the last banner ad and clears bannerShow so a new banner can load.
     */
    public void hideBanner(){
        if (bannerRootView != null) {
            EgretManager.getInstance().getGameView().removeView(bannerRootView);
            if (mmBannerAd != null) {
                mmBannerAd.destroy();
            }
            bannerShow=false;
        }
    }

    /**
     * Each call builds a new loader and loads a fresh ad, which shows as soon as it loads. The
     * game learns the outcome only through callToEgret.
     */
    public void showRewardVideo(final Activity activity){
        adRewardVideo = new MMAdRewardVideo(activity, "YOUR_REWARD_VIDEO_AD_ID");
        adRewardVideo.onCreate();
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageWidth = 1080;
        config.imageHeight = 1920;
        config.viewWidth = 1080;
        config.viewHeight = 1920;
        // Asks for a reward of 5 named Diamond for user id test.
        config.rewardCount = 5;
        config.rewardName = "Diamond";
        config.userId = "test";
        config.setRewardVideoActivity(activity);
        adRewardVideo.load(config, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) { //加载成功
                // The shared listener is attached before showAd, so reward, skip and error events
                // reach the game.
                ad.setInteractionListener(rewardVideoAdInteractionListener);
                ad.showAd(activity);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.w(TAG, "onRewardVideoAdLoadError: 视频广告出现错误"+error.errorMessage);
                Toast.makeText(activity, "暂无广告填充,请稍后再试", Toast.LENGTH_SHORT).show();
                // A load failure shows a toast and also sends FAILURE with an empty message, i.e.
                // {"state":"no","message":""}.
                EgretManager.getInstance().callToEgret(ISDK.EGRET_TO_SDK,ISDK.FAILURE,"");
            }

        });
    }

    /**
     * Shared by every rewarded video. onAdReward sends SUCCESS, onAdError and onAdVideoSkipped
     * send FAILURE, and the remaining callbacks send nothing. So the game gets a message only when
     * one of those three events fires.
     */
    private MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoAdInteractionListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdError(MMRewardVideoAd ad, MMAdError error) {
            Log.w(TAG, "onAdError: "+error.errorCode+error.errorMessage);
            EgretManager.getInstance().callToEgret(ISDK.EGRET_TO_SDK,ISDK.FAILURE,"");
        }
        @Override
        public void onAdVideoComplete(MMRewardVideoAd ad) {
        }
        @Override
        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
            EgretManager.getInstance().callToEgret(ISDK.EGRET_TO_SDK,ISDK.SUCCESS,"");
        }
        @Override
        public void onAdClicked(MMRewardVideoAd ad) {

        }
        @Override
        public void onAdClosed(MMRewardVideoAd ad) {

        }
        @Override
        public void onAdVideoSkipped(MMRewardVideoAd ad) {
            EgretManager.getInstance().callToEgret(ISDK.EGRET_TO_SDK,ISDK.FAILURE,"");
        }
        @Override
        public void onAdShown(MMRewardVideoAd ad) {
        }
    };

    /**
     * Shows an already loaded standard interstitial; every listener callback only logs or does
     * nothing.
     */
    private void showInterstitialAd(MMInterstitialAd mmInterstitialAd){
        mmInterstitialAd.show(new MMInterstitialAd.AdInsertActionListener() {

            @Override
            public void onAdShow() {
                Log.w(TAG, "onAdShow: 插屏广告展示");
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMessage) {
                Log.w(TAG, "onAdRenderFail: 插屏广告出现错误"+errorMessage+"==="+errorCode);
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }
        });

    }
    /**
     * Removes any banner first, then loads and shows one full-screen interstitial. Nothing is
     * reported to the game, and a load error is only logged.
     */
    public void showInterstitialAd(final Activity activity){
        hideBanner();
        mmAdFullScreenInterstitial = new MMAdFullScreenInterstitial(activity, "YOUR_INTERSTITIAL_AD_ID");
        mmAdFullScreenInterstitial.onCreate();
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.viewWidth = 1080;
        config.viewHeight = 1920;
        config.setInsertActivity(activity);
        mmAdFullScreenInterstitial.load(config, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) { //失败
                Log.w(TAG, "onFullScreenInterstitialAdLoadError: 插屏广告加载失败"+error.errorMessage+"===="+error.errorCode);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) { //成功
                if (ad != null) {
                    showInterstitialAd(activity,ad);
                    // The ad is kept after it is shown so destory can release it.
                    mMFullScreenInterstitialAd=ad;
                    Log.w(TAG, "onFullScreenInterstitialAdLoaded: 这个玩意不为空, 插屏广告加载成功");
                }
            }
        });
    }

    /**
     * The listener is set before showAd so shown and render-failure events are logged; the other
     * callbacks do nothing.
     */
    private void showInterstitialAd(Activity activity,MMFullScreenInterstitialAd ad) {
        ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                Log.w(TAG, "onAdShown: 插屏广告展示");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage) {
                Log.w(TAG, "onAdRenderFail: 插屏广告展示失败"+errorMessage+"======="+errorCode);
            }
        });
        ad.showAd(activity);
    }

    /**
     * Loads a single feed ad (adCount 1) with 480×320 images and hands it to show for display in a
     * dialog. A load error or an empty list is only logged.
     */
    public void showNativeAd(final Activity activity){
        mmAdFeed = new MMAdFeed(activity, "YOUR_INTERSTITIAL_AD_ID");
        mmAdFeed.onCreate();
        MMAdConfig feedAdConfig = new MMAdConfig();
        feedAdConfig.imageWidth = 480;
        feedAdConfig.imageHeight = 320;
        feedAdConfig.adCount = 1;
        mmAdFeed.load(feedAdConfig, new MMAdFeed.FeedAdListener() {

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                Log.w(TAG,  "onFeedAdLoadError: "+error.errorCode+error.errorMessage);
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                Log.w(TAG,  "onFeedAdLoaded: ");
                if (ads == null || ads.size() == 0) {
                    return;
                }
                show(activity,ads.get(0));
            }
        });
    }

    private void show(Activity activity, MMFeedAd mmFeedAd) {
        // Inflated without a parent; the dialog built from it later becomes its container.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_ad_list_item, null);
        FrameLayout mediaView = (FrameLayout) view.findViewById(R.id.view_ad_container); // 用于展示图片、视频、横幅等广告内容
        ImageView close=(ImageView) view.findViewById(R.id.view_close); // 关闭按钮
        TextView mAdText = (TextView) view.findViewById(R.id.view_desc); // 广告描述信息
        ImageView mLargeImage = (ImageView) view.findViewById(R.id.view_large_image);
        RelativeLayout download = (RelativeLayout) view.findViewById(R.id.view_ad_download_layout);
        TextView mAdButton = (TextView) view.findViewById(R.id.view_ad_download_tv);
        TextView mAdTitle = (TextView) view.findViewById(R.id.view_ad_download_title);
        ImageView mAdLogo = (ImageView) view.findViewById(R.id.view_ad_logo); // 用于展示广告标记

        List<View> mediaViewList = new ArrayList<View>();
        mediaViewList.add(mediaView); // 设置广告的内容容器，可根据模版样式适当调整

        List<View> buttonList = new ArrayList<View>();
        buttonList.add(mAdButton); // 设置按钮容器
        // Registers mediaView as the ad's content area and the download text view as its button,
        // so the SDK can track shows and clicks on them.
        mmFeedAd.registerView(activity, mediaView, view, mediaViewList, buttonList,
                new FrameLayout.LayoutParams(0,0),  new MMFeedAd.FeedAdInteractionListener() {

                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        Log.w(TAG, "onAdShown: ");
                    }

                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        Log.w(TAG, "onAdClicked: ");
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        Log.w(TAG, "onAdError: "+mmAdError.errorCode+mmAdError.errorMessage);
                    }
                }, null);

        mAdText.setText(mmFeedAd.getDescription());
        mAdTitle.setText(mmFeedAd.getTitle());
        // Falls back to the bundled adlogo drawable when the ad supplies no logo bitmap.
        if (mmFeedAd.getAdLogo() != null) {
            mAdLogo.setImageBitmap(mmFeedAd.getAdLogo());
        }else{
            mAdLogo.setImageResource(R.drawable.adlogo);
        }
        // Keeps the layout's own button text when the ad gives no call-to-action text.
        if (!TextUtils.isEmpty(mmFeedAd.getCTAText())) {
            mAdButton.setText(mmFeedAd.getCTAText());
        }
        // 对应广告样式的内容，可根据模版样式适当调整
        int materialType = mmFeedAd.getPatternType();
        Log.w(TAG, "show: "+materialType);
        // Only pattern type 1 loads an image: the first URL goes into the large image view through
        // Glide, or a toast appears if the list is empty. Every other type shows no image.
        switch (materialType) {
            case 1:
                if (mmFeedAd.getImageList().size() > 0) {
                    Glide.with(activity).load(mmFeedAd.getImageList().get(0).getUrl()).into(mLargeImage);
                    mLargeImage.setVisibility(View.VISIBLE);
                }else{
                    Toast.makeText(activity, "图片url为空", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Not cancelable, so the back key does not close it and only the close icon dismisses it.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false).create();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Destroys the last banner and interstitial ads and clears bannerShow; the reward loader is
     * only dereferenced. Unlike hideBanner, this leaves the banner container attached to the game
     * view.
     */
    public void destory(){
        if (mmBannerAd != null) {
            mmBannerAd.destroy();
        }
        bannerShow=false;
        if (adRewardVideo != null) {
            adRewardVideo=null;
        }
        if (mMFullScreenInterstitialAd != null) {
            mMFullScreenInterstitialAd.onDestroy();
        }
        if (mmInterstitialAd != null) {
            mmInterstitialAd.onDestroy();
        }
    }
}
