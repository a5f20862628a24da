/*
 * Checks that VideoAds tells the engine when a rewarded video becomes available, and reports each
 * show's zone with whether it was skipped.
 */
package bubbles.boom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import engine.ShadowVideoAds;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
    @Test
    public void engineHearsAvailabilityAndEachShowsOutcome() throws Exception {
        // calls is static and outlives each test, so it is emptied first.
        ShadowVideoAds.calls.clear();
        Host.start();
        assertTrue(ShadowVideoAds.calls.contains("callBackVideoAvailable(true)"));
        assertTrue(VideoAds.canShow());

        VideoAds.Show("zoneA");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(ShadowVideoAds.calls, "callBackVideoFinished(zoneA, false)"));
        assertEquals("callBackVideoFinished(zoneA, false)", ShadowVideoAds.calls.get(ShadowVideoAds.calls.size() - 1));

        // The player closes this one before the reward.
        VideoAds.Show("zoneB");
        // The zoneB show is still queued on the main looper, so closing now comes before any
        // reward and reports skipped; because a fresh instance reports zoneB, the zone is not kept
        // per instance.
        new VideoAds().onRewardedVideoAdClosed();
        assertEquals("callBackVideoFinished(zoneB, true)", ShadowVideoAds.calls.get(ShadowVideoAds.calls.size() - 1));
    }
}
