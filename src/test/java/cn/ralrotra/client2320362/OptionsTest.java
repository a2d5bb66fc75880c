/*
 * Robolectric tests of the options screen reached from the home menu: its six rows, the update
 * check against the server's "update" data, the account dialog, the local notification settings
 * and the background check that posts a notification. Tests change the server's JSON between steps
 * to reach other branches, then open the screen again so it reads the change. Settings are checked
 * through the services the app starts and stops, and the check service runs one check each time
 * the test fires its scheduled alarm by hand.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.ListPreference;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import unnamed.ActionItem;
import unnamed.AppConfig;

/**
 * Options: the list and its rows, the update check, the account dialog, the local settings and the
 * new-content notification, each from the home menu's last row.
 */
public class OptionsTest extends ServerTestCase {

	@Test
	public void eachRowShowsItsIconAndOpensItsTarget() throws Exception {
		register();
		OptionListActivity options = options();
		String[] texts = { "Scan a code", "Settings", "Check for updates", "Share the app", "My account", "My orders" };
		int[] icons = { R.drawable.icon_menu0, R.drawable.icon_menu1, R.drawable.icon_menu2, R.drawable.icon_menu3, R.drawable.icon_menu4,
				R.drawable.icon_menu5 };
		// Rows are read by position, so both arrays must follow the list's order.
		for (int i = 0; i < texts.length; i++) {
			View row = row(options, i);
			assertEquals(texts[i], ((TextView) row.findViewById(R.id.option_text)).getText().toString());
			// getCreatedFromResId tells which drawable resource the icon was loaded from.
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.option_icon)).getDrawable()).getCreatedFromResId());
		}
		// scan: the camera's code comes back
		CaptureActivity.text = "http://shop.ralrotra.example/tea";
		row(options, 0).performClick();
		Activity scan = next(options);
		assertEquals("http://shop.ralrotra.example/tea", shadowOf(scan).getResultIntent().getStringExtra("SCAN_RESULT"));
		// The capture screen finishes at once after handing back the code.
		assertTrue(scan.isFinishing());
		row(options, 1).performClick();
		assertTrue(next(options) instanceof LocalSettingsActivity);
		row(options, 3).performClick();
		Activity share = next(options);
		assertEquals("Check out this app", ((TextView) share.findViewById(R.id.share_title)).getText().toString());
		// The expected link is built from the configured base address plus the fixed path, so the
		// check follows the configuration.
		assertEquals(AppConfig.getBaseUrl(share, "") + "/m/s2320362.aspx", ((TextView) share.findViewById(R.id.share_url)).getText().toString());
		// my orders: the item the row hands ActionHandler
		row(options, 5).performClick();
		// Only the ActionItem that row 5 hands on is checked, not the screen it leads to.
		ActionItem orders = (ActionItem) shadowOf(options).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(700, orders.actionId);
		assertEquals(200003, orders.type);
		assertEquals("3", orders.sourceId);
		assertTrue(orders.localItem);
	}

	private static AlertDialog checkForUpdate(OptionListActivity options, String message) throws Exception {
		row(options, 2).performClick();
		// Returns the dialog once it shows the given message, which needs the server's answer
		// first.
		return waitForMessage(message);
	}

	@Test
	public void updateCheckShowsTheVersionsOrTheServersMessage() throws Exception {
		register();
		OptionListActivity options = options();
		// The dialog's labels end in full-width colons, so the expected text keeps them exactly.
		AlertDialog dialog = checkForUpdate(options, "Current version：1.0\nLatest version：1.1\nWhat's new：Faster pages and a new look.");
		// For a newer version the positive button starts a VIEW intent on the download address
		// from the server data.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent download = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://download.ralrotra.example/client2320362-1.1.apk", download.getDataString());
		// the same version as the app's
		this.server.data.getJSONObject("update").put("VersionName", "1.0").put("Comment", "The latest.");
		// With the server's version equal to the app's 1.0 the dialog still shows; its negative
		// button must start nothing.
		click(checkForUpdate(options, "Current version：1.0\nLatest version：1.0\nWhat's new：The latest."), AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(options).getNextStartedActivity());
		// the server has none
		this.server.data.remove("update");
		row(options, 2).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "No update information for this app".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void accountShowsTheUserAndManageUnlessHidden() throws Exception {
		logIn("alice");
		OptionListActivity options = options();
		row(options, 4).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Account：alice\nCurrent version：1.0\nApp ID：2320362\nPublisher：Client\nSupport：support@ralrotra.example\n"
				+ "Copyright：© Ralrotra", shadowOf(dialog).getMessage().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent manage = shadowOf(options).getNextStartedActivity();
		assertEquals(ManageAccountActivity.class.getName(), manage.getComponent().getClassName());
		// The manage screen is opened with isExtends set.
		assertTrue(manage.getBooleanExtra("isExtends", false));
		// the home config hides it
		this.server.data.getJSONObject("home").put("HideAccount", true);
		row(options(), 4).performClick();
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
	}

	private static void choose(LocalSettingsActivity settings, int position, String value) {
		// Tapping a list preference opens its choice dialog.
		tap(settings, position);
		ListPreference preference = (ListPreference) settings.getListView().getAdapter().getItem(position);
		ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// findIndexOfValue maps the stored value to its position among the choices, for example
		// "60" to the entry shown as "Every hour".
		int index = preference.findIndexOfValue(value);
		choices.performItemClick(choices.getAdapter().getView(index, null, choices), index, index);
		// idle runs the queued change handling, so the summary and any service restart are done
		// before the caller checks.
		idle();
	}

	private static String summary(LocalSettingsActivity settings, String key) {
		return settings.findPreference(key).getSummary().toString();
	}

	@Test
	public void settingsStartAndStopTheCheckAndKeepTheChoices() throws Exception {
		register();
		Application app = RuntimeEnvironment.getApplication();
		LocalSettingsActivity settings = settings();
		// Row 0 turns background notification on, which starts CheckNewService.
		tap(settings, 0);
		assertEquals("On", summary(settings, "bgnotification"));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Row 1 turns vibration on; its summary is checked after the screen is opened again.
		tap(settings, 1);
		// Changing the interval while the check runs restarts it: a stop, then a start, checked in
		// that order.
		choose(settings, 2, "60");
		// the check restarts with the new interval
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// The values 8 and 20 read back as "8:00" and "20:00".
		choose(settings, 3, "8");
		choose(settings, 4, "20");
		// Turning notification off stops the service.
		tap(settings, 0);
		assertEquals("Off", summary(settings, "bgnotification"));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// kept: the screen shows them again
		settings = settings();
		assertEquals("Off", summary(settings, "bgnotification"));
		assertEquals("On", summary(settings, "vibrate"));
		assertEquals("Every hour", summary(settings, "interval"));
		assertEquals("8:00", summary(settings, "starttime"));
		assertEquals("20:00", summary(settings, "endtime"));
	}

	/**
	 * The check service's alarm goes off.
	 */
	private static void alarm() throws Exception {
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Application.ALARM_SERVICE);
		// Firing the alarm's PendingIntent runs one check without waiting for the interval; an
		// alarm must already be scheduled.
		shadowOf(alarms).peekNextScheduledAlarm().operation.send();
	}

	@Test
	public void newContentIsNotifiedOnce() throws Exception {
		register();
		Application app = RuntimeEnvironment.getApplication();
		LocalSettingsActivity settings = settings();
		// Vibration is turned on before notification, so the service starts with it on.
		tap(settings, 1);
		tap(settings, 0);
		// Robolectric records started services without running them, so the service is built from
		// the recorded intent and created here.
		Robolectric.buildService(CheckNewService.class, shadowOf(app).getNextStartedService()).create();
		alarm();
		final NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Posting happens after the server answers, so the count is polled.
				return shadowOf(manager).size() == 1;
			}
		});
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("Tea tasting this Saturday at the shop.", shadowOf(notification).getContentText().toString());
		// With vibration on, the notification carries the default vibration.
		assertTrue((notification.defaults & Notification.DEFAULT_VIBRATE) != 0);
		// Its content intent opens an alert screen with the same text.
		notification.contentIntent.send();
		Activity alert = next(settings);
		assertEquals("Tea tasting this Saturday at the shop.", ((TextView) alert.findViewById(R.id.alert_text)).getText().toString());
		// nothing new since: no second notice
		manager.cancelAll();
		alarm();
		// A notice that never comes cannot be awaited, so the test waits for the service's log
		// line reporting no new items since the last id, then checks that nothing was posted.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CheckNewService")) {
					if (item.msg.equals("OK,LastID:2,newCount:0")) {
						return true;
					}
				}
				return false;
			}
		});
		assertEquals(0, shadowOf(manager).size());
	}
}
