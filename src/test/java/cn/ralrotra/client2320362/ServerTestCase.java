package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.StubServer;
import unnamed.AppConfig;

/**
 * The base of the tests that drive the app against the stub server, as a user drives it: the
 * server runs on the port of the app's setting for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {

	protected StubServer server;

	protected int port;

	@Before
	public void startServer() throws Exception {
		// a new start: no login in memory
		AppConfig.loginString = "";
		MyApplication.token = "";
		this.port = new URL(AppConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "")).getPort();
		this.server = new StubServer(this.port);
	}

	@After
	public void stopServer() {
		this.server.stop();
	}

	/**
	 * Runs the UI thread until done holds, for 15 s at most.
	 */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			idle();
			if (done.call()) {
				return;
			}
		}
		throw new AssertionError("timed out");
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	/**
	 * Waits for a shown dialog whose message is message (the start's notice may come before or
	 * after it), and returns it.
	 */
	public static AlertDialog waitForMessage(final String message) throws Exception {
		final AlertDialog[] found = new AlertDialog[1];
		final List<String> shown = new ArrayList<String>();
		try {
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					shown.clear();
					for (Dialog dialog : ShadowDialog.getShownDialogs()) {
						String text = dialog instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : "";
						shown.add(text);
						if (message.equals(text)) {
							found[0] = (AlertDialog) dialog;
							return true;
						}
					}
					return false;
				}
			});
		} catch (AssertionError e) {
			throw new AssertionError("no \"" + message + "\" among the dialogs shown: " + shown);
		}
		return found[0];
	}

	/**
	 * The message or choices that show after before
	 */
	public static AlertDialog waitForDialog(final Dialog before) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog latest = ShadowDialog.getLatestDialog();
				return latest != before && latest instanceof AlertDialog && !(latest instanceof ProgressDialog);
			}
		});
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Waits until screen shows text in its view id (which its page may add later), and returns it.
	 */
	public static Activity showing(final Activity screen, final int id, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View view = screen.findViewById(id);
				return view instanceof TextView && ((TextView) view).getText().toString().equals(text);
			}
		});
		return screen;
	}

	/**
	 * A stored login string, so that the start registers no account
	 */
	protected static void register() {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "stored").commit();
	}

	/**
	 * Logged in as the seed account userName, as the app is after a login: the stored login
	 * preferences and the login string, and the shop's token of its phone login.
	 */
	protected void logIn(String userName) throws Exception {
		JSONArray accounts = this.server.data.getJSONArray("accounts");
		for (int i = 0; i < accounts.length(); i++) {
			JSONObject account = accounts.getJSONObject(i);
			if (account.getString("UserName").equals(userName)) {
				AppConfig.loginString = account.getString("LoginStr");
				MyApplication.token = account.optString("Token");
				RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", AppConfig.loginString)
						.putString("username", userName).putString("password", "").commit();
				return;
			}
		}
		throw new AssertionError("no seed account " + userName);
	}

	/**
	 * Starts the app and waits for its home menu.
	 */
	protected static main launchHome() throws Exception {
		return waitForMenu(Robolectric.buildActivity(main.class).setup().get());
	}

	protected static main waitForMenu(final main activity) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) activity.findViewById(R.id.menu)).getAdapter() != null;
			}
		});
		return activity;
	}

	/**
	 * The home menu's group of the item titled group tapped, then its tab titled tab, without the
	 * start's notice
	 */
	protected Activity openTab(String group, String tab) throws Exception {
		this.server.data.put("notices", new JSONArray());
		register();
		main home = launchHome();
		GridView groups = (GridView) home.findViewById(R.id.groups);
		int i = 0;
		while (!group.equals(groups.getAdapter().getItem(i))) {
			i++;
		}
		groups.performItemClick(null, i, i);
		Activity page = next(home);
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.tabs);
		for (i = 0; i < tabs.getChildCount(); i++) {
			if (((TextView) tabs.getChildAt(i)).getText().toString().equals(tab) && tabs.getChildAt(i).isEnabled()) {
				tabs.getChildAt(i).performClick();
				return next(page);
			}
		}
		return page;
	}

	/**
	 * Hands parent the result that child finished with, as the system does for the requestCode
	 * that parent started child with.
	 */
	public static void back(Activity child, Activity parent, int requestCode) {
		shadowOf(parent).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		idle();
	}

	/**
	 * A file input of web's page on screen: the system's chooser for images, whose file goes back
	 * to the page
	 */
	public static void chooseFile(Activity screen, WebView web) {
		final Uri[][] chosen = new Uri[1][];
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
			public void onReceiveValue(Uri[] value) {
				chosen[0] = value;
			}
		}, null);
		Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/7")));
		assertEquals("content://photos/7", chosen[0][0].toString());
	}

	/**
	 * What from starts next, on the UI thread or a worker's
	 */
	public static Intent nextIntent(final Activity from) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		return shadowOf(from).getNextStartedActivity();
	}

	/**
	 * The screen that from starts next, created and shown as the system would.
	 */
	public static Activity next(Activity from) throws Exception {
		Intent intent = nextIntent(from);
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Home, without the start's notice, then its last row: the options list.
	 */
	protected OptionListActivity options() throws Exception {
		this.server.data.put("notices", new JSONArray());
		main home = launchHome();
		ListView menu = (ListView) home.findViewById(R.id.menu);
		menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu).performClick();
		return (OptionListActivity) next(home);
	}

	protected static View row(OptionListActivity options, int position) {
		return options.listView.getAdapter().getView(position, null, options.listView);
	}

	/**
	 * The options' settings (local settings)
	 */
	protected LocalSettingsActivity settings() throws Exception {
		OptionListActivity options = options();
		row(options, 1).performClick();
		return (LocalSettingsActivity) next(options);
	}

	/**
	 * Taps the settings' row at position; a list's choice is then picked in its dialog.
	 */
	protected static void tap(LocalSettingsActivity settings, int position) {
		ListView list = settings.getListView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}
}
