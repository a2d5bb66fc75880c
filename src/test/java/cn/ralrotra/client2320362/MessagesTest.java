package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2320362.view.WeShopMessageLastListView;

/**
 * Messages: the latest list and a conversation, as alice sees them against the stub server's
 * messages (bob: three, dora: 25 over three pages).
 */
public class MessagesTest extends ServerTestCase {

	/**
	 * Logged in as alice: the home's Shop group, its Messages tab, the list once loaded.
	 */
	private BaseActivity openList() throws Exception {
		logIn("alice");
		main home = launchHome();
		((GridView) home.findViewById(R.id.groups)).performItemClick(null, 1, 1);
		BaseActivity shop = (BaseActivity) next(home);
		LinearLayout tabs = (LinearLayout) shop.findViewById(R.id.tabs);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if (((TextView) tabs.getChildAt(i)).getText().toString().equals("Messages")) {
				tabs.getChildAt(i).performClick();
			}
		}
		BaseActivity page = (BaseActivity) next(shop);
		assertEquals("Messages", page.getTitle().toString());
		waitForRows(list(page), 0);
		return page;
	}

	private static ListView list(BaseActivity page) {
		View view = ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
		if (view instanceof WeShopMessageLastListView) {
			return WeShopMessageLastListView.getListView((WeShopMessageLastListView) view);
		}
		return WeShopMessageHistroyListView.getListView((WeShopMessageHistroyListView) view);
	}

	/**
	 * Waits for the list's count rows, or its first rows for 0.
	 */
	private static void waitForRows(final ListView list, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && (count == 0 || list.getAdapter().getCount() == count);
			}
		});
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Taps the list's row of the conversation: the conversation once its first page is there.
	 */
	private static BaseActivity open(BaseActivity listPage, int position) throws Exception {
		row(list(listPage), position).performClick();
		BaseActivity page = (BaseActivity) next(listPage);
		waitForRows(list(page), 0);
		return page;
	}

	/**
	 * The conversation's texts, top to bottom; "" for the "earlier" row
	 */
	private static String texts(ListView list) {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = row(list, i);
			texts.append(row.findViewById(R.id.timeText) != null ? text(row, R.id.timeText) : "").append("|");
		}
		return texts.toString();
	}

	private static void send(BaseActivity page, String message) {
		((TextView) page.findViewById(R.id.message_input)).setText(message);
		page.findViewById(R.id.message_send).performClick();
	}

	@Test
	public void theLatestListShowsEachConversationAndLoadsTheNextPageAtTheEnd() throws Exception {
		// 22 more conversations: shop0 with 100 unread messages, the others read
		JSONArray accounts = this.server.data.getJSONArray("accounts");
		JSONArray items = this.server.data.getJSONObject("messages").getJSONArray("items");
		for (int i = 0; i < 121; i++) {
			String name = "shop" + Math.max(0, i - 99);
			if (i >= 99) {
				accounts.put(new JSONObject().put("UserName", name));
			}
			items.put(new JSONObject().put("From", name).put("To", "alice").put("Msg", "Offer " + i).put("Unread", i < 100)
					.put("AddDate", i < 100 ? "2026-02-02 08:00:00" : "2026-02-01 08:00:00"));
		}
		BaseActivity page = openList();
		final ListView list = list(page);
		assertEquals(21, list.getAdapter().getCount());
		View bob = row(list, 0);
		assertEquals("bob", text(bob, R.id.message_title_text));
		assertEquals("1", text(bob, R.id.message_badge));
		assertEquals("Great, I will order one.", text(bob, R.id.preview_text));
		assertEquals("03-03 18:30", text(bob, R.id.time_text));
		final ImageView avatar = (ImageView) bob.findViewById(R.id.message_avatar_img);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return avatar.getDrawable() != null;
			}
		});
		assertEquals("5", text(row(list, 1), R.id.message_badge));
		assertEquals("99+", text(row(list, 2), R.id.message_badge));
		assertEquals(View.INVISIBLE, row(list, 3).findViewById(R.id.message_badge).getVisibility());
		final WeShopMessageLastListView view = (WeShopMessageLastListView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
		// a page the server refuses shows its message, and the end of the list loads it again
		JSONObject alice = accounts.getJSONObject(0);
		String token = alice.getString("Token");
		alice.put("Token", "expired");
		list.setSelection(20);
		waitForMessage("Please log in with your mobile number");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !WeShopMessageLastListView.isLoading(view);
			}
		});
		alice.put("Token", token);
		list.setSelection(0);
		idle();
		// the end of the list loads the next page, the last; meanwhile its footer stays one
		synchronized (this.server) {
			list.setSelection(20);
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return WeShopMessageLastListView.isLoading(view);
				}
			});
			assertNotNull(row(list, 20).findViewById(R.id.home_message_loading));
			assertNotNull(list.getAdapter().getView(20, bob, list).findViewById(R.id.home_message_loading));
		}
		waitForRows(list, 24);
		assertTrue(text(row(list, 23), R.id.message_title_text).startsWith("shop"));
	}

	@Test
	public void aConversationShowsItsMessagesOldestFirstAndLoadsOlderOnesAtTheTop() throws Exception {
		BaseActivity page = open(openList(), 1);
		ListView list = list(page);
		assertEquals(11, list.getAdapter().getCount());
		assertTrue(texts(list), texts(list).startsWith("|Done, the order is in.|Can I change one to white?|"));
		assertTrue(texts(list).endsWith("|Thanks again!|"));
		assertEquals(10, list.getLastVisiblePosition());
		// the top row loads the page before, then the first
		row(list, 0).performClick();
		waitForRows(list, 21);
		assertTrue(texts(list).startsWith("|S, M and L.|Is M a slim fit?|"));
		list.setSelection(0);
		waitForRows(list, 25);
		assertTrue(texts(list).startsWith("Hello Alice!|Hi Dora, how are you?|"));
	}

	@Test
	public void aRefusedEarlierPageLoadsAgainAndItsRowStaysWhileItLoads() throws Exception {
		BaseActivity page = open(openList(), 1);
		final ListView list = list(page);
		final WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
		// a page the server refuses shows its message; the top loads that page again afterwards
		JSONObject alice = this.server.data.getJSONArray("accounts").getJSONObject(0);
		String token = alice.getString("Token");
		alice.put("Token", "expired");
		list.setSelection(0);
		waitForMessage("Please log in with your mobile number");
		// no load runs (a layout may have started another) when the server takes the token again
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !WeShopMessageHistroyListView.isLoading(view);
			}
		});
		alice.put("Token", token);
		// the top row is drawn again while the server is busy: fresh, or from a sent message's row
		synchronized (this.server) {
			list.setSelection(1);
			list.setSelection(0);
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return WeShopMessageHistroyListView.isLoading(view);
				}
			});
			assertNotNull(row(list, 0).findViewById(R.id.waitLayout));
			assertNotNull(list.getAdapter().getView(0, row(list, 1), list).findViewById(R.id.waitLayout));
		}
		waitForRows(list, 21);
		assertTrue(texts(list).startsWith("|S, M and L.|Is M a slim fit?|"));
	}

	@Test
	public void timesShowOnlyWhereTwentyMinutesOrMorePass() throws Exception {
		BaseActivity page = open(openList(), 1);
		ListView list = list(page);
		StringBuilder shown = new StringBuilder();
		for (int i = 1; i < 11; i++) {
			shown.append(text(row(list, i), R.id.nameText)).append("|");
		}
		// 10:40 is 20 minutes before the next, 11:00 19, 11:24 an hour
		assertEquals("2026-03-02 10:40:00|||2026-03-02 11:24:00|||||||", shown.toString());
		// across pages: 10:10 is 30 minutes before 10:40, 10:05 five before 10:10
		row(list, 0).performClick();
		waitForRows(list, 21);
		assertEquals("2026-03-02 10:10:00", text(row(list, 10), R.id.nameText));
		assertEquals(View.GONE, row(list, 9).findViewById(R.id.nameText).getVisibility());
		// a sent message long after the last shows its time, the next right after it not
		send(page, "One more question");
		waitForRows(list, 22);
		assertEquals(View.VISIBLE, row(list, 21).findViewById(R.id.nameText).getVisibility());
		send(page, "About the sizes");
		waitForRows(list, 23);
		assertEquals(View.GONE, row(list, 22).findViewById(R.id.nameText).getVisibility());
	}

	@Test
	public void aSentMessageAppearsAtTheBottomAndStays() throws Exception {
		BaseActivity listPage = openList();
		BaseActivity page = open(listPage, 0);
		ListView list = list(page);
		send(page, "See you tomorrow");
		waitForRows(list, 4);
		assertTrue(texts(list).endsWith("|Great, I will order one.|See you tomorrow|"));
		assertEquals("", text(page, R.id.message_input));
		page.finish();
		page = open(listPage, 0);
		assertTrue(texts(list(page)).endsWith("|See you tomorrow|"));
		// an empty message is refused with the server's message
		final Object before = ShadowDialog.getLatestDialog();
		send(page, "");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != before;
			}
		});
		assertEquals("Write a message first", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	private static String text(BaseActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void aProductBadgeOpensTheProductPanelAndCloseHidesIt() throws Exception {
		BaseActivity page = open(openList(), 0);
		ListView list = list(page);
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.badgeIcon).getVisibility());
		row(list, 0).findViewById(R.id.badgeIcon).performClick();
		View panel = page.findViewById(R.id.message_preview);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("Spring jacket", text(page, R.id.message_preview_name));
		assertEquals("Light and warm, in sizes S to XL", text(page, R.id.message_preview_detail));
		assertNotNull(((ImageView) page.findViewById(R.id.message_preview_image)).getDrawable());
		page.findViewById(R.id.message_preview_close).performClick();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void leavingTheConversationReloadsTheListWithItsUnreadCleared() throws Exception {
		BaseActivity listPage = openList();
		final ListView list = list(listPage);
		assertEquals("5", text(row(list, 1), R.id.message_badge));
		BaseActivity page = open(listPage, 1);
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
		assertEquals(60235, shadowOf(page).getResultCode());
		final Object adapter = list.getAdapter();
		shadowOf(listPage).receiveResult(page.getIntent(), 60235, null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != adapter;
			}
		});
		assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.message_badge).getVisibility());
		assertEquals("1", text(row(list, 0), R.id.message_badge));
		// a reload that fails: the list, cleared, says so and shows none of the rows it had
		this.server.stop();
		Dialog before = ShadowDialog.getLatestDialog();
		shadowOf(listPage).receiveResult(page.getIntent(), 60235, null);
		waitForDialog(before);
		assertEquals(0, list.getChildCount());
		this.server = new stubs.StubServer(this.port);
	}
}
