// Stand-in for the game's native engine, which is not here: a Robolectric shadow that receives the
// two native callbacks of VideoAds, records each call and logs it.
package engine;

import android.util.Log;

import bubbles.boom.VideoAds;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoAds.class)
public class ShadowVideoAds {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void callBackVideoAvailable(boolean available) {
        record("callBackVideoAvailable(" + available + ")");
    }

    @Implementation
    protected static void callBackVideoFinished(String zone, boolean isSkiped) {
        record("callBackVideoFinished(" + zone + ", " + isSkiped + ")");
    }

    private static void record(String call) {
        calls.add(call);
        Log.i("Engine", call);
    }
}
