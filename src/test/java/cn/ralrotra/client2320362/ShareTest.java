/*
 * Tests the share flow against the test server. shareApp registers, launches home and calls
 * ActionHandler.share to reach the share screen. The first two tests click its send button: each
 * click adds a SendMessageToWX to the API object's sent list, and the answer field chooses the
 * result code that the entry screen turns into a toast. The last test taps the home menu's fourth
 * row. It checks that a shared item opens its action, or, once the item is removed from the
 * server's data, shows the server's message and starts nothing.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import unnamed.ActionHandler;
import unnamed.ActionItem;

/**
 * Share: the share screen, WeChat's answer through WXEntryActivity, and opening a shared item.
 */
public class ShareTest extends ServerTestCase {

	/**
	 * Reads the view's current text as a String; the cast fails with ClassCastException if id
	 * names a view that is not a TextView.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The share screen as the options list's "share the app" opens it
	 */
	private static Activity shareApp() throws Exception {
		register();
		main home = launchHome();
		// The title comes from a string resource, which the first test expects to read "Check out
		// this app".
		ActionHandler.share(home, home.getString(R.string.share_app_title), "http://127.0.0.1/m/s2320362.aspx");
		return next(home);
	}

	@Test
	public void shareScreenShowsWhatItIsGivenAndSendsItToWeChat() throws Exception {
		Activity share = shareApp();
		assertEquals("Check out this app", text(share, R.id.share_title));
		assertEquals("http://127.0.0.1/m/s2320362.aspx", text(share, R.id.share_url));
		// This share passes neither a description nor an image, so both rows are gone.
		assertEquals(View.GONE, share.findViewById(R.id.share_description).getVisibility());
		assertEquals(View.GONE, share.findViewById(R.id.share_image).getVisibility());
		share.findViewById(R.id.share_send).performClick();
		// The API object is cast to WXAPIFactory.Api to reach its sent list; index 0 is the first
		// request sent in this test.
		SendMessageToWX sent = (SendMessageToWX) ((WXAPIFactory.Api) MyApplication.wxApi).sent.get(0);
		assertEquals("Check out this app", sent.title);
		assertEquals("http://127.0.0.1/m/s2320362.aspx", sent.webpageUrl);
		assertNull(sent.description);
		// a page's share: its picture and text, no link
		Intent intent = new Intent(share, ShareActivity.class).putExtra("ActionItem", new ActionItem()).putExtra("Title", "Tea set")
				.putExtra("ImageURL", "/img/shop.png").putExtra("Description", "Six cups");
		// Built straight from an intent with setup(), so the extras above are the screen's only
		// input.
		final Activity page = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		assertEquals("Six cups", text(page, R.id.share_description));
		// This intent carries no URL extra, so the URL row is hidden.
		assertEquals(View.GONE, page.findViewById(R.id.share_url).getVisibility());
		// The picture is not set at once, so the test polls until the ImageView has a drawable.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) page.findViewById(R.id.share_image)).getDrawable() != null;
			}
		});
	}

	@Test
	public void weChatsAnswerShowsItsToastAndCloses() throws Exception {
		Activity share = shareApp();
		WXAPIFactory.Api wx = (WXAPIFactory.Api) MyApplication.wxApi;
		// answers and toasts are parallel arrays: answers[i] must produce the toast toasts[i], and
		// -5, none of the three named codes, must fall to the unknown message.
		int[] answers = { BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, -5 };
		int[] toasts = { R.string.errcode_success, R.string.errcode_cancel, R.string.errcode_deny, R.string.errcode_unknown };
		for (int i = 0; i < answers.length; i++) {
			// Set before the click, so the entry screen that this round starts receives this
			// errCode.
			wx.answer = answers[i];
			share.findViewById(R.id.share_send).performClick();
			// The same share screen serves every round, and each click starts a fresh entry
			// screen, which must be finishing after its toast.
			Activity entry = next(share);
			assertEquals(share.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
			assertTrue(entry.isFinishing());
		}
	}

	/**
	 * Taps the home menu's "Shared with me" row and waits for what it opens.
	 */
	private main openShared() throws Exception {
		register();
		final main home = launchHome();
		ListView menu = (ListView) home.findViewById(R.id.menu);
		// Position 3 is the fourth row; the assertion below catches a change in the menu's order.
		View row = menu.getAdapter().getView(3, null, menu);
		assertEquals("Shared with me", ((TextView) row.findViewById(R.id.ContentListView_Tip)).getText().toString());
		// Returns the home screen rather than a started one, because what opens depends on the
		// server's answer and comes later.
		row.performClick();
		return home;
	}

	@Test
	public void aSharedItemOpensItsActionOrTheServersMessage() throws Exception {
		final main home = openShared();
		// Polls with peek, which consumes nothing, so next(home) below still finds the started
		// screen.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(home).peekNextStartedActivity() != null;
			}
		});
		assertEquals("Spring sale photos", next(home).getTitle().toString());
		// withdrawn on the server: its message, and nothing opens
		this.server.data.getJSONObject("shared").remove("1");
		final main again = openShared();
		waitForMessage("This shared item is no longer available");
		// null proves that the server's refusal started no screen.
		assertNull(shadowOf(again).peekNextStartedActivity());
	}
}
