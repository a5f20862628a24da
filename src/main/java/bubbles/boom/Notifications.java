package bubbles.boom;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;

@SuppressLint("NewApi")
public class Notifications {	
	public static void AskPermission(){
	}
	
	/**
	 * Does nothing without Google Play services. daysToWait is the delay in whole days from now.
	 */
	public static void ScheduleNotification(int daysToWait, String title, String message){

		if(!BubbleShooterOriginal._activity.isGooglePlayServicesAvailable()){	
			return;
		}

		Notification.Builder builder = new Notification.Builder(BubbleShooterOriginal._activity);
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setLargeIcon(BitmapFactory.decodeResource(BubbleShooterOriginal._activity.getResources(), R.drawable.ic_launcher));
		builder.setSmallIcon(R.drawable.ic_launcher).setAutoCancel(true);

		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(BubbleShooterOriginal._activity, BubbleShooterOriginal.class);
		resultIntent.putExtra("fromNotification", true);
		
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(BubbleShooterOriginal._activity);

		stackBuilder.addNextIntent(resultIntent);
		// Every notification shares request code 0, so FLAG_UPDATE_CURRENT makes them all reuse
		// one content intent and overwrites its extras.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(BubbleShooterOriginal._activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		builder.setContentIntent(resultPendingIntent);

		Notification notification = builder.build();

		//adding the notification to the firing intent	
		Intent notificationIntent = new Intent(BubbleShooterOriginal._activity, NotificationPublisher.class);
		notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, 1);
		notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
		// The request code is the day count. Scheduling the same daysToWait again yields the same
		// PendingIntent, and AlarmManager.set replaces the earlier alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(BubbleShooterOriginal._activity, daysToWait, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// INTERVAL_DAY is 86,400,000 ms, a long, so the product stays in long arithmetic,
		// e.g. 3 days = 259,200,000 ms.
		long futureInMillis = System.currentTimeMillis() + (daysToWait * AlarmManager.INTERVAL_DAY);
		AlarmManager alarmManager = (AlarmManager) BubbleShooterOriginal._activity.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
		alarmManager.set(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntent);
		Log.i("DevLog", "DevLog ScheduleNotification");
	}
	
	public static void ClearAllNotifications(){
		if(!BubbleShooterOriginal._activity.isGooglePlayServicesAvailable()){	
			return;
		}
		// This removes notifications already shown. Alarms that are still pending are left in
		// place.
		final NotificationManager notificationManager = (NotificationManager) BubbleShooterOriginal._activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
	}

}
