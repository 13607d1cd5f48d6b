package ad;

import ad.intf.n7ad_callback;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part, which is not here, and calls each ad method once. Run it with
 * {@code mvn -B test -Dtest=AdLGExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLGExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLG ad = new AdLG(activity, new n7ad_callback() {
            @Override
            public void adsFinish(String msg) {
                System.out.println("game: adsFinish " + msg);
            }

            @Override
            public void adsError(String msg) {
                System.out.println("game: adsError " + msg);
            }
        });
        ad.showRewardAd("reward-slot");
        ad.showFullScreenVideo("fullscreen-slot");
        ad.centerBanner(new String[]{"banner-slot", "720", "1280", "60", "900", "600", "200"});
        ad.centerBanner(new String[]{"0"});
    }
}
