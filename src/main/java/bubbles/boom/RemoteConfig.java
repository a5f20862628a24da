package bubbles.boom;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static fields hold in-app defaults. They change only when a fetched experiment is active and
 * its window covers the current time, and the getters expose them.
 */
public class RemoteConfig
{
    private static boolean TestGroupON = false;
    private static int RCStartPresentMove = 4;
    /**
     * Nothing in this class ever changes this value.
     */
    private static String popupArray = "2/4/";
    private static int catOutMovesMoveAmount = 3;
    private static int catOutMovesCap = 3;
    private static int catOutMovesTimer = 10;
    private static int interAfterRVcooldown = 180;

    public FirebaseRemoteConfig mFirebaseRemoteConfig;

    public static boolean _getIsTestOn()
    {
        return TestGroupON;
    }

    public static int _getStartPresentMove()
    {
        return RCStartPresentMove;
    }

    public static String _getVideoPopupPlaces()
    {
        return popupArray;
    }

    public static int _getCatOutMovesMoveAmount()
    {
        return catOutMovesMoveAmount;
    }

    public static int _getCatOutMovesCap()
    {
        return catOutMovesCap;
    }

    public static int _getCatOutMovesTimer()
    {
        return catOutMovesTimer;
    }

    public static int _getInterAfterRVcooldown()
    {
        return interAfterRVcooldown;
    }

    RemoteConfig()
    {
        RemoteConfigSetup();
    }

    public void RemoteConfigSetup()
    {
        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Remote Config settings with developer mode disabled.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // Set default Remote Config parameter values. An app uses the in-app default values, and
        // when you need to adjust those defaults, you set an updated value for only the values you
        // want to change in the Firebase console.
        HashMap<String, Object> defaults = new HashMap<>();
        // getLong parses these strings as seconds since the epoch, e.g. "007" gives 7. With these
        // defaults the current time falls inside the window.
        defaults.put("_945_out_of_moves_test_timestamp_start", "007");
        defaults.put("_945_out_of_moves_test_timestamp_end", "9876543210");
        // An empty value sends activatePulledUpdates to the "default" group branch.
        defaults.put("out_of_moves_test", "");
        mFirebaseRemoteConfig.setDefaults(defaults);



        // cacheExpirationSeconds is set to cacheExpiration here, indicating the next fetch request
        // will use fetch data from the Remote Config service, rather than cached parameter values,
        // if cached parameter values are more than cacheExpiration seconds old.
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If developer mode is enabled reduce cacheExpiration to 0 so that each fetch goes to the
        // server. This should not be used in release builds.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            // Developer mode is disabled just above, so this never runs and fetches reuse values
            // cached for up to 3600 s.
            cacheExpiration = 0;
        }
        // The listener is tied to the activity. It runs on the main thread and is dropped when the
        // activity stops.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(BubbleShooterOriginal._activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d("ALOG!", "Firebase Fetch Succeeded");
                            // Once the config is successfully fetched it must be activated before newly fetched
                            // values are returned.
                            mFirebaseRemoteConfig.activateFetched();
                            // This must come after activateFetched, because the getters read only
                            // activated values.
                            activatePulledUpdates();
                        } else {
                            Log.d("ALOG!", "Firebase Fetch Failed");
                        }
                        Log.i("ALOG!", String.valueOf(FirebaseInstanceId.getInstance().getToken()));

                    }
                });
    }

    //this activates test (experiment) changes
    private void activatePulledUpdates()
    {
        //experiment group info
        String remoteConfiguredParam = mFirebaseRemoteConfig.getString("out_of_moves_test");
        Log.d("ALOG: FIREBASE ", ((remoteConfiguredParam.isEmpty()) ? "pulled_string is empty - default probably" : "pulled_string = " + remoteConfiguredParam));

        //experiment start-end timestamps
        long remoteConfiguredTimeStampStart = mFirebaseRemoteConfig.getLong("_945_out_of_moves_test_timestamp_start");
        long remoteConfiguredTimeStampEnd = mFirebaseRemoteConfig.getLong("_945_out_of_moves_test_timestamp_end");
        Log.d("ALOG: FIREBASE ", "remoteConfiguredTimeStampStart \\ End = " + remoteConfiguredTimeStampStart + " \\ " + remoteConfiguredTimeStampEnd);

        // Milliseconds are divided down to seconds to match the remote timestamps. Both ends of
        // the window are inclusive.
        long currTime = new Date().getTime() / 1000;
        Log.d("ALOG: FIREBASE ", "currTime = " + currTime);

        if (currTime >= remoteConfiguredTimeStampStart && currTime <= remoteConfiguredTimeStampEnd)
        {
            // The expected shape is {"g": group, "v": {"moves_amt", "cap", "cool", "timer"}}.
            if (!remoteConfiguredParam.isEmpty())
            {
                try {
                    JSONObject obj = new JSONObject(remoteConfiguredParam);

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BubbleShooterOriginal._activity);
                    // If "g" is present but "v" fails, this property is already set when the catch
                    // restores the defaults.
                    mFirebaseAnalytics.setUserProperty("experimentGroup945", obj.getString("g"));

                    JSONObject values = obj.getJSONObject("v");

                    catOutMovesMoveAmount = values.getInt("moves_amt");
                    catOutMovesCap = values.getInt("cap");
                    interAfterRVcooldown = values.getInt("cool");
                    catOutMovesTimer = values.getInt("timer");
                }
                catch (JSONException e) {

                    //defaults
                    catOutMovesMoveAmount = 3;
                    catOutMovesCap = 3;
                    catOutMovesTimer = 10;
                    interAfterRVcooldown = 180;


                    e.printStackTrace();
                }

                // The test flag and the ad unit switch apply even when parsing failed.
                TestGroupON = true;

                //inserting new ad units to corrent placements
                switchInterUnit("YOUR_INTERSTITIAL_AD_UNIT_ID");
                switchBannerUnit("YOUR_BANNER_AD_UNIT_ID");
            }
            else //DEFAULT
            {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BubbleShooterOriginal._activity);
                mFirebaseAnalytics.setUserProperty("experimentGroup945", "default");
            }
        }
    }

    //inter placement
    private void switchInterUnit(final String adUnit)
    {
        // Ad objects are replaced on the UI thread. A new object is made only when the unit
        // differs, and it starts with no ad loaded.
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!adUnit.equals(BubbleShooterOriginal._activity.interstitial.getAdUnitId())) {
                    BubbleShooterOriginal._activity.interstitial = null;
                    BubbleShooterOriginal._activity.interstitial = new InterstitialAd(BubbleShooterOriginal._activity);
                    BubbleShooterOriginal._activity.interstitial.setAdUnitId(adUnit);
                    Log.i("ALGO IsetAdUnit = ", adUnit);
                }
            }
        });
    }

    //banner placement
    private void switchBannerUnit(final String adUnit)
    {
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Compared against the activity's current banner unit, so an unchanged unit keeps
                // the existing banner.
                if (!adUnit.equals(BubbleShooterOriginal._activity.getAdUnitId())) {
                    BubbleShooterOriginal._activity.banner = null; //allow old object to be taken by garbage collector
                    BubbleShooterOriginal._activity.banner = new Banner(BubbleShooterOriginal._activity, adUnit);
                    Log.i("ALGO BsetAdUnit = ", adUnit);
                }
            }
        });
    }
}
