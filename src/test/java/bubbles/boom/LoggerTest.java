/*
 * Checks that the advertising-ID task saves the ID it is given and that Logger.Logmsg writes only
 * when that ID is a listed QA device, plus a plain SharedPreferncesManager round trip.
 */
package bubbles.boom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    /**
     * Logger keeps its first answer for the life of the process: each test plays a new process.
     */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(Logger.class, "sIsAllowedLogDevice", null);
    }

    @After
    public void deviceIdBack() {
        // Clearing the property makes later tests get AdvertisingIdClient's random per-process ID
        // again.
        System.clearProperty("advertising.id");
    }

    /**
     * Sets the ID the advertising-ID client will answer and starts the app so the Gaid task saves
     * it. It then checks both read paths and reports whether one Logmsg call reached the log.
     */
    private static boolean logsOnDevice(String gaid) throws Exception {
        System.setProperty("advertising.id", gaid);
        Host.start();
        assertEquals(gaid, SharedPreferncesManager.getString(SharedPreferncesManager.KEY_GAID));
        assertEquals(gaid, AdMobMetaDataManager.Gaid.getGaid());
        Logger.Logmsg(Logger.ADMOB, "banner loaded");
        return Host.logged("banner loaded");
    }

    @Test
    public void gaidTaskSavesTheDeviceIdAndLogmsgWritesOnQaDevices() throws Exception {
        assertTrue(logsOnDevice(Logger.GAID_QA_DEVICE_26));
    }

    @Test
    public void logmsgIsSilentOnOtherDevices() throws Exception {
        // An ID not listed as a QA device, such as this one, leaves Logmsg silent.
        assertEquals(false, logsOnDevice("38400000-8cf0-11bd-b23e-10b96e40000d"));
    }

    @Test
    public void savedStringsReadBackAndUnsavedKeysReadNull() throws Exception {
        Host.start();
        assertTrue(SharedPreferncesManager.saveString("level", "12", true));
        assertEquals("12", SharedPreferncesManager.getString("level"));
        assertNull(SharedPreferncesManager.getString("never_saved"));
    }
}
