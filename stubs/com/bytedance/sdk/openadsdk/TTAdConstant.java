// Stand-in for the ad SDK, an ad service that is not rebuilt here: it serves no real ads.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** The interaction type of an ad that downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    /** The scene in the app where a video is shown. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
