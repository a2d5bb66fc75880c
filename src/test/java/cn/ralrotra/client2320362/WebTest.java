package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * The web pages of the home's "Tea shop online" group: the inner web view, HTML mode and the
 * downloaded files.
 */
public class WebTest extends ServerTestCase {

	private static final String BASE = "http://127.0.0.1:8095/web/";

	private static void touch(View on, int action, int y) {
		on.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	private static void tap(View on) {
		touch(on, MotionEvent.ACTION_DOWN, 100);
		touch(on, MotionEvent.ACTION_UP, 100);
	}

	@Test
	public void theInnerWebViewBrowsesTheServersPagesInPlaceWithTheirTitlesAndErrors() throws Exception {
		Activity shop = openTab("Tea shop online", "");
		final WebView web = (WebView) shop.findViewById(R.id.inner_web);
		final TextView title = (TextView) shop.findViewById(R.id.inner_title);
		assertEquals(BASE + "shop", shadowOf(web).getLastLoadedUrl());
		URLConnection page = new URL(BASE + "shop").openConnection();
		assertTrue(new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("<a href=\"/web/guide\">"));
		// its link loads in place, the page's title above it, the visit counted by the server
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.doUpdateVisitedHistory(web, BASE + "shop", false);
		assertFalse(client.shouldOverrideUrlLoading(web, BASE + "guide"));
		web.loadUrl(BASE + "guide");
		client.doUpdateVisitedHistory(web, BASE + "guide", false);
		client.onPageFinished(web, BASE + "guide");
		final JSONObject stats = this.server.data.getJSONObject("pageStats");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return stats.optInt(BASE + "guide") == 1 && title.getText().toString().equals(web.getTitle());
			}
		});
		// an ad's redirect opens in the shopping app where it is installed, the page staying
		String redirect = "http://redirect.simba.taobao.com/rd?f=tea";
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.taobao.taobao";
		app.activityInfo.name = "com.taobao.BrowserActivity";
		shadowOf(shop.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)), app);
		assertTrue(client.shouldOverrideUrlLoading(web, redirect));
		assertEquals("com.taobao.taobao", shadowOf(shop).getNextStartedActivity().getPackage());
		shop.findViewById(R.id.inner_back).performClick();
		assertEquals(BASE + "shop", shadowOf(web).getLastLoadedUrl());
		// a tap on the title folds the bars, a touch on the page brings them back
		title.performClick();
		assertEquals(View.VISIBLE, shop.findViewById(R.id.inner_handle).getVisibility());
		tap(web);
		assertEquals(View.VISIBLE, title.getVisibility());
		client.onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", BASE + "guide");
		idle();
		assertEquals("Page failed to load: net::ERR_CONNECTION_REFUSED", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void htmlModeShowsThePageFullScreenWithItsPanelsBackDownloadsAndFiles() throws Exception {
		HtmlModeActivity mode = (HtmlModeActivity) openTab("Tea shop online", "Guide full screen");
		WebView web = mode.webView;
		assertEquals(BASE + "guide", shadowOf(web).getLastLoadedUrl());
		View hide = mode.findViewById(R.id.html_hide);
		View back = mode.findViewById(R.id.html_back);
		View handle = mode.findViewById(R.id.html_handle);
		// a tap on Hide folds the panels to the handle, a touch on the page brings them back
		tap(hide);
		assertEquals(View.VISIBLE, handle.getVisibility());
		assertEquals(View.GONE, back.getVisibility());
		tap(web);
		assertEquals(View.GONE, handle.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		// a drag moves a panel and leaves it shown
		int top = hide.getTop();
		touch(hide, MotionEvent.ACTION_DOWN, 100);
		touch(hide, MotionEvent.ACTION_MOVE, 150);
		touch(hide, MotionEvent.ACTION_UP, 150);
		assertEquals(top + 50, hide.getTop());
		assertEquals(View.VISIBLE, hide.getVisibility());
		// Back goes back in the page; at the first page it asks whether to exit
		shadowOf(web).pushEntryToHistory(BASE + "guide");
		shadowOf(web).pushEntryToHistory(BASE + "shop");
		tap(back);
		assertEquals(BASE + "guide", web.getTitle());
		tap(back);
		click(waitForMessage("Exit the app?"), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(mode.isFinishing());
		// a download asks, then hands its link on; the server serves it as one
		shadowOf(web).getDownloadListener().onDownloadStart(BASE + "price-list.txt", "", "", "application/octet-stream", 44);
		click(waitForMessage("Download this file?"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(BASE + "price-list.txt", shadowOf(mode).getNextStartedActivity().getDataString());
		assertEquals("attachment; filename=price-list.txt", new URL(BASE + "price-list.txt").openConnection().getHeaderField("Content-Disposition"));
		// a file input: the system's chooser, its file back to the page
		chooseFile(mode, web);
	}

	@Test
	public void theDownloadedFilesOpenTheirFoldersAndFilesAndGoUp() throws Exception {
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		new File(downloads, "teas").mkdirs();
		new FileOutputStream(new File(downloads, "teas/longjing.png")).close();
		FileOutputStream out = new FileOutputStream(new File(downloads, "price-list.txt"));
		out.write(new byte[2100]);
		out.close();
		Activity files = openTab("Tea shop online", "Downloads");
		ListView list = (ListView) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
		ListAdapter rows = list.getAdapter();
		assertEquals(3, rows.getCount());
		assertEquals("Up one level", text(row(list, 0), R.id.item_title));
		assertEquals("teas", text(row(list, 1), R.id.item_title));
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_detail).getVisibility());
		assertEquals("price-list.txt", text(row(list, 2), R.id.item_title));
		assertTrue(text(row(list, 2), R.id.item_detail).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d    2KB"));
		// a folder opens, "up" goes back to the one above, and from the download folder closes
		row(list, 1).performClick();
		assertEquals(2, rows.getCount());
		assertEquals("0字节", text(row(list, 1), R.id.item_detail).substring(20));
		row(list, 0).performClick();
		assertEquals(3, rows.getCount());
		// a file opens in the app that views it
		row(list, 2).performClick();
		Intent view = shadowOf(files).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(new File(downloads, "price-list.txt")), view.getData());
		row(list, 0).performClick();
		assertTrue(files.isFinishing());
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
