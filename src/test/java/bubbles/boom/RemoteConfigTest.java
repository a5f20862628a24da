/*
 * Checks how RemoteConfig applies the out_of_moves_test experiment. Each test writes the
 * parameters to a file that FirebaseRemoteConfig fetches as its server, starts the app, and then
 * reads four tuning values, the logged group and both ad units. The experiment counts only between
 * its start and end timestamps; outside that window, or when the fetch fails, nothing changes.
 */
package bubbles.boom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * A group B experiment whose moves_amt 5, cap 2, cool 60 and timer 15 come back from values()
     * as 5, 2, 15, 60, because values() asks for the timer before the cooldown.
     */
    private static final String GROUP_B = "{\"g\":\"B\",\"v\":{\"moves_amt\":5,\"cap\":2,\"cool\":60,\"timer\":15}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noServer() {
        // Without this property, later tests fetch nothing, as with no network.
        System.clearProperty("remote.config.file");
    }

    /**
     * Serves the experiment on the Remote Config server, in a window of the given seconds from now.
     */
    private BubbleShooterOriginal startWith(String experiment, long from, long to) throws Exception {
        // Timestamps are whole seconds, so from and to are offsets in seconds: -3600 to 3600 is a
        // window that opened an hour ago and closes in an hour.
        long now = System.currentTimeMillis() / 1000;
        File server = folder.newFile();
        Files.write(server.toPath(), new JSONObject().put("out_of_moves_test", experiment)
                .put("_945_out_of_moves_test_timestamp_start", String.valueOf(now + from))
                .put("_945_out_of_moves_test_timestamp_end", String.valueOf(now + to)).toString().getBytes());
        System.setProperty("remote.config.file", server.getPath());
        return Host.start();
    }

    private static int[] values() {
        return new int[] {RemoteConfig._getCatOutMovesMoveAmount(), RemoteConfig._getCatOutMovesCap(),
                RemoteConfig._getCatOutMovesTimer(), RemoteConfig._getInterAfterRVcooldown()};
    }

    private static void assertDefaultUnits(BubbleShooterOriginal activity) {
        assertEquals(BubbleShooterOriginal.INTERSTITIAL_AD_UNIT_ID, activity.interstitial.getAdUnitId());
        assertEquals(BubbleShooterOriginal.BANNER_AD_UNIT_ID, activity.getAdUnitId());
    }

    @Test
    public void experimentInItsWindowSetsValuesGroupAndAdUnits() throws Exception {
        BubbleShooterOriginal activity = startWith(GROUP_B, -3600, 3600);

        assertArrayEquals(new int[] {5, 2, 15, 60}, values());
        assertTrue(RemoteConfig._getIsTestOn());
        assertTrue(Host.logged("user property experimentGroup945 = B"));
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", activity.interstitial.getAdUnitId());
        assertEquals("YOUR_BANNER_AD_UNIT_ID", activity.getAdUnitId());
    }

    @Test
    public void badJsonRestoresTheDefaultsWithTheTestOn() throws Exception {
        BubbleShooterOriginal activity = startWith("{\"g\":\"B\",\"v\":", -3600, 3600);

        // Truncated JSON still switches the test on and the banner unit, but the values fall back
        // to the defaults 3, 3, 10 and 180.
        assertArrayEquals(new int[] {3, 3, 10, 180}, values());
        assertTrue(RemoteConfig._getIsTestOn());
        assertEquals("YOUR_BANNER_AD_UNIT_ID", activity.getAdUnitId());
    }

    @Test
    public void emptyExperimentMarksTheDefaultGroupAndKeepsTheUnits() throws Exception {
        BubbleShooterOriginal activity = startWith("", -3600, 3600);

        assertTrue(Host.logged("user property experimentGroup945 = default"));
        assertDefaultUnits(activity);
    }

    @Test
    public void endedWindowOrNoServerChangesNothing() throws Exception {
        // Read before the app starts, so the comparisons show that neither start below changes any
        // value.
        int[] before = values();
        BubbleShooterOriginal activity = startWith(GROUP_B, -7200, -3600);
        // The fetch itself succeeds; only the window, which ended an hour ago, keeps the
        // experiment out.
        assertTrue(Host.logged("Firebase Fetch Succeeded"));
        assertArrayEquals(before, values());
        assertFalse(Host.logged("user property experimentGroup945 = B"));
        assertDefaultUnits(activity);

        System.clearProperty("remote.config.file");
        // Clears the first start's log so logged() sees only what the second start writes.
        ShadowLog.clear();
        activity = Host.start();
        assertTrue(Host.logged("Firebase Fetch Failed"));
        assertArrayEquals(before, values());
        assertDefaultUnits(activity);
    }
}
