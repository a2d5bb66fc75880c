/*
 * Runs the main activity against the stub server as a user would. register or logIn prepares the
 * account and launchHome starts main. The tests read the menu, group grid, banner and icon, the
 * dialogs that follow, and the shared preferences main writes. Some tests stop the stub server and
 * start a new one on the same port to drive failure and retry. Tests wait for the notice or the
 * first page before ending, so nothing from one test appears in the next.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import stubs.StubServer;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.BitmapCompressor;
import unnamed.InnerItem;

/**
 * The start: main against the stub server, driven as a user drives it.
 */
public class HomeTest extends ServerTestCase {

	/**
	 * Builds the menu row from the adapter and reads its tip text, so it works without layout.
	 */
	private static String rowText(main activity, int row) {
		ListView menu = (ListView) activity.findViewById(R.id.menu);
		View view = menu.getAdapter().getView(row, null, menu);
		return ((TextView) view.findViewById(R.id.ContentListView_Tip)).getText().toString();
	}

	@Test
	public void launchShowsTheMenuIconAndBanner() throws Exception {
		register();
		final main activity = launchHome();
		ListView menu = (ListView) activity.findViewById(R.id.menu);
		// The menu has one row per item group in the home data plus one more, the last row, More.
		assertEquals(this.server.data.getJSONObject("home").getJSONArray("ItemGroups").length() + 1, menu.getAdapter().getCount());
		assertEquals("News", rowText(activity, 0));
		assertEquals("Community", rowText(activity, 2));
		assertEquals("More", rowText(activity, menu.getAdapter().getCount() - 1));
		assertEquals("Shop", ((GridView) activity.findViewById(R.id.groups)).getAdapter().getItem(1));
		final View banner = activity.findViewById(R.id.banner);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return banner.getVisibility() == View.VISIBLE;
			}
		});
		// The banner's background is a ColorDrawable with exactly this color.
		assertEquals(0xFFFF8F00, ((ColorDrawable) banner.getBackground()).getColor());
		assertNotNull(((ImageView) activity.findViewById(R.id.icon)).getDrawable());
		String iconUrl = ApiClient.getImageUrl(activity, "/img/icon.png", 0, 0);
		// The downloaded icon is cached in the app's files under a name built from the hash of its
		// URL, which is made here the same way through ApiClient.getImageUrl.
		assertTrue(activity.getFileStreamPath("ZHUI_ICONCACHE_" + BitmapCompressor.hash(iconUrl) + ".png").exists());
		// Advancing the main looper by 3000 ms hides the banner again.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void loadErrorOffersExitAndRetry() throws Exception {
		register();
		// Started with the server stopped, main's load fails and shows an error dialog.
		this.server.stop();
		main first = Robolectric.buildActivity(main.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		final AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(error).getMessage().length() > 0);
		// The negative button exits, so the first main finishes.
		click(error, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(first.isFinishing());
		main second = Robolectric.buildActivity(main.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The second main's error is a new dialog; waiting until the latest dialog differs
				// from the first avoids clicking the old one.
				return ShadowDialog.getLatestDialog() != error;
			}
		});
		this.server = new StubServer(this.port);
		// With a server back on the port, the positive button retries and the menu loads.
		click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		waitForMenu(second);
		// the notice shows before the test ends, not in the next one
		waitForMessage("Welcome! The shop opens its spring sale today.");
	}

	@Test
	public void firstStartRegistersOnceAndShowsTheAccount() throws Exception {
		// No register beforehand, so main registers a new account and stores it in the login
		// preferences.
		launchHome();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).contains("loginstr");
			}
		});
		android.content.SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		assertEquals("user1004", login.getString("username", ""));
		// The stored account is user1004 with a six character password, and the account dialog
		// shows the name.
		assertEquals(6, login.getString("password", "").length());
		AlertDialog account = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		assertTrue(shadowOf(account).getMessage().toString().contains("user1004"));
		// a later start with the stored login goes on to the notice without registering
		launchHome();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waiting for three shown dialogs in all lets the second start reach its notice;
				// the stub's accounts then number 4, the count expected after one registration.
				return ShadowDialog.getShownDialogs().size() == 3;
			}
		});
		assertEquals(4, this.server.data.getJSONArray("accounts").length());
	}

	@Test
	public void tappingAGroupOpensItsFirstItemWithTheGroup() throws Exception {
		register();
		main activity = launchHome();
		GridView groups = (GridView) activity.findViewById(R.id.groups);
		// Position 1 of the group grid is Shop; a group of several items opens BaseActivity with
		// both its ActionItem and an InnerItem carrying the group's items.
		groups.performItemClick(null, 1, 1);
		Intent opened = nextIntent(activity);
		assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Shop", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
		InnerItem inner = (InnerItem) opened.getSerializableExtra("InnerItem");
		int items = this.server.data.getJSONObject("home").getJSONArray("ItemGroups").getJSONObject(1).getJSONArray("Items").length();
		assertEquals(items, inner.group.items.size());
		// the page shows the group's tabs, its own disabled
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.tabs);
		assertEquals(items, tabs.getChildCount());
		// Tab 0 is the page's own and is disabled; the others, such as tab 2, are enabled.
		assertFalse(tabs.getChildAt(0).isEnabled());
		assertTrue(tabs.getChildAt(2).isEnabled());
		// the Shop page shows its goods before the test ends, not in the next one
		showing(page, R.id.goods_title, "Longjing green tea");
		// a group of one item opens it alone
		groups.performItemClick(null, 0, 0);
		// Group 0 holds one item, so its intent carries no InnerItem.
		assertNull(next(activity).getIntent().getSerializableExtra("InnerItem"));
	}

	@Test
	public void confirmingTheNoticeStoresIt() throws Exception {
		register();
		launchHome();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Welcome! The shop opens its spring sale today.", shadowOf(notice).getMessage().toString());
		click(notice, AlertDialog.BUTTON_POSITIVE);
		android.content.SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
		// Confirming stores the notice's id and today's date, formatted yyyy-MM-dd, in the
		// settings preferences.
		assertEquals("1", settings.getString("NotifyLastID", ""));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), settings.getString("NotifyLastCheckDate", ""));
	}
}
