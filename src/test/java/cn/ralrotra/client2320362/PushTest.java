package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.Callable;

import cn.ralrotra.push.TuisongService;
import stubs.Push;

/**
 * The push service in the socket variant (push_mode "socket": mvn -q test-compile
 * surefire:test@socket), against the push stand-in: background notification on in the settings
 * starts TuisongService, which connects, gets the shop's articles as pushes and acks them; off
 * stops it.
 */
public class PushTest extends ServerTestCase {

	private final Application app = RuntimeEnvironment.getApplication();

	private Push push;

	private ServiceController<TuisongService> service;

	@Before
	public void startPush() throws Exception {
		TuisongService.sentMessages.clear();
		TuisongService.pendingMessages.clear();
		this.push = new Push(this.server, this.app.getResources().getInteger(R.integer.push_port));
	}

	@After
	public void stopPush() throws Exception {
		if (this.service != null) {
			destroy();
		}
		this.push.stop();
	}

	/**
	 * Background notification turned on from the start: the system starts the service it names.
	 */
	private LocalSettingsActivity turnOn() throws Exception {
		register();
		LocalSettingsActivity settings = settings();
		tap(settings, 0);
		Intent started = shadowOf(this.app).getNextStartedService();
		assertEquals(TuisongService.class.getName(), started.getComponent().getClassName());
		this.service = Robolectric.buildService(TuisongService.class, started).create();
		return settings;
	}

	/**
	 * The one device the stand-in recorded, once it has all it waits for: no push left unacked
	 */
	private JSONObject device() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				synchronized (server) {
					JSONObject devices = server.data.optJSONObject("pushDevices");
					return devices != null && devices.length() == 1 && devices.getJSONObject(devices.keys().next()).getJSONObject("Sent").length() == 0;
				}
			}
		});
		JSONObject devices = this.server.data.getJSONObject("pushDevices");
		return devices.getJSONObject(devices.keys().next());
	}

	/**
	 * The service destroyed, as the system does after stopService: its connection ends and frees
	 * its socket.
	 */
	private void destroy() throws Exception {
		final TuisongService stopped = this.service.get();
		this.service.destroy();
		this.service = null;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return TuisongService.getSocket(stopped) != null && TuisongService.getSocket(stopped).isClosed();
			}
		});
	}

	@Test
	public void connectingSendsTheIdAndTimeThatTheServerRecords() throws Exception {
		this.server.data.getJSONArray("articles").remove(1);
		this.server.data.getJSONArray("articles").remove(0);
		turnOn();
		JSONObject device = device();
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - device.getLong("Time")) < 60);
		assertEquals("127.0.0.1", device.getString("Address"));
		assertEquals(32, ((String) this.server.data.getJSONObject("pushDevices").keys().next()).length());
		// the opening message was answered
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return TuisongService.sentMessages.isEmpty();
			}
		});
	}

	@Test
	public void pushesAreAckedAndNotifiedAndTheTapOpensThem() throws Exception {
		Object saturday = this.server.data.getJSONArray("articles").remove(1);
		LocalSettingsActivity settings = turnOn();
		assertEquals(1, device().getLong("LastID"));
		// an article added while the service is connected comes as it appears
		synchronized (this.server) {
			this.server.data.getJSONArray("articles").put(saturday);
		}
		final NotificationManager manager = (NotificationManager) this.app.getSystemService(Application.NOTIFICATION_SERVICE);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Notification shown = shadowOf(manager).getNotification(1);
				return shown != null && "Tea tasting this Saturday at the shop.".equals(String.valueOf(shadowOf(shown).getContentText()));
			}
		});
		// both articles acked: seen by this device
		assertEquals(2, device().getLong("LastID"));
		shadowOf(manager).getNotification(1).contentIntent.send();
		Activity alert = next(settings);
		assertEquals("Tea tasting this Saturday at the shop.", ((TextView) alert.findViewById(R.id.alert_text)).getText().toString());
	}

	@Test
	public void turningOffStopsTheService() throws Exception {
		LocalSettingsActivity settings = turnOn();
		device();
		tap(settings, 0);
		assertEquals("Off", settings.findPreference("bgnotification").getSummary().toString());
		assertEquals(TuisongService.class.getName(), shadowOf(this.app).getNextStoppedService().getComponent().getClassName());
		destroy();
		assertTrue(!TuisongService.switchRunning);
	}
}
