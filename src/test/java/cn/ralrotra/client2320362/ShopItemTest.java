/*
 * Tests the shop item screen reached through openTab("Shop", "Tea set"), run against the server's
 * shopItems data. openItem returns that screen once its detail title shows the item. The tests
 * click its views and compare texts, drawable ids and list counts, polling with waitFor wherever a
 * server reply must come first. The favourite and comment tests log in first and check that their
 * changes hold when the item is opened again from the shop tab's first tile. The galleries' scroll
 * threads are found by their AutoScrollRunnable stack frames.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

import unnamed.ActionItem;
import unnamed.AutoScrollRunnable;
import unnamed.CommentItem;
import unnamed.FavoriteUser;

/**
 * Shop items (type 220), reached from the home's Shop group: the gallery, favourites, comments,
 * quantity, the detail panel and the shop's parts.
 */
public class ShopItemTest extends ServerTestCase {

	/**
	 * The screens close, so that their galleries turn no more
	 */
	@After
	public void closeScreens() {
		// Also keeps a gallery thread left by one test from being counted as new by the thread
		// test that runs after it.
		MyApplication.instance.exitApp();
	}

	private Activity openItem() throws Exception {
		// Every test therefore starts with the item's data already on screen.
		return showing(openTab("Shop", "Tea set"), R.id.detail_title, "Tea set");
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int icon(Activity screen) {
		// Compares drawables by the resource id Robolectric's shadow records they were made from,
		// because Drawable has no value equality.
		return shadowOf(((ImageView) screen.findViewById(R.id.detail_favorite)).getDrawable()).getCreatedFromResId();
	}

	private static AdapterView list(Activity screen, int id) {
		return (AdapterView) screen.findViewById(id);
	}

	/**
	 * The icon changes only after the server answers, so it is polled rather than asserted.
	 */
	private static void waitForIcon(final Activity screen, final int icon) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return icon(screen) == icon;
			}
		});
	}

	private static void send(Activity screen, String text) throws Exception {
		((TextView) screen.findViewById(R.id.detail_comment_edit)).append(text);
		screen.findViewById(R.id.detail_comment_send).performClick();
	}

	@Test
	public void anItemShowsItsPartsAndItsGalleryTurnsAndOpensTheAlbum() throws Exception {
		final Activity screen = openItem();
		// Title, price and favourite count are joined with "|" so one failed assertion shows all
		// three values.
		assertEquals("Tea set|¥12.50|2", screen.getTitle() + "|" + text(screen, R.id.detail_price) + "|" + text(screen, R.id.detail_favorite_count));
		assertEquals(R.drawable.ic_favorite_off, icon(screen));
		assertEquals(2, list(screen, R.id.detail_favorite_grid).getCount());
		assertEquals(3, list(screen, R.id.detail_comments).getCount());
		assertEquals("Arrived well packed.", ((CommentItem) list(screen, R.id.detail_comments).getItemAtPosition(0)).content);
		final AdapterView gallery = list(screen, R.id.detail_gallery);
		assertEquals(3, gallery.getCount());
		// The gallery turns by itself; reaching position 1 shows that it advanced from the first
		// picture.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return gallery.getSelectedItemPosition() == 1;
			}
		});
		// The album gets all three picture paths, not only the one clicked.
		gallery.performItemClick(null, 1, 1);
		Intent album = nextIntent(screen);
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(3, album.getStringArrayExtra("piclist").length);
	}

	@Test
	public void favouriteAndUnfavouriteStayWhenOpenedAgainAndARefusalShowsItsMessage() throws Exception {
		logIn("alice");
		JSONObject item = this.server.data.getJSONObject("shopItems").getJSONObject("items").getJSONObject("1");
		// Six preset favourites make the new one the seventh, which tests the grid's limit.
		item.put("Favs", new JSONArray("[\"dora\", \"bob\", \"lin\", \"mei\", \"chen\", \"wang\"]"));
		Activity screen = openItem();
		screen.findViewById(R.id.detail_favorite).performClick();
		waitForIcon(screen, R.drawable.ic_favorite_on);
		// newest first, six at most
		AdapterView grid = list(screen, R.id.detail_favorite_grid);
		// The count rises to 7, the grid holds 6, and position 0 is userId 1, the favourite just
		// added.
		assertEquals("7|6|1", text(screen, R.id.detail_favorite_count) + "|" + grid.getCount() + "|" + ((FavoriteUser) grid.getItemAtPosition(0)).userId);
		// opened again from the shop's first tile
		screen.findViewById(R.id.detail_tab_shop).performClick();
		screen.findViewById(R.id.detail_tile1).performClick();
		// A new screen loads the item from the server again, so its icon shows the stored state,
		// not the first screen's.
		Activity again = next(screen);
		assertEquals(R.drawable.ic_favorite_on, icon(again));
		again.findViewById(R.id.detail_favorite).performClick();
		waitForIcon(again, R.drawable.ic_favorite_off);
		// After the removal: the count is 6, the grid 5, and the server's list again begins with
		// its first preset entry.
		assertEquals("6|5|dora", text(again, R.id.detail_favorite_count) + "|" + list(again, R.id.detail_favorite_grid).getCount() + "|"
				+ item.getJSONArray("Favs").get(0));
		// the first page still shows the favourite, which the server no longer has
		screen.findViewById(R.id.detail_favorite).performClick();
		// The first screen still shows "on", so its tap asks the server to remove a favourite it
		// no longer has; the refusal is shown and the icon stays as it was.
		waitForMessage("It is not in your favourites");
		assertEquals(R.drawable.ic_favorite_on, icon(screen));
	}

	@Test
	public void aCommentAndAReplyShowOnTopAndStayAndAnEmptyBoxSendsNothing() throws Exception {
		logIn("alice");
		final Activity screen = openItem();
		// The send button is disabled while the box is empty.
		assertFalse(screen.findViewById(R.id.detail_comment_send).isEnabled());
		final ListView comments = (ListView) screen.findViewById(R.id.detail_comments);
		// Row 1's reply button fills the box with that comment's author as an "@name:" prefix.
		View row = comments.getAdapter().getView(1, null, comments);
		row.findViewById(R.id.comment_reply).performClick();
		assertEquals("@bob:", text(screen, R.id.detail_comment_edit));
		send(screen, "Thank you");
		// The box is cleared only once the comment is accepted, so an empty box marks the end of
		// the send.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(screen, R.id.detail_comment_edit).length() == 0;
			}
		});
		CommentItem top = (CommentItem) comments.getItemAtPosition(0);
		// The reply is at the top with the user's name, and the list still counts 3 after a
		// comment was added.
		assertEquals("alice|@bob:Thank you|3", top.userName + "|" + top.content + "|" + comments.getCount());
		send(screen, "Lovely");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((CommentItem) comments.getItemAtPosition(0)).content.equals("Lovely");
			}
		});
		screen.findViewById(R.id.detail_tab_shop).performClick();
		screen.findViewById(R.id.detail_tile1).performClick();
		// Opened again from the shop tile, the screen loads both new comments, newest first.
		AdapterView again = list(next(screen), R.id.detail_comments);
		assertEquals("Lovely", ((CommentItem) again.getItemAtPosition(0)).content);
		assertEquals("@bob:Thank you", ((CommentItem) again.getItemAtPosition(1)).content);
	}

	@Test
	public void withoutALoginFavouriteAndCommentAskForIt() throws Exception {
		Activity screen = openItem();
		screen.findViewById(R.id.detail_favorite).performClick();
		// Favourite and send both start an ActionItem of type 10 when no one is logged in, and the
		// icon stays off.
		assertEquals(10, ((ActionItem) nextIntent(screen).getSerializableExtra("ActionItem")).type);
		send(screen, "Hello");
		assertEquals(10, ((ActionItem) nextIntent(screen).getSerializableExtra("ActionItem")).type);
		assertEquals(R.drawable.ic_favorite_off, icon(screen));
	}

	@Test
	public void theActionLoadsTheItemAgainAfterTheLoginCheck() throws Exception {
		Activity screen = openItem();
		// Without a login the action shows the server's message; after logIn the same menu item
		// loads the item again, and the icon turning on shows that the reload happened.
		shadowOf(screen).clickMenuItem(R.id.menu_action);
		waitForMessage("Please log in with your mobile number");
		logIn("bob");
		shadowOf(screen).clickMenuItem(R.id.menu_action);
		waitForIcon(screen, R.drawable.ic_favorite_on);
	}

	/**
	 * The threads that turn the items' galleries
	 */
	private static Set<Thread> scrollers() {
		// Scans every live thread's stack and keeps a thread if any frame is in
		// AutoScrollRunnable; the set keeps a thread once even if several of its frames match.
		Set<Thread> scrollers = new HashSet<Thread>();
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement call : thread.getValue()) {
				if (call.getClassName().equals(AutoScrollRunnable.class.getName())) {
					scrollers.add(thread.getKey());
				}
			}
		}
		return scrollers;
	}

	@Test
	public void theActionsLoadLeavesNoThreadAndTheGalleryStopsWithItsScreen() throws Exception {
		// The snapshot taken before opening lets only threads started by this test be counted.
		Set<Thread> before = scrollers();
		Activity screen = openItem();
		int first = EvaluationTest.nextPool();
		shadowOf(screen).clickMenuItem(R.id.menu_action);
		waitForMessage("Please log in with your mobile number");
		// The action's load must have finished before the threads are counted.
		EvaluationTest.waitForPoolsGone(first);
		final Set<Thread> scrollers = scrollers();
		scrollers.removeAll(before);
		// Exactly one new thread remains, the gallery's scroller; the action's load left none of
		// its own.
		assertEquals(1, scrollers.size());
		MyApplication.instance.exitApp();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Passes only once the scroller thread has ended after exitApp.
				return !scrollers.iterator().next().isAlive();
			}
		});
	}

	@Test
	public void theTotalIsTheQuantityTimesTheUnitPrice() throws Exception {
		Activity screen = openItem();
		ViewGroup quantity = (ViewGroup) screen.findViewById(R.id.detail_quantity);
		assertEquals("¥12.50", text(screen, R.id.detail_total));
		// Child 2 raises the quantity and child 0 lowers it. Two raises give 3 × ¥12.50 = ¥37.50,
		// and one lowering then gives 2 × ¥12.50 = ¥25.00.
		quantity.getChildAt(2).performClick();
		quantity.getChildAt(2).performClick();
		assertEquals("¥37.50", text(screen, R.id.detail_total));
		quantity.getChildAt(0).performClick();
		assertEquals("¥25.00", text(screen, R.id.detail_total));
	}

	@Test
	public void theDetailPanelExpandsAndCollapses() throws Exception {
		Activity screen = openItem();
		final WeShopDetailPageView page = (WeShopDetailPageView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
		View panel = screen.findViewById(R.id.detail_panel);
		View lower = screen.findViewById(R.id.detail_lower);
		// Lets the pending tasks run, so the first check sees the panel as it opens.
		idle();
		// as it opens, opened, closed
		for (int i = 0; i < 3; i++) {
			// Round 0 is the state on opening, round 1 follows the first click (expanded) and
			// round 2 the second click (collapsed again).
			final boolean collapsed = i != 1;
			if (i > 0) {
				screen.findViewById(R.id.detail_expand).performClick();
			}
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					// Waits for the animation to end as well as for the state, so the margin below
					// is read at rest.
					return !WeShopDetailPageView.isAnimating(page) && WeShopDetailPageView.isCollapsed(page).booleanValue() == collapsed;
				}
			});
			// When collapsed, the lower part is pulled up by exactly the panel's height through a
			// negative top margin.
			assertEquals(collapsed ? -panel.getHeight() : 0, ((ViewGroup.MarginLayoutParams) lower.getLayoutParams()).topMargin);
			assertEquals(collapsed ? View.INVISIBLE : View.VISIBLE, panel.getVisibility());
		}
	}

	@Test
	public void theShopsPartsAllCommentsAndShareOpenTheirActions() throws Exception {
		Activity screen = openItem();
		assertEquals("All comments", PersonTest.opens(screen, screen.findViewById(R.id.detail_all_comments)));
		assertEquals("Order", PersonTest.opens(screen, screen.findViewById(R.id.detail_buy)));
		screen.findViewById(R.id.detail_share).performClick();
		Intent share = nextIntent(screen);
		// The share intent carries the item's title, its picture path and an ActionItem titled
		// after the item.
		assertEquals("Tea set|/img/photo.png|Tea set", share.getStringExtra("Title") + "|" + share.getStringExtra("ImageURL") + "|"
				+ ((ActionItem) share.getSerializableExtra("ActionItem")).title);
		// The shop tiles, phone and shop picture are used only after switching to the shop tab.
		screen.findViewById(R.id.detail_tab_shop).performClick();
		assertEquals("Tea cups", PersonTest.opens(screen, screen.findViewById(R.id.detail_tile2)));
		assertEquals("Shop", PersonTest.opens(screen, screen.findViewById(R.id.detail_tile3)));
		screen.findViewById(R.id.detail_phone).performClick();
		// The phone button starts an intent with a tel: URI built from the shop's number.
		assertEquals("tel:13800000002", nextIntent(screen).getDataString());
		screen.findViewById(R.id.detail_shop_picture).performClick();
		ViewGroup container = (ViewGroup) next(screen).findViewById(R.id.container);
		assertEquals(2, ((ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getChildCount());
	}
}
