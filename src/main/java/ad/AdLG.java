/*
 * Adapts the TT ad SDK to n7ad_interface for the Cocos2d-x JavaScript side. The constructor
 * initialises the SDK and creates the TTAdNative loader that every ad request goes through. Reward
 * and full-screen video share one flow: the public show method loads an ad, the load callback
 * stores it in a field and shows it at once, and the show step clears that field. Outcomes go back
 * through the n7ad_callback given at construction, and logs go through SDKWrapper.n7jlog. The
 * centre banner keeps its state in mCenterBanner: centerBanner scales the layout to the window,
 * loads an express ad, builds a wrapper and renders into it, and closing tears it down through
 * BannerCfg.removeView.
 */
package ad;

import ad.intf.n7ad_callback;
import ad.intf.n7ad_interface;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import org.cocos2dx.javascript.SDKWrapper;

public class AdLG implements n7ad_interface {
    private static String TAG = "ADLightGame:";
    private Activity _c_;
    private n7ad_callback _cb_;
    private TTAdManager ttAdManager = null;
    private TTAdNative mTTAdNative;

    public AdLG(Context con,n7ad_callback cb)
    {
        // The cast throws ClassCastException for a non-Activity context. The Activity is needed
        // later to show ads, to bind the dislike dialog and to reach the window's content view.
        _c_ = (Activity)con;
        _cb_ = cb;
        // This must run after _c_ is set, because __initLG reads it. Once it returns, mTTAdNative
        // exists for every later load call.
        this.__initLG();
    }

