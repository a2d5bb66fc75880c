/*
 * Tests the module pages and action forms that are reached from the home menu's "About us" group,
 * running against the stub server's data. Each test opens a tab with openTab and then acts on the
 * page view found under the container. Loads that happen off the main thread are waited out by
 * opened, waitForText and waitForDialog. The tests change the server's JSON data while they run to
 * force failures, refreshes and new entries. Tests that stop the server start a new one on the
 * same port before they end.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.ActionView;
import cn.ralrotra.client2320362.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.InnerItem;

/**
 * Module pages and action forms, reached from the home menu's group of module pages.
 */
public class ModuleTest extends ServerTestCase {

	/**
	 * The screen that from starts next, once the page it loads is there
	 */
	private static Activity opened(final Activity from) throws Exception {
		// A new screen is started only after its page fetch returns, so this polls for it; peek
		// leaves the intent in the queue, where next takes it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		// Idling afterwards lets the new screen's own posted work run before callers inspect it.
		Activity next = next(from);
		idle();
		return next;
	}

	/**
	 * The group of module pages tapped on the home screen, then its tab titled title
	 */
	private Activity openTab(String title) throws Exception {
		// With the server's notices emptied, the home screen opens with none of them.
		this.server.data.put("notices", new JSONArray());
		register();
		main home = launchHome();
		GridView groups = (GridView) home.findViewById(R.id.groups);
		int group = 0;
		// The group is found by matching its label against the adapter's items, so its index
		// follows the server's menu order.
		while (!"About us".equals(groups.getAdapter().getItem(group))) {
			group++;
		}
		groups.performItemClick(null, group, group);
		// Tapping the group must show a progress dialog while its page loads.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
		Activity about = opened(home);
		LinearLayout tabs = (LinearLayout) about.findViewById(R.id.tabs);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// A tab that is disabled is skipped even when its title matches, so a title with no
			// enabled tab, such as the screen already showing, falls through and returns the
			// "About us" screen itself.
			if (((TextView) tabs.getChildAt(i)).getText().toString().equals(title) && tabs.getChildAt(i).isEnabled()) {
				tabs.getChildAt(i).performClick();
				return opened(about);
			}
		}
		return about;
	}

	private static View page(Activity activity) {
		return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
	}

	/**
	 * Joins each direct TextView child's text with a "|" after it, skipping other views and not
	 * looking inside nested groups; a Button is a TextView, so button labels count, e.g. "A", a
	 * layout and a "Go" button give "A|Go|".
	 */
	private static String texts(ViewGroup group) {
		String texts = "";
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof TextView) {
				texts += ((TextView) group.getChildAt(i)).getText() + "|";
			}
		}
		return texts;
	}

	private static void waitForText(final ViewGroup group, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(group).contains(text);
			}
		});
	}

	@Test
	public void aModulePageShowsItsHtmlAndCountsTheShowing() throws Exception {
		Activity about = openTab("About us");
		assertEquals("About us", about.getTitle().toString());
		WebView web = ModulePageView.getWebView((ModulePageView) page(about));
		assertEquals(View.VISIBLE, web.getVisibility());
		// The page's HTML reaches the web view through loadDataWithBaseURL, so the last data
		// passed that way is checked.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Tea, cups and pots since 1998."));
		assertEquals(View.GONE, ModulePageView.getContentView((ModulePageView) page(about)).getVisibility());
		// the WebView's end of the load is counted
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:8095/");
		// The server counts showings per URL in pageStats; optInt reads 0 until the key appears,
		// so the wait ends at the first count.
		final JSONObject stats = this.server.data.getJSONObject("pageStats");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return stats.optInt("http://127.0.0.1:8095/") == 1;
			}
		});
	}

	@Test
	public void refreshShowsTheNativePageAsTheServerHasItNow() throws Exception {
		Activity guestbook = openTab("Guestbook");
		LinearLayout content = ModulePageView.getContentView((ModulePageView) page(guestbook));
		assertEquals(View.VISIBLE, content.getVisibility());
		// The native page's background is the ARGB colour 0xFFFFF3E0.
		assertEquals(0xFFFFF3E0, ((ColorDrawable) content.getBackground()).getColor());
		waitForText(content, "Lovely tea, quick delivery.");
		assertTrue(texts(content).contains("Write a message|"));
		// The new entry exists only on the server, so it appearing shows that refresh fetched the
		// page again.
		this.server.data.getJSONArray("guestbook").put(new JSONObject().put("Text", "Fine cups").put("Public", true));
		shadowOf(guestbook).clickMenuItem(R.id.menu_refresh);
		waitForText(content, "Fine cups");
	}

	/**
	 * A percent-encoded action link that the web view hands to the client; the tests use it to
	 * open the screen titled "Guestbook".
	 */
	private static final String GUESTBOOK_LINK = "action:%7B%22ActionType%22:500,%22Title%22:%22Guestbook%22,%22ActionParam%22:%22&PageID=2%22%7D";

	@Test
	public void aFailedPageOffersItsSuggestionsRetryAndClose() throws Exception {
		Activity about = openTab("About us");
		WebView web = ModulePageView.getWebView((ModulePageView) page(about));
		JSONObject pages = this.server.data.getJSONObject("modules");
		// Removing the module keyed "2" makes opening the guestbook fail, as the messages that
		// follow show; it is put back later to let the same page load again.
		JSONObject removed = (JSONObject) pages.remove("2");
		// opening it shows the server's message, from a link or from its tab, on the screen
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, GUESTBOOK_LINK);
		// Each waitForDialog call is given the dialog seen last, so it waits for a new one, and
		// null accepts the first.
		AlertDialog error = waitForDialog(null);
		assertEquals("This page is no longer here", shadowOf(error).getMessage().toString());
		((LinearLayout) about.findViewById(R.id.tabs)).getChildAt(1).performClick();
		error = waitForDialog(error);
		assertEquals("This page is no longer here", shadowOf(error).getMessage().toString());
		// A failed open must leave the screen it came from running.
		assertFalse(about.isFinishing());
		pages.put("2", removed);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, GUESTBOOK_LINK);
		Activity guestbook = opened(about);
		// refreshing it offers the suggested action, Retry and Close
		pages.remove("2");
		shadowOf(guestbook).clickMenuItem(R.id.menu_refresh);
		AlertDialog choices = waitForDialog(error);
		// The choices list the page's suggested action first, "About us" here, then Retry and
		// Close.
		assertEquals("About us", shadowOf(choices).getItems()[0]);
		assertEquals("Retry", shadowOf(choices).getItems()[1]);
		assertEquals("Close", shadowOf(choices).getItems()[2]);
		pages.put("2", removed);
		LinearLayout content = ModulePageView.getContentView((ModulePageView) page(guestbook));
		// Emptying the content first means the text that appears later can only come from the
		// Retry, not from rows that were already there.
		content.removeAllViews();
		shadowOf(choices).clickOnItem(1);
		waitForText(content, "Lovely tea, quick delivery.");
	}

	@Test
	public void aFailedFetchOffersRetryAndClose() throws Exception {
		Activity guestbook = openTab("Guestbook");
		// With the server stopped, the refresh fetch fails and brings up an error dialog.
		this.server.stop();
		shadowOf(guestbook).clickMenuItem(R.id.menu_refresh);
		AlertDialog error = waitForDialog(null);
		assertTrue(shadowOf(error).getMessage().length() > 0);
		// The negative button is the dialog's Close, which must finish the screen.
		click(error, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(guestbook.isFinishing());
		// A new stub server is started on the same port so the server exists again.
		this.server = new stubs.StubServer(this.port);
	}

	@Test
	public void linksGoToSystemAppsActionsGroupsAndDownloads() throws Exception {
		Activity about = openTab("About us");
		WebView web = ModulePageView.getWebView((ModulePageView) page(about));
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Each mailto, tel and geo link is consumed by returning true and is passed on as an
		// ACTION_VIEW intent carrying the very same URI.
		String[] system = { "mailto:shop@ralrotra.example", "tel:+861012345678", "geo:39.9,116.4?q=Ralrotra+tea+shop" };
		for (int i = 0; i < system.length; i++) {
			assertTrue(client.shouldOverrideUrlLoading(web, system[i]));
			Intent intent = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(system[i], intent.getDataString());
		}
		// Returning false for a plain http link leaves the web view to load it itself.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8095/utility/ImageShow.ashx?U=/img/shop.png"));
		client.shouldOverrideUrlLoading(web, GUESTBOOK_LINK);
		assertEquals("Guestbook", opened(about).getTitle().toString());
		// a group that isn't a number opens nothing
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:shop"));
		// Idling lets any work the link posted run, so the empty queue shows nothing was started.
		idle();
		assertEquals(null, shadowOf(about).getNextStartedActivity());
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		Intent shop = nextIntent(about);
		assertEquals("Shop", ((ActionItem) shop.getSerializableExtra("ActionItem")).title);
		// The group handed on must carry as many items as the server's home data lists for group
		// 1.
		int shopItems = this.server.data.getJSONObject("home").getJSONArray("ItemGroups").getJSONObject(1).getJSONArray("Items").length();
		assertEquals(shopItems, ((InnerItem) shop.getSerializableExtra("InnerItem")).group.items.size());
		// a download asks first, then hands the link on
		String photo = "http://127.0.0.1:8095/utility/ImageShow.ashx?U=/img/shop.png";
		// The arguments are the URL, user agent, content disposition, MIME type and length, as
		// DownloadListener defines them.
		shadowOf(web).getDownloadListener().onDownloadStart(photo, "", "", "image/png", 100);
		// Only after the confirming dialog's positive button is pressed is the link handed to an
		// ACTION_VIEW intent.
		click(waitForDialog(null), AlertDialog.BUTTON_POSITIVE);
		Intent download = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(photo, download.getDataString());
	}

	/**
	 * The guestbook's form, from its "Write a message" button
	 */
	private Activity messageForm() throws Exception {
		Activity guestbook = openTab("Guestbook");
		LinearLayout content = ModulePageView.getContentView((ModulePageView) page(guestbook));
		// The last child of the guestbook's content is its "Write a message" button.
		content.getChildAt(content.getChildCount() - 1).performClick();
		return opened(guestbook);
	}

	@Test
	public void aFormCountsItsTextShowsItsImageAndSendsItsFields() throws Exception {
		Activity form = messageForm();
		ActionView view = (ActionView) page(form);
		EditText input = (EditText) view.getChildAt(0);
		TextView counter = (TextView) view.getChildAt(1);
		input.setText("Hello");
		// The counter shows the text's length out of 140.
		assertEquals("5/140", counter.getText().toString());
		// A run of 141 'a' characters is cut to 140 by the input, and at that limit the counter
		// turns red, 0xffff0000.
		input.setText(new String(new char[141]).replace('\0', 'a'));
		assertEquals(140, input.getText().length());
		assertEquals(0xffff0000, counter.getCurrentTextColor());
		input.setText("Great pots!");
		((CheckBox) view.findViewById(R.id.linearLayoutCheckBox)).setChecked(true);
		// Child 3 is the form's image; tapping it opens the image dialog with the image path as
		// its SourceID.
		view.getChildAt(3).performClick();
		Intent image = shadowOf(form).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
		assertEquals("/img/shop.png", image.getStringExtra("SourceID"));
		Dialog before = ShadowDialog.getLatestDialog();
		// Child 4 sends the form, and the sent text lands at index 1 of the server's guestbook.
		view.getChildAt(4).performClick();
		AlertDialog result = waitForDialog(before);
		assertEquals("Thanks! Your message is on the guestbook.", shadowOf(result).getMessage().toString());
		assertEquals("Great pots!", this.server.data.getJSONArray("guestbook").getJSONObject(1).getString("Text"));
		click(result, AlertDialog.BUTTON_POSITIVE);
		assertTrue(form.isFinishing());
		// the action button goes to the group's target
		shadowOf(form).clickMenuItem(R.id.menu_action);
		assertEquals("Guestbook", opened(form).getTitle().toString());
	}

	/**
	 * Searches the home menu for query with the search form.
	 */
	private static void search(ActionView form, String query) {
		((EditText) form.getChildAt(0)).setText(query);
		// Child 0 is the query field and child 2 the button that starts the search.
		form.getChildAt(2).performClick();
	}

	@Test
	public void aSearchOpensItsOneResultAPageOfSeveralOrSaysNone() throws Exception {
		Activity page = openTab("Search");
		ActionView form = (ActionView) page(page);
		// A query with a single match opens that page directly, while "new" finds several and
		// opens a results page titled after the query.
		search(form, "guestbook");
		assertEquals("Guestbook", opened(page).getTitle().toString());
		search(form, "new");
		Activity results = opened(page);
		assertEquals("Results for new", results.getTitle().toString());
		waitForText(ModulePageView.getContentView((ModulePageView) page(results)), "New arrivals|");
		Dialog before = ShadowDialog.getLatestDialog();
		// A query that matches nothing shows a dialog that quotes the query.
		search(form, "tofu");
		assertEquals("Nothing found for \"tofu\"", shadowOf(waitForDialog(before)).getMessage().toString());
	}
}
