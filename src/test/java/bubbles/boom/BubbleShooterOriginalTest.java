/*
 * Checks that launching the package starts BubbleShooterOriginal, which then publishes itself in
 * _activity and keeps the default ad units when no remote experiment is served.
 */
package bubbles.boom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BubbleShooterOriginalTest {
    @Test
    public void launcherStartsTheActivityWithItsDefaultAdUnits() throws Exception {
        BubbleShooterOriginal activity = Host.start();

        // A launch intent that resolves to this class shows the manifest makes it the entry point.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("bubbles.boom");
        assertEquals(BubbleShooterOriginal.class.getName(), launch.getComponent().getClassName());
        assertSame(activity, BubbleShooterOriginal._activity);
        assertEquals("YOUR_DEFAULT_BANNER_AD_UNIT_ID", activity.getAdUnitId());
        assertEquals("YOUR_DEFAULT_INTERSTITIAL_AD_UNIT_ID", activity.interstitial.getAdUnitId());
    }
}
