package cn.ralrotra.client2320362;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentCheckThread;

/**
 * CheckNewService's alarm: between the settings' start and end hours (both included), asks the
 * server for new content, which NewContentCheckThread notifies.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {

	/**
	 * New items notified since AlarmAlert was last shown
	 */
	public static int newCount;

	public NotificationManager notificationManager;

	public void onReceive(Context context, Intent intent) {
		SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client2320362_preferences", Context.MODE_PRIVATE);
		int start = Integer.parseInt(preferences.getString("starttime", "0"));
		int end = Integer.parseInt(preferences.getString("endtime", "23"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// a start after the end spans midnight
		if (start <= end ? hour >= start && hour <= end : hour >= start || hour <= end) {
			this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			new NewContentCheckThread(this, context).start();
		}
	}
}
