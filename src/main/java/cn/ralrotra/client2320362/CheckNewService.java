package cn.ralrotra.client2320362;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewBinder;

/**
 * The background check for new content ("http" mode): while it runs, an alarm wakes
 * CheckAlarmReceiver every interval of the settings (minutes) to ask the server.
 */
public class CheckNewService extends Service {

	private final CheckNewBinder binder = new CheckNewBinder(this);

	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	public void onCreate() {
		super.onCreate();
		long interval = Long.parseLong(getSharedPreferences("cn.ralrotra.client2320362_preferences", MODE_PRIVATE).getString("interval", "15")) * 60000L;
		getAlarmManager().setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, getAlarm());
	}

	public void onDestroy() {
		getAlarmManager().cancel(getAlarm());
		super.onDestroy();
	}

	private AlarmManager getAlarmManager() {
		return (AlarmManager) getSystemService(ALARM_SERVICE);
	}

	private PendingIntent getAlarm() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
	}
}
