package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.PersonDetailPageView;
import stubs.StubServer;
import unnamed.ActionItem;

/**
 * Person pages (type 301), reached from the home's Community group.
 */
public class PersonTest extends ServerTestCase {

	/**
	 * The page of screen, once it shows name
	 */
	private static PersonDetailPageView person(Activity screen, final String name) throws Exception {
		final PersonDetailPageView view = (PersonDetailPageView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return PersonDetailPageView.getNameView(view).getText().toString().equals(name);
			}
		});
		return view;
	}

	/**
	 * The title of what a tap on view opens
	 */
	static String opens(Activity screen, View view) throws Exception {
		view.performClick();
		return ((ActionItem) nextIntent(screen).getSerializableExtra("ActionItem")).title;
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void aPersonShowsTheHeaderTilesButtonsAndListAndEachOpensItsAction() throws Exception {
		Activity screen = openTab("Community", "People");
		PersonDetailPageView view = person(screen, "Lin Mei");
		assertEquals("Tea master, Hangzhou", PersonDetailPageView.getSecondLineView(view).getText().toString());
		assertEquals("128 followers", PersonDetailPageView.getThirdLineView(view).getText().toString());
		assertEquals(R.drawable.badge_highlighted, background(PersonDetailPageView.getBadgeView(view)));
		assertEquals("¥98", PersonDetailPageView.getSecondValueView(view).getText().toString());
		assertEquals("Oolong", PersonDetailPageView.getSecondLabelView(view).getText().toString());
		assertEquals(((BaseActivity) screen).screenWidth / 3 - 10, PersonDetailPageView.getThirdItemView(view).getLayoutParams().width);
		// the selected look: the filled button, white text, the save button on
		assertEquals(R.drawable.btn_more_selected, background(PersonDetailPageView.getMoreButton(view)));
		assertEquals(0xFFFFFFFF, PersonDetailPageView.getMoreButton(view).getCurrentTextColor());
		assertTrue(PersonDetailPageView.getSaveButton(view).isEnabled());
		assertEquals("Longjing green tea", opens(screen, PersonDetailPageView.getFirstItemView(view)));
		assertEquals("Gaiwan", opens(screen, PersonDetailPageView.getThirdItemView(view)));
		assertEquals("News", opens(screen, PersonDetailPageView.getMoreButton(view)));
		assertEquals("Guestbook", opens(screen, PersonDetailPageView.getSaveButton(view)));
		assertEquals("Search", opens(screen, PersonDetailPageView.getListMoreView(view)));
		ListView list = PersonDetailPageView.getListView(view);
		assertEquals(2, list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).performClick();
		// a person whose header is not selected
		Activity other = next(screen);
		view = person(other, "Wang Hao");
		assertEquals(R.drawable.badge_normal, background(PersonDetailPageView.getBadgeView(view)));
		assertEquals(View.GONE, PersonDetailPageView.getThirdLineView(view).getVisibility());
		assertEquals(R.drawable.btn_more_normal, background(PersonDetailPageView.getMoreButton(view)));
		assertEquals(0xFFD84A1B, PersonDetailPageView.getMoreButton(view).getCurrentTextColor());
		assertFalse(PersonDetailPageView.getSaveButton(view).isEnabled());
		assertEquals(View.GONE, PersonDetailPageView.getListMoreView(view).getVisibility());
		// the refresh fetches it again
		this.server.data.getJSONObject("pages").getJSONObject("321").getJSONObject("PersonDetail").getJSONObject("Header")
				.getJSONObject("Author").put("Name", "Wang Hao, away");
		shadowOf(other).clickMenuItem(R.id.menu_refresh);
		person(other, "Wang Hao, away");
	}

	@Test
	public void aFailedFetchOffersRetryWhichLoadsAgain() throws Exception {
		Activity screen = openTab("Community", "People");
		PersonDetailPageView view = person(screen, "Lin Mei");
		this.server.stop();
		shadowOf(screen).clickMenuItem(R.id.menu_refresh);
		AlertDialog error = waitForDialog(null);
		assertTrue(shadowOf(error).getMessage().length() > 0);
		this.server = new StubServer(this.port);
		JSONObject pages = this.server.data.getJSONObject("pages");
		JSONObject lin = (JSONObject) pages.remove("302");
		click(error, AlertDialog.BUTTON_POSITIVE);
		// the server's failed status: its suggestion, Retry and Close
		AlertDialog choices = waitForDialog(error);
		assertEquals("News", shadowOf(choices).getItems()[0]);
		assertEquals("Retry", shadowOf(choices).getItems()[1]);
		assertEquals("Close", shadowOf(choices).getItems()[2]);
		lin.getJSONObject("PersonDetail").getJSONObject("Header").getJSONObject("Author").put("Name", "Lin Mei, back");
		pages.put("302", lin);
		shadowOf(choices).clickOnItem(1);
		person(screen, "Lin Mei, back");
	}
}
