package ad.intf;

/**
 * What the game calls on its ad module.
 */
public interface n7ad_interface {
    int[] canAdVideo();

    void showRewardAd(String cd);

    void showFullScreenVideo(String cd);

    void showOpenAd(n7ad_callback cb);

    void showIntersitialAd();

    void centerBanner(String[] args);

    void shBanners(boolean flag);

    void onResume();

    void onPause();

    void onDestroy();
}
