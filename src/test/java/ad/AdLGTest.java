package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.intf.n7ad_callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLGTest {
    /**
     * Each callback message, prefixed finish or error, in the order AdLG sent it.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private AdLG ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new AdLG(activity, new n7ad_callback() {
            @Override
            public void adsFinish(String msg) {
                calls.add("finish " + msg);
            }

            @Override
            public void adsError(String msg) {
                calls.add("error " + msg);
            }
        });
    }

    /**
     * Matches text as a substring of any message logged under the SDKWrapper tag, which n7jlog
     * writes.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKWrapper")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rewardedVideoGivesTheVerifiedReward() {
        ad.showRewardAd("reward-slot");
        assertEquals(Arrays.asList("finish 0,AdLG::complete"), calls);
        assertTrue(logged("ADLightGame:AdLG::video:0,:verify:true amount:3 name:金币"));
    }

    @Test
    public void rewardedVideoReportsSkipPlaybackErrorAndLoadError() {
        // SKIP ends in onSkippedVideo and ERROR in onVideoError, with no onAdClose, so each show
        // yields exactly one error message.
        TTAdSdk.nextVideoEnd = TTAdSdk.VideoEnd.SKIP;
        ad.showRewardAd("reward-slot");
        TTAdSdk.nextVideoEnd = TTAdSdk.VideoEnd.ERROR;
        ad.showRewardAd("reward-slot");
        assertEquals(Arrays.asList("error AdLG::Skipped", "error error"), calls);

        calls.clear();
        ad.showRewardAd("");
        assertEquals(Arrays.asList("error -1,empty code id"), calls);
        assertTrue(logged("ADLightGame:AdLG::video:loadRewardVideoAd.onError:"));
    }

    @Test
    public void fullScreenVideoFinishesOnceOnCompleteOrSkipAndReportsLoadError() {
        ad.showFullScreenVideo("fullscreen-slot");
        TTAdSdk.nextVideoEnd = TTAdSdk.VideoEnd.SKIP;
        ad.showFullScreenVideo("fullscreen-slot");
        ad.showFullScreenVideo("");
        assertEquals(Arrays.asList("finish 0,AdLG::FullScreen:complete", "finish 0,AdLG::FullScreen:skipped",
                "error -1,empty code id"), calls);
    }

    @Test
    public void centerBannerShowsScaledToTheWindowAndCloses() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        // Robolectric's default window is 320x470 at density 1. The expected values are the design
        // values scaled by 320/720 across or 470/1280 down, then truncated: 600→266, 200→73,
        // 60→26, 900→330.
        ad.centerBanner(new String[]{"c3", "720", "1280", "60", "900", "600", "200"});

        assertEquals(before + 1, content.getChildCount());
        FrameLayout wrapper = (FrameLayout) content.getChildAt(before);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
        assertEquals(Arrays.asList(266, 73, 26, 330), Arrays.asList(lp.width, lp.height, lp.leftMargin, lp.topMargin));
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        assertEquals(1, wrapper.getChildCount());
        // The stand-in renders the ad at the express size the slot asked for, in dp (density 1 here).
        ViewGroup.LayoutParams adSize = wrapper.getChildAt(0).getLayoutParams();
        assertEquals(Arrays.asList(266, 73), Arrays.asList(adSize.width, adSize.height));

        // A lone "0" closes the banner: the wrapper leaves the content view and is emptied. A
        // second close with nothing shown changes nothing.
        ad.centerBanner(new String[]{"0"});
        assertEquals(before, content.getChildCount());
        assertEquals(0, wrapper.getChildCount());
        ad.centerBanner(new String[]{"0"});
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void centerBannerIgnoresFewerThanSevenArguments() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        // Six arguments, one short of the seven, add no view.
        ad.centerBanner(new String[]{"c3", "720", "1280", "60", "900", "600"});
        assertEquals(before, content.getChildCount());
    }
}
