/*
 * Test helper that starts BubbleShooterOriginal under Robolectric, waits for its background
 * start-up work and main-thread posts, and searches Robolectric's captured log for exact messages.
 */
package bubbles.boom;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host, Robolectric, as Android starts it, and lets the start-up work finish.
 */
final class Host {
    static BubbleShooterOriginal start() throws Exception {
        BubbleShooterOriginal activity = Robolectric.buildActivity(BubbleShooterOriginal.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Waits for the background tasks queued so far, then runs what they posted to the main looper.
     */
    static void settle() throws Exception {
        FutureTask<Void> queued = new FutureTask<>(() -> null);
        // AsyncTask.execute runs tasks one after another on this executor, so once this empty task
        // finishes, every task queued before it, such as the advertising-ID fetch, has finished
        // too.
        AsyncTask.SERIAL_EXECUTOR.execute(queued);
        queued.get(10, TimeUnit.SECONDS);
        // Idling runs what those tasks posted to the main thread, such as onPostExecute, along
        // with other pending posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether the app has logged this message.
     */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Exact match on the message text under any tag; lines logged by earlier starts in the
            // same test count too unless ShadowLog.clear is called.
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