    private void __initLG()
    {
        TTAdConfig config =  new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(false)
                .appName("多答答")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false)
                .build();
        TTAdSdk.init(_c_.getApplicationContext(),config);
        // Every load method below calls this loader and never null-checks it, so it must exist
        // before any show method runs.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(_c_);
    }

    private void message(String msg)
    {
        message(msg,null);
    }

    /**
     * The tag gets a colon appended and goes before the text, behind TAG. For example,
     * message("x","AdLG::video") logs "ADLightGame:AdLG::video:x", while a null tag logs
     * "ADLightGame:x".
     */
    private void message(String msg,String tag)
    {
        if (tag == null) {
            tag = "";
        }else{
            tag += ":";
        }
        msg = tag + msg;
        SDKWrapper.n7jlog(TAG+msg);
    }

    /**
     * These hold a loaded ad only between its load callback and the show step that nulls it again,
     * so null means no ad is pending.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTRewardVideoAd mRewardVideoAd;

    @Override
    public int[] canAdVideo() {
        return new int[0];
    }

    private void __loadVideo(String cid)
    {
        // The reward slot carries the user id from SDKWrapper.getUserId along with the reward name
        // and amount. These are request parameters only; the result reported to the game depends
        // just on rewardVerify in onRewardVerify.
        AdSlot rewardAdSlot = new AdSlot.Builder()
                .setCodeId(cid)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)   //奖励的数量
                .setUserID(SDKWrapper.getUserId())//用户id
                .setOrientation(1)//期望视频的播放方向
                .build();
        message("loadvideo:"+rewardAdSlot.getCodeId(),"AdLG::video");
        mTTAdNative.loadRewardVideoAd(rewardAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLG.this.message("loadRewardVideoAd.onError:"+code+","+message,"AdLG::video");
                // A load failure reaches the game as "code,message". For example, code 20001 with
                // "no ad" gives adsError("20001,no ad").
                _cb_.adsError(code+","+message);
            }

            @Override
            public void onRewardVideoCached() {
                AdLG.this.message("loadRewardVideoAd.onRewardVideoCached","AdLG::video");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                AdLG.this.message("loadRewardVideoAd.onRewardVideoAdLoad","AdLG::video");
                // There is no separate show call for the game to make: storing the ad and calling
                // __showRewardAd straight away means each successful load is shown immediately.
                mRewardVideoAd = rewardVideoAd;
                AdLG.this.__showRewardAd();
            }
        });
    }

    private void __showRewardAd()
    {
        // This guard reports through SDKWrapper.n7calltojs as "n7ads.onerror" and not through
        // _cb_. It is hit when this runs with no pending ad.
        if(mRewardVideoAd == null){
            this.message("not load video","AdLG::video");
            SDKWrapper.n7calltojs("n7ads.onerror","not load");
            return;
        }
        // Of these callbacks, only a verified reward calls adsFinish, and only a video error or a
        // skip calls adsError. Show, bar click, close and complete just log, so closing on its own
        // reports nothing.
        mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLG.this.message("rewardVideoAd show","AdLG::video");
            }

            @Override
            public void onAdVideoBarClick() {
                AdLG.this.message("rewardVideoAd bar click","AdLG::video");
            }

            @Override
            public void onAdClose() {
                AdLG.this.message("rewardVideoAd close","AdLG::video");
            }

            @Override
            public void onVideoComplete() {
                AdLG.this.message("rewardVideoAd complete","AdLG::video");
            }

            @Override
            public void onVideoError() {
                AdLG.this.message("onVideoError","AdLG::video");
                _cb_.adsError("error");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int code,String msg) {
                AdLG.this.message("verify:" + rewardVerify + " amount:" + rewardAmount +
                       " name:" + rewardName,"AdLG::video:"+code+","+msg);
                // A false rewardVerify reports nothing to the game, so the game sees neither
                // finish nor error for that ad.
                if (rewardVerify) {
                   _cb_.adsFinish("0,AdLG::complete");
                }
            }

            @Override
            public void onSkippedVideo() {
                _cb_.adsError("AdLG::Skipped");
            }
        });
        // Every download callback here is empty, so download progress of a reward ad is neither
        // logged nor reported.
        mRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
        this.message("showRewardAd","AdLG::video");
        mRewardVideoAd.showRewardVideoAd(_c_);
        // The field is cleared right after showing, so this ad object cannot be shown twice.
        // Showing again needs a new load through showRewardAd.
        mRewardVideoAd = null;
    }

    @Override
    public void showRewardAd(final String cd)
    {
        // Each request starts a fresh load with the given code id; no ad is kept from an earlier
        // call.
        __loadVideo(cd);
    }

    private void __loadFullScreen(String cid)
    {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(cid)//广告位id
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(1)//期望视频的播放方向
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Only the SDK message is logged here; the code appears just in the adsError
                // string, formatted as "code,message".
                AdLG.this.message(s,"FullScreen");
                _cb_.adsError(i+","+s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLG.this.message("onRewardVideoAdLoad","FullScreen");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                // As on the reward path, the ad is shown as soon as it loads, and the show step
                // nulls the field.
                AdLG.this.__showFullScreenVideo();
            }

            @Override
            public void onFullScreenVideoCached() {
                AdLG.this.message("onFullScreenVideoCached","FullScreen");
            }
        });
    }

    @Override
    public void showFullScreenVideo(String cd) {
        __loadFullScreen(cd);
    }

    private void __showFullScreenVideo()
    {
        this.message("showFullScreenVideo","FullScreen");
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            // One ad reports one result: the close after a complete or a skip reports nothing more.
            private boolean finished = false;

            // Whichever of close, complete or skip comes first decides the single report. For
            // example, a skip followed by a close reports only "0,AdLG::FullScreen:skipped". Every
            // outcome here goes through adsFinish with a leading 0, never through adsError.
            private void finish(String msg) {
                if (!finished) {
                    finished = true;
                    _cb_.adsFinish(msg);
                }
            }

            @Override
            public void onAdShow() {
               AdLG.this.message("FullVideoAd show","FullScreen");
            }

            @Override
            public void onAdVideoBarClick() {
                AdLG.this.message( "FullVideoAd bar click","FullScreen");
            }

            @Override
            public void onAdClose() {
                AdLG.this.message("FullVideoAd close","FullScreen");
                finish("0,AdLG::FullScreen:AdClose");
            }

            @Override
            public void onVideoComplete() {
                AdLG.this.message("FullVideoAd complete","FullScreen");
                finish("0,AdLG::FullScreen:complete");
            }

            @Override
            public void onSkippedVideo() {
                AdLG.this.message("FullVideoAd skipped","FullScreen");
                finish("0,AdLG::FullScreen:skipped");
            }
        });

        // The ad is shown for the GAME_GIFT_BONUS scene, then the field is cleared so the next
        // request must load again.
        mTTFullScreenVideoAd.showFullScreenVideoAd(_c_, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
        mTTFullScreenVideoAd=null;
    }

    @Override
    public void showOpenAd(n7ad_callback cb) {

    }

    @Override
    public void showIntersitialAd() {

    }

    /**
     * Builds an empty FrameLayout inside the Activity's content view and stores both views in cfg
     * for removeView. A width of -1 makes it full width and pinned to the bottom; any other width
     * uses a fixed size. Either way the left and top margins are applied. For example, width -1
     * and height 150 gives MATCH_PARENT by 150 at the bottom. It starts GONE, and onRenderSuccess
     * makes it visible.
     */
    private void getBannerLayout(BannerCfg cfg)
    {
        ViewGroup vg = _c_.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams flp;
        if(cfg.width == -1){
            flp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    cfg.height);
        }else{
            flp = new FrameLayout.LayoutParams(
                    cfg.width,
                    cfg.height);
        }
        if(cfg.width == -1) {
            flp.gravity = Gravity.BOTTOM;
        }
        flp.setMargins(cfg.left,cfg.top,0,0);
        FrameLayout fl = new FrameLayout(_c_);

        vg.addView(fl,flp);
        fl.setVisibility(View.GONE);
        message("create BannerLayout:"+flp.width+","+flp.height);
        cfg.__bannerWrapper = fl;
        cfg.__viewGroup = vg;
    }
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest dp. For example,
        // 302 px at density 3.0 is 100.67 plus 0.5, which is 101.17 and truncates to 101.
        return (int) (pxValue / scale + 0.5f);
    }
    private static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // This is the inverse of px2dip with the same rounding. For example, 100 dp at density
        // 2.75 is 275.5, which truncates to 275 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int[] getWindiwSize(Activity context)
    {
        // Returns {widthPixels, heightPixels} of the default display from its metrics, without
        // subtracting any insets.
        WindowManager wm = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels,dm.heightPixels};
    }

    public static int getWindwoWidth(Activity act)
    {
        return getWindiwSize(act)[0];
    }
    /**
     * This expects cfg.__bannerAd and cfg.__bannerWrapper to be set already, which is why
     * centerBanner calls getBannerLayout first. If render fails, the failure is only logged and
     * the wrapper stays GONE.
     */
    private void bindAdListener(BannerCfg cfg) {
        //设置广告互动监听回调
        message( "bindAdListener:"+cfg.codeid,"centerBanner");
        cfg.__bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdLG.this.message( "广告被点击","centerBanner");
            }

            @Override
            public void onAdShow(View view, int type) {
                AdLG.this.message( "广告展示","centerBanner");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdLG.this.message( msg+" code:"+code,"centerBanner");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                AdLG.this.message( "渲染成功","centerBanner");
                // The rendered view is recorded in cfg so that removeView can detach it from the
                // wrapper later.
                cfg.__bannerView = view;
                cfg.__bannerWrapper.addView(view);
                cfg.__bannerWrapper.setVisibility(View.VISIBLE);

            }
        });
        // Passing false selects the SDK's own dislike dialog instead of the custom branch.
        bindDislike(cfg.__bannerAd, false);
        // 仅下载类广告需要下载监听
        if (cfg.__bannerAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        cfg.__bannerAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdLG.this.message( "点击开始下载","centerBanner");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                AdLG.this.message( "下载中，点击暂停","centerBanner");

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdLG.this.message( "下载暂停，点击继续","centerBanner");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdLG.this.message( "下载失败，点击重新下载","centerBanner");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdLG.this.message( "安装完成，点击图片打开","centerBanner");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdLG.this.message( "点击安装","centerBanner");
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            return;
        }
        // The dialog is bound to the Activity. Picking a reason tears down whatever banner
        // mCenterBanner holds at that moment, while cancelling or refusing only logs.
        ad.setDislikeCallback(_c_, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AdLG.this.message("点击 " + value, "centerBanner");
                mCenterBanner.removeView();
            }

            @Override
            public void onCancel() {
                AdLG.this.message( "点击取消 ","centerBanner");

            }

            @Override
            public void onRefuse() {
                AdLG.this.message( "onRefuse ","centerBanner");

            }
        });
    }

    @Override
    public void centerBanner(final String[] args) {
        BannerCfg cfg = mCenterBanner;
        this.message("centerBanner:"+args[0]);
        if(args[0].equals("0")){ //close
            cfg.removeView();
            return;
        }
        if(args.length < 7){return;}
        // Any previous banner is destroyed and detached before the new code id is written, so only
        // one centre banner is live at a time.
        cfg.removeView();
        cfg.codeid = args[0];
        float dpw,dph;
        dpw = Float.parseFloat(args[1]);
        dph = Float.parseFloat(args[2]);
        float dpleft,dptop;
        dpleft = Float.parseFloat(args[3]);
        dptop = Float.parseFloat(args[4]);
        float dpWidth,dpHeight;
        dpWidth = Float.parseFloat(args[5]);
        dpHeight = Float.parseFloat(args[6]);
        // 按设计尺寸到实际窗口尺寸的比例换算位置与大小
        Rect rect= new Rect();
        View decorView = _c_.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        int h = rect.height();
        int[] sz = getWindiwSize(_c_);
        // The x scale uses the full display width, but the y scale uses the visible frame height.
        // For example, a width of 1080 and a visible height of 2160 against a 720x1440 design give
        // 1.5 on both axes. A 600x100 banner at (60,1200) then becomes 900x150 pixels at
        // (90,1800).
        float dpsx = sz[0] / dpw;
        float dpsy = h / dph;
        // The status bar and navigation bar heights are only written to the log below and do not
        // enter the layout maths.
        int resourceId = _c_.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        int state_h = _c_.getResources().getDimensionPixelSize(resourceId);
        resourceId = _c_.getResources()
                .getIdentifier("navigation_bar_height", "dimen", "android");
        int bar_h = _c_.getResources().getDimensionPixelSize(resourceId);
        this.message("calc:center:banner:decor_h:"+rect.height()
                +",state_h:"+state_h+",bar_h:"+bar_h
                +",sz[1]:"+sz[1]);
        cfg.width = (int)(dpWidth*dpsx);
        cfg.height = (int)(dpHeight*dpsy);
        cfg.left = (int)(dpleft * dpsx);
        cfg.top = (int)(dptop * dpsy);
        cfg.fillet = 10;
        this.message("calc:center:banner:x:"+cfg.left+",y:"+cfg.top+",w:"+cfg.width+",h:"+cfg.height);
        // The slot wants dp, so the pixel size is converted back. For example, 900x150 px at
        // density 3.0 requests 300x50 dp.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(cfg.codeid) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(px2dip(_c_,cfg.width),px2dip(_c_,cfg.height)) //期望模板广告view的size,单位dp
                .build();
        this.mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is only logged; the game gets no callback for banner failures.
                AdLG.this.message("onNativeExpressAdLoad error:" + code + ", " + message,"centerBanner");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0){
                    AdLG.this.message("onNativeExpressAdLoad ok but ads is null or size is 0","centerBanner");
                    return;
                }
                // removeView sets codeid to "", so a close that arrives while the request is in
                // flight makes this late result be dropped instead of shown.
                if(cfg.codeid.length() < 1){ //close
                    AdLG.this.message("onNativeExpressAdLoad ok but is close","centerBanner");
                    return;
                }
                // The order matters: only the first ad is used, then the wrapper must exist before
                // bindAdListener, whose render callback adds into it, and render() runs last.
                cfg.__bannerAd = ads.get(0);
                getBannerLayout(cfg);
                bindAdListener(cfg);
                cfg.__bannerAd.render();
            }
        });
    }

    @Override
    public void shBanners(boolean flag) {

    }
    @Override
    public void onResume()
    {

    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onDestroy()
    {

    }

    /**
     * Holds one banner's pixel geometry, set by centerBanner, along with the views and ad it owns.
     * The double-underscore fields are written by the enclosing AdLG, which can reach these
     * private members of its nested class.
     */
    public static class BannerCfg{
        private View __bannerView = null;
        private ViewGroup __viewGroup = null;
        private FrameLayout __bannerWrapper = null;
        private TTNativeExpressAd __bannerAd = null;
        /**
         * An empty codeid marks the banner as closed, and centerBanner's load callback checks for
         * that.
         */
        private String codeid = "YOUR_CODE_ID";
        /**
         * A width of -1 selects the full-width, bottom-pinned layout in getBannerLayout; any other
         * value is a pixel width.
         */
        public int width = -1;
        public int height = -1;
        public int left = 0;
        public int top = 0;
        public int fillet = 0;
        /**
         * Each step is null-guarded, so this can run before any banner loaded or run twice. It
         * destroys the express ad, hides the wrapper, detaches the rendered view, then detaches the
         * wrapper from the content view.
         */
        public void removeView(){
            // Clearing codeid first marks the banner closed even when no views exist yet, so a
            // load that is still pending is discarded when it completes.
            codeid = "";
            if(__bannerAd != null) {
                __bannerAd.destroy();
                __bannerAd = null;
            }
            if(__bannerWrapper != null) {
                __bannerWrapper.setVisibility(View.GONE);
            }
            if(__bannerWrapper != null && __bannerView!= null) {
                __bannerWrapper.removeView(__bannerView);
                __bannerView = null;
            }
            if(__viewGroup != null && __bannerWrapper != null) {
                __viewGroup.removeView(__bannerWrapper);
                __bannerWrapper = null;
            }
        }
    }
    /**
     * centerBanner, its load callback and the dislike callback all act on this one shared config.
     */
    public BannerCfg mCenterBanner = new BannerCfg();
}
