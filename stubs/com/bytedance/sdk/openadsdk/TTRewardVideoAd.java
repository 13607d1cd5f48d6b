// Stand-in for the ad SDK, an ad service that is not rebuilt here: it serves no real ads.
// Showing plays the listener's calls at once, as a video watched to its end would.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdSdk.VideoEnd end = TTAdSdk.takeVideoEnd();
        listener.onAdShow();
        if (end == TTAdSdk.VideoEnd.SKIP) {
            listener.onSkippedVideo();
        } else if (end == TTAdSdk.VideoEnd.ERROR) {
            listener.onVideoError();
        } else {
            listener.onVideoComplete();
            listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
            listener.onAdClose();
        }
    }
}
