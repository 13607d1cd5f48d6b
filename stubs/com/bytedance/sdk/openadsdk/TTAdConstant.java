// Stand-in for the ad SDK, an ad service that is not rebuilt here: it serves no real ads.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** The scene in the app where a video is shown. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
