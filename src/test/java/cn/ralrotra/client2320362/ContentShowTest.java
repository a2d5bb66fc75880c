/*
 * Drives the content show view hosted in a page. show waits for the title, then keeps the
 * ContentShowView and its WebView in fields that the tests and the shown and touch helpers read.
 * The tests feed URLs straight to the shadow's WebViewClient and WebChromeClient instead of
 * loading real pages. They cover the refresh:, actionitem: and actiongroup: links, downloads and
 * file input, an in-place history with back and forward, and a tool bar that folds and drags.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.ContentShowView;
import unnamed.ActionItem;

/**
 * Content show pages (type 0 and the types no view takes), from the home menu.
 */
public class ContentShowTest extends ServerTestCase {

	/**
	 * Prefix of the server's HTML page links; the tests append an ActionID to build each page's
	 * URL.
	 */
	private static final String BASE = "http://127.0.0.1:8095/content/Html.ashx?ActionID=";

	/**
	 * Set by show; every test calls show before using this or web.
	 */
	private ContentShowView view;

	private WebView web;

	private Activity show(Activity screen, String title) throws Exception {
		showing(screen, R.id.content_title, title);
		this.view = (ContentShowView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
		this.web = ContentShowView.getWebView(this.view);
		return screen;
	}

	/**
	 * The HTML last given to loadDataWithBaseURL, which is how the view puts a page's text into
	 * the WebView.
	 */
	private String shown() {
		return shadowOf(this.web).getLastLoadDataWithBaseURL().data;
	}

	private void touch(View on, int action, int y) {
		// A motion event at x 10 and the given y, with zero times, dispatched straight to the
		// view, so no layout or real touch is needed.
		on.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	@Test
	public void aPageShowsItsTextRefreshesAndOpensItsActionsGroupsDownloadsAndFiles() throws Exception {
		Activity news = show(openTab("News", ""), "News");
		assertEquals("What is new at the shop", ((TextView) news.findViewById(R.id.content_subtitle)).getText().toString());
		assertTrue(shown().contains("Spring teas are in"));
		WebViewClient client = shadowOf(this.web).getWebViewClient();
		// a refresh: the server's page now, the link's subtitle, at the top
		this.server.data.getJSONObject("pages").getJSONObject("101").put("Html", "<p>Sold out</p>");
		this.web.scrollTo(0, 100);
		// A refresh link carries the title, a bar and a URL-encoded subtitle; the %20 arrives as a
		// space in the subtitle shown.
		client.shouldOverrideUrlLoading(this.web, "refresh:News|Updated%20just%20now");
		showing(news, R.id.content_subtitle, "Updated just now");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shown().equals("<p>Sold out</p>");
			}
		});
		assertEquals(0, this.web.getScrollY());
		assertEquals("Page refreshed", ShadowToast.getTextOfLatestToast());
		// the page's action 1, the home's group 1, the action button's list
		client.shouldOverrideUrlLoading(this.web, "actionitem:1");
		assertEquals("About the shop", next(news).getTitle().toString());
		client.shouldOverrideUrlLoading(this.web, "actiongroup:1");
		assertEquals("Shop", ((ActionItem) nextIntent(news).getSerializableExtra("ActionItem")).title);
		// The action button opens a list of the page's actions, and item 0 opens the first of
		// them.
		shadowOf(news).clickMenuItem(R.id.menu_action);
		AlertDialog actions = waitForDialog(null);
		shadowOf(actions).clickOnItem(0);
		assertEquals("Spring sale photos", next(news).getTitle().toString());
		// a download asks, then hands its link on
		shadowOf(this.web).getDownloadListener().onDownloadStart(BASE + "9", "", "", "video/mp4", 1200);
		click(waitForDialog(actions), AlertDialog.BUTTON_POSITIVE);
		assertEquals(BASE + "9", shadowOf(news).getNextStartedActivity().getDataString());
		// a file input: the system's chooser, its file back to the page
		chooseFile(news, this.web);
	}

	@Test
	public void linksLoadInPlaceWithBackAndForwardThroughTheHistory() throws Exception {
		show(openTab("News", ""), "News");
		WebViewClient client = shadowOf(this.web).getWebViewClient();
		// visits from links, the server's jump left out
		String[] links = { BASE + "102", "http://127.0.0.1:8095/content/Jump.aspx?To=102", BASE + "101" };
		for (int i = 0; i < links.length; i++) {
			assertFalse(client.shouldOverrideUrlLoading(this.web, links[i]));
			client.doUpdateVisitedHistory(this.web, links[i], false);
		}
		// Finishing the last page leads to one visit counted by the stub under the full URL in
		// pageStats.
		client.onPageFinished(this.web, links[2]);
		final JSONObject stats = this.server.data.getJSONObject("pageStats");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return stats.optInt(BASE + "101") == 1;
			}
		});
		// back twice; the visits that the steps make are not recorded
		this.view.findViewById(R.id.content_back).performClick();
		assertEquals(BASE + "102", shadowOf(this.web).getLastLoadedUrl());
		// The back step's own history update is fed in as the WebView would, and must not add a
		// visit.
		client.doUpdateVisitedHistory(this.web, BASE + "102", false);
		this.view.findViewById(R.id.content_back).performClick();
		// The second back returns to the first page, whose HTML is loaded again from data rather
		// than from a URL.
		assertTrue(shown().contains("Spring teas are in"));
		client.onPageFinished(this.web, "");
		ImageView forward = ContentShowView.getForwardButton(this.view);
		// Back at the start, the forward button shows the ic_forward icon.
		assertEquals(R.drawable.ic_forward, shadowOf(forward.getDrawable()).getCreatedFromResId());
		forward.performClick();
		// Two forward steps go to 102 and then 101, again passing over the jump.
		forward.performClick();
		assertEquals(BASE + "101", shadowOf(this.web).getLastLoadedUrl());
		// a new visit after a step back ends the way forward
		this.view.findViewById(R.id.content_back).performClick();
		// After stepping back to 102, a new visit to 103 ends the forward path, so the forward
		// click loads nothing; the last URL the view loaded stays 102, and the back stack holds
		// three entries.
		client.shouldOverrideUrlLoading(this.web, BASE + "103");
		client.doUpdateVisitedHistory(this.web, BASE + "103", false);
		forward.performClick();
		assertEquals(BASE + "102", shadowOf(this.web).getLastLoadedUrl());
		assertEquals(3, ContentShowView.getBackStack(this.view).size());
	}

	@Test
	public void anOtherTypeShowsItsPageWhoseBarsFoldAndDragAndWhoseAlertsAreTheApps() throws Exception {
		show(openTab("About us", "Tea guide"), "Tea guide");
		View bar = ContentShowView.getDragBar(this.view);
		View handle = this.view.findViewById(R.id.content_handle);
		// A tap on the drag bar, with no movement between down and up, folds the tool bar and
		// shows the handle.
		touch(bar, MotionEvent.ACTION_DOWN, 10);
		touch(bar, MotionEvent.ACTION_UP, 10);
		assertEquals(View.GONE, ContentShowView.getToolBar(this.view).getVisibility());
		assertEquals(View.VISIBLE, handle.getVisibility());
		// A touch on the page brings the bar back and hides the handle.
		touch(this.web, MotionEvent.ACTION_DOWN, 200);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.GONE, handle.getVisibility());
		touch(bar, MotionEvent.ACTION_DOWN, 10);
		// Dragging from y 10 to 60 moves the bar down by the 50 pixel difference, and a drag
		// leaves the bar shown.
		touch(bar, MotionEvent.ACTION_MOVE, 60);
		touch(bar, MotionEvent.ACTION_UP, 60);
		assertEquals(50, bar.getTop());
		assertEquals(View.VISIBLE, bar.getVisibility());
		// A JavaScript alert from the page shows as the app's own AlertDialog with the same
		// message.
		shadowOf(this.web).getWebChromeClient().onJsAlert(this.web, "", "Thanks for reading!", new JsResult(new JsResult.ResultReceiver() {
			public void onJsResultComplete(JsResult result) {
			}
		}));
		assertEquals("Thanks for reading!", shadowOf(waitForDialog(null)).getMessage().toString());
	}
}
