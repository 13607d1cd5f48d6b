package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.intf.n7ad_callback;

import android.app.Activity;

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
        TTAdSdk.nextVideoEnd = TTAdSdk.VideoEnd.SKIP;
        ad.showRewardAd("reward-slot");
        TTAdSdk.nextVideoEnd = TTAdSdk.VideoEnd.ERROR;
        ad.showRewardAd("reward-slot");
        assertEquals(Arrays.asList("error AdLG::Skipped", "error error"), calls);

        calls.clear();
        ad.showRewardAd("");
        assertEquals(new ArrayList<String>(), calls);
        assertTrue(logged("ADLightGame:AdLG::video:loadRewardVideoAd.onError:"));
    }

    @Test
    public void fullScreenVideoFinishesOnCompleteCloseAndSkip() {
        ad.showFullScreenVideo("fullscreen-slot");
        TTAdSdk.nextVideoEnd = TTAdSdk.VideoEnd.SKIP;
        ad.showFullScreenVideo("fullscreen-slot");
        assertEquals(Arrays.asList("finish 0,AdLG::FullScreen:complete", "finish 0,AdLG::FullScreen:AdClose",
                "finish 0,AdLG::FullScreen:skipped"), calls);
    }
}
