/*
 * Writes log messages only on devices whose advertising ID is in a fixed allow-list. The first
 * call that gets a non-empty ID from AdMobMetaDataManager.Gaid caches whether it is on the list in
 * sIsAllowedLogDevice. Until then, each call retries the lookup and logs nothing.
 */
package bubbles.boom;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Logger {
    public static final String GENERAL_TAG = "GeneralAllMsg";
    public static final String ADMOB = "AdMobAds";
    public static final String LOG_TAG_NATIVE_ADS_POP_UPS = "NativeAdsPopUps";
    public static final String LOG_TAG_ADS_UNITS = "NativeAdsUnits";
    public static final String NATIVE_ADS_ADMOB_MEDIATION = "NativeAdsAdMob";
    public static final String GAID_TASK = "GaidTask";
    static final String FIREBASE = "FireBaseRemoteConfig";
    static final String IRON_SOURCE = "Rewarded_Videos";
    public static final String GAID_QA_DEVICE_26 = "707eaa7a-2098-491a-8773-1a315a7c2800";
    public static final String GAID_GILI_XIAOMI_NOTE_4 = "4daeeb08-a0cf-44b6-b3d1-dcdf5ea13d29";
    public static final String GAID_GILI_XIAOMI_S3 = "4daeeb08-a0cf-44b6-b3d1-dcdf5ea13d29";
    public static final boolean LOG_ALL_UNDER_GENERAL_APP_TAG = true;
    private static final Set<String> ALLOED_DEVICEC_FOR_LOGGING = new HashSet<>();
    /**
     * Null means undecided because no advertising ID was available yet. It is only ever assigned a
     * value, so once decided the lookup is not repeated.
     */
    private static Boolean sIsAllowedLogDevice;

    static {
        ALLOED_DEVICEC_FOR_LOGGING.add(GAID_QA_DEVICE_26);
        ALLOED_DEVICEC_FOR_LOGGING.add(GAID_GILI_XIAOMI_NOTE_4);
        // The last two constants hold the same value, so the set ends up with two entries rather
        // than three.
        ALLOED_DEVICEC_FOR_LOGGING.add(GAID_GILI_XIAOMI_S3);
    }

    public static void Logmsg(String tag, String msg) {
        // Both null (ID not known yet) and false drop the message; the null test is needed because
        // unboxing a null Boolean would throw.
        if (!(isRunningOnAllowedLogDevice() != null && isRunningOnAllowedLogDevice())) {
            return;
        }

        if (sIsAllowedLogDevice != null) {//we know we are running on debug device for sure.
            Log.i("IlyonQaAdsLogs", msg);
        } else if (LOG_ALL_UNDER_GENERAL_APP_TAG) {
            Log.i(GENERAL_TAG, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    private static Boolean isRunningOnAllowedLogDevice() {
        if (sIsAllowedLogDevice == null) {
            String gaid = AdMobMetaDataManager.Gaid.getGaid();

            // A null or empty ID leaves the cache null, so a later call retries once the ID has
            // been fetched.
            if (!TextUtils.isEmpty(gaid)) {
                sIsAllowedLogDevice = ALLOED_DEVICEC_FOR_LOGGING.contains(gaid);
            }
        }

        return sIsAllowedLogDevice;
    }
}
