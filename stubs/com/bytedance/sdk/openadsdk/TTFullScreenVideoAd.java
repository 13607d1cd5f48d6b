// Stand-in for the ad SDK, an ad service that is not rebuilt here: it serves no real ads.
// Showing plays the listener's calls at once, as a video watched to its end would.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String scenes) {
        TTAdSdk.VideoEnd end = TTAdSdk.takeVideoEnd();
        listener.onAdShow();
        if (end == TTAdSdk.VideoEnd.SKIP) {
            listener.onSkippedVideo();
        } else {
            listener.onVideoComplete();
        }
        listener.onAdClose();
    }
}
