/*
 * Drives person pages against the stub server: each test opens the Community group's People tab,
 * waits for the name the page loads, then checks the header, tiles, buttons and list and what each
 * tap starts. Each helper call takes one started intent off the activity's queue, so successive
 * calls read successive taps. The second test breaks the connection, then the page data, to walk
 * through the error dialogs and Retry.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.Callable;

import stubs.StubServer;
import unnamed.ActionItem;

/**
 * Person pages (type 301), reached from the home's Community group.
 */
public class PersonTest extends ServerTestCase {

	/**
	 * The title of what a tap on view opens
	 */
	static String opens(Activity screen, View view) throws Exception {
		// The click queues an intent; nextIntent waits for it and removes it, and the ActionItem
		// extra it carries supplies the title.
		view.performClick();
		return ((ActionItem) nextIntent(screen).getSerializableExtra("ActionItem")).title;
	}

	/**
	 * Resource id that the view's background drawable was created from, compared against
	 * R.drawable ids to tell the selected look from the normal one.
	 */
	private static int look(Activity screen, int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static Button button(Activity screen, int id) {
		return (Button) screen.findViewById(id);
	}

	@Test
	public void aPersonShowsTheHeaderTilesButtonsAndListAndEachOpensItsAction() throws Exception {
		Activity screen = showing(openTab("Community", "People"), R.id.person_name, "Lin Mei");
		assertEquals("Tea master, Hangzhou", ((TextView) screen.findViewById(R.id.person_second_line)).getText().toString());
		assertEquals(R.drawable.badge_highlighted, look(screen, R.id.person_badge));
		assertEquals("¥98", ((TextView) screen.findViewById(R.id.person_second_value)).getText().toString());
		// The third tile is a third of the screen width less 10: a 1080-wide screen gives 350.
		assertEquals(((BaseActivity) screen).screenWidth / 3 - 10, screen.findViewById(R.id.person_third_item).getLayoutParams().width);
		// the selected look: the filled button, white text, the save button on
		assertEquals(R.drawable.btn_more_selected, look(screen, R.id.person_more));
		assertEquals(0xFFFFFFFF, button(screen, R.id.person_more).getCurrentTextColor());
		assertTrue(button(screen, R.id.person_save).isEnabled());
		assertEquals("Longjing green tea", opens(screen, screen.findViewById(R.id.person_first_item)));
		assertEquals("Gaiwan", opens(screen, screen.findViewById(R.id.person_third_item)));
		assertEquals("News", opens(screen, button(screen, R.id.person_more)));
		assertEquals("Guestbook", opens(screen, button(screen, R.id.person_save)));
		assertEquals("Search", opens(screen, screen.findViewById(R.id.person_items_more)));
		ListView list = (ListView) screen.findViewById(R.id.person_items);
		assertEquals(2, list.getAdapter().getCount());
		// This row's tap starts the screen that the next statement builds, the second person.
		list.getAdapter().getView(0, null, list).performClick();
		// a person whose header is not selected
		Activity other = showing(next(screen), R.id.person_name, "Wang Hao");
		assertEquals(R.drawable.badge_normal, look(other, R.id.person_badge));
		assertEquals(View.GONE, other.findViewById(R.id.person_third_line).getVisibility());
		assertEquals(R.drawable.btn_more_normal, look(other, R.id.person_more));
		assertEquals(0xFFD84A1B, button(other, R.id.person_more).getCurrentTextColor());
		assertFalse(button(other, R.id.person_save).isEnabled());
		assertEquals(View.GONE, other.findViewById(R.id.person_items_more).getVisibility());
		// the refresh fetches it again
		this.server.data.getJSONObject("pages").getJSONObject("321").getJSONObject("PersonDetail").getJSONObject("Header")
				.getJSONObject("Author").put("Name", "Wang Hao, away");
		// The stub data now holds the changed name, so the wait below sees it only if the refresh
		// fetches again.
		shadowOf(other).clickMenuItem(R.id.menu_refresh);
		showing(other, R.id.person_name, "Wang Hao, away");
	}

	@Test
	public void anExceptionThenAFailedStatusOfferRetryWhichLoadsAgain() throws Exception {
		Activity screen = showing(openTab("Community", "People"), R.id.person_name, "Lin Mei");
		// With no server, the refresh fails with an exception, which shows a dialog with a
		// non-empty message.
		this.server.stop();
		shadowOf(screen).clickMenuItem(R.id.menu_refresh);
		AlertDialog error = waitForDialog(null);
		assertTrue(shadowOf(error).getMessage().length() > 0);
		// A fresh server on the same port answers, but without the page under key 302 its answer
		// is a failed status.
		this.server = new StubServer(this.port);
		JSONObject pages = this.server.data.getJSONObject("pages");
		JSONObject lin = (JSONObject) pages.remove("302");
		// Confirming the error loads again; waitForDialog(error) waits for a dialog other than
		// that one.
		click(error, AlertDialog.BUTTON_POSITIVE);
		// the server's failed status: its suggestion, Retry and Close
		AlertDialog choices = waitForDialog(error);
		assertEquals("News", shadowOf(choices).getItems()[0]);
		assertEquals("Retry", shadowOf(choices).getItems()[1]);
		assertEquals("Close", shadowOf(choices).getItems()[2]);
		lin.getJSONObject("PersonDetail").getJSONObject("Header").getJSONObject("Author").put("Name", "Lin Mei, back");
		pages.put("302", lin);
		// Item 1 is Retry; with the page put back under a changed name, the reload must show that
		// name.
		shadowOf(choices).clickOnItem(1);
		showing(screen, R.id.person_name, "Lin Mei, back");
	}
}
