/*
 * Checks the local-notification path end to end: Notifications schedules a wake-up alarm a given
 * number of days ahead, and the alarm's broadcast posts a notification that reopens
 * BubbleShooterOriginal. ClearAllNotifications then removes it, and without Google Play services
 * nothing is scheduled at all.
 */
package bubbles.boom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void scheduledNotificationFiresOpensTheGameAndClears() throws Exception {
        BubbleShooterOriginal activity = Host.start();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Registering the com.google.android.gms package is what makes
        // isGooglePlayServicesAvailable return true; the second test leaves it out.
        shadowOf(activity.getPackageManager()).installPackage(playServices);

        Notifications.ScheduleNotification(3, "Come back", "Bubbles are waiting");

        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // Three days ahead is 259,200,000 ms past now, and the 60,000 ms delta absorbs the clock
        // moving between scheduling and this check.
        assertEquals(ShadowSystem.currentTimeMillis() + 3 * DAY, alarm.triggerAtTime, 60000);

        // Robolectric delivers the resulting broadcast on the main looper, hence the idle on the
        // next line.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager shown = shadowOf(activity.getSystemService(NotificationManager.class));
        assertEquals(1, shown.size());
        Notification notification = shown.getAllNotifications().get(0);
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bubbles are waiting", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent gives the intent wrapped by the content PendingIntent, the one a tap on
        // the notification would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BubbleShooterOriginal.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("fromNotification", false));

        Notifications.ClearAllNotifications();
        assertEquals(0, shown.size());
    }

    @Test
    public void withoutPlayServicesNothingIsScheduled() throws Exception {
        BubbleShooterOriginal activity = Host.start();

        Notifications.ScheduleNotification(1, "Come back", "Bubbles are waiting");

        assertNull(shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }
}
