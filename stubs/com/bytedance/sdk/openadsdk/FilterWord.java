// Stand-in for the ad SDK, an ad service that is not rebuilt here: it serves no real ads.
// A reason a user can give for disliking an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
