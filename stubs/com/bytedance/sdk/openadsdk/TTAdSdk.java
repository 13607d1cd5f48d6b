// Stand-in for the ad SDK, an ad service that is not rebuilt here: it serves no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    /** How the next shown video ends instead of playing through. Only a test sets it; a show resets it. */
    public enum VideoEnd { SKIP, ERROR }

    public static VideoEnd nextVideoEnd = null;

    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static VideoEnd takeVideoEnd() {
        VideoEnd end = nextVideoEnd;
        nextVideoEnd = null;
        return end;
    }
}
