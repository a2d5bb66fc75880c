/*
 * Drives the content list views that a page hosts as the first child of its container, each opened
 * through openTab on the Tea grid group or one of its tabs. rows polls an adapter view until it
 * reports an exact count, row builds one row from the adapter, and opened reads the ActionItem
 * title of the next intent. The tests cover paging, tags and topics, the gallery, a full list with
 * remove, the map and its cards, and a shake view fed a fake accelerometer event. Some change or
 * stop the stub server to reach error dialogs.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.CListGridView;
import cn.ralrotra.client2320362.view.CListMapView;
import cn.ralrotra.client2320362.view.CShakeView;
import unnamed.ActionItem;

/**
 * The content lists, each opened from its tab of the home menu's group of lists.
 */
public class ListsTest extends ServerTestCase {

	private static View page(Activity activity) {
		return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
	}

	/**
	 * The adapter view of id in the page of activity, once it shows count rows
	 */
	private static AdapterView rows(Activity activity, int id, final int count) throws Exception {
		// Looked up inside the hosted page rather than the whole activity, so the id resolves
		// within the list view.
		final AdapterView rows = (AdapterView) page(activity).findViewById(id);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getAdapter() != null && rows.getAdapter().getCount() == count;
			}
		});
		return rows;
	}

	private static View row(AdapterView rows, int position) {
		return rows.getAdapter().getView(position, null, rows);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * The title of the action item that from opens next
	 */
	private static String opened(Activity from) throws Exception {
		return ((ActionItem) nextIntent(from).getSerializableExtra("ActionItem")).title;
	}

	@Test
	public void aGridsTileLoadsItsCategoryPagedAndACellOpensItsDefaultAction() throws Exception {
		Activity grid = openTab("Tea grid", "");
		AdapterView cells = rows(grid, R.id.grid, 2);
		row(cells, 0).performClick();
		// Tapping tile 0 of the 2 category tiles loads that category, 15 cells.
		cells = rows(grid, R.id.grid, 15);
		// the end of the grid appends page 2, the last: no page follows
		for (int i = 0; i < 2; i++) {
			// Selecting the last cell and idling appends the next page, for 17 cells; the second
			// pass adds nothing because page 2 is the last, and the page number stays 2.
			cells.setSelection(cells.getCount() - 1);
			idle();
			rows(grid, R.id.grid, 17);
		}
		assertEquals(2, CListGridView.getPage((CListGridView) page(grid)));
		row(cells, 0).performClick();
		assertEquals("Shop", opened(grid));
		// the action button lists the page's actions
		shadowOf(grid).clickMenuItem(R.id.menu_action);
		assertEquals("Shop", shadowOf((AlertDialog) waitForDialog(null)).getItems()[0]);
	}

	@Test
	public void aFailedGridOffersItsSuggestionsAndRetryAndAFailedFetchRetryOrCancel() throws Exception {
		JSONObject lists = this.server.data.getJSONObject("lists");
		// With list 1201 removed the grid's load fails and offers suggestions, News first, then
		// Retry.
		JSONObject removed = (JSONObject) lists.remove("1201");
		Activity grid = openTab("Tea grid", "");
		AlertDialog choices = waitForDialog(null);
		assertEquals("News", shadowOf(choices).getItems()[0]);
		assertEquals("Retry", shadowOf(choices).getItems()[1]);
		lists.put("1201", removed);
		shadowOf(choices).clickOnItem(1);
		AdapterView cells = rows(grid, R.id.grid, 2);
		this.server.stop();
		// With the server stopped, a cell's fetch fails; the positive button, pressed once a new
		// server runs, retries and shows one cell.
		row(cells, 1).performClick();
		AlertDialog error = waitForDialog(choices);
		assertEquals("Network error", shadowOf(error).getTitle().toString());
		this.server = new stubs.StubServer(this.port);
		click(error, AlertDialog.BUTTON_POSITIVE);
		rows(grid, R.id.grid, 1);
		this.server.stop();
		// Reloading with the server stopped fails again; the negative button cancels and the
		// activity finishes.
		CListGridView.reload((CListGridView) page(grid));
		click(waitForDialog(error), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(grid.isFinishing());
		this.server = new stubs.StubServer(this.port);
	}

	@Test
	public void aPickedTagMarksItsRowAndReloadsTheList() throws Exception {
		for (String tab : new String[] { "Tea tags", "Tea topics" }) {
			Activity grid = openTab("Tea grid", tab);
			// Tea tags shows 3 tags and 3 cells, Tea topics 2 and 2; picking tag 1 cuts the cells
			// to 2 or 1.
			AdapterView tags = rows(grid, R.id.tags, tab.equals("Tea tags") ? 3 : 2);
			rows(grid, R.id.grid, tab.equals("Tea tags") ? 3 : 2);
			assertEquals(R.drawable.tag_new, shadowOf(((ImageView) row(tags, 1).findViewById(R.id.tag)).getDrawable()).getCreatedFromResId());
			row(tags, 1).findViewById(R.id.text).performClick();
			rows(grid, R.id.grid, tab.equals("Tea tags") ? 2 : 1);
			TextView picked = (TextView) row(tags, 1).findViewById(R.id.text);
			// The picked tag's text takes the textdarkcharlock color, and tag 0's color differs
			// from it.
			assertEquals(grid.getResources().getColor(R.color.textdarkcharlock), picked.getCurrentTextColor());
			assertTrue(((TextView) row(tags, 0).findViewById(R.id.text)).getCurrentTextColor() != picked.getCurrentTextColor());
		}
		// the topics of the image-and-text grid load theirs
		final Activity topics = openTab("Tea grid", "Tea topics");
		// Tapping topic 0 loads its content items, the first titled Clay teapot.
		row(rows(topics, R.id.topics, 1), 0).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return CListGridView.getContentItems((CListGridView) page(topics)).toString().length() > 0
						&& ((unnamed.ContentInfo) CListGridView.getContentItems((CListGridView) page(topics)).get(0)).title.equals("Clay teapot");
			}
		});
	}

	@Test
	public void theGalleryShowsImagesAndAGoodsBannerWithItsPricesAndARowOpensItsDefaultAction() throws Exception {
		Activity screen = openTab("Tea grid", "Gallery");
		AdapterView gallery = rows(screen, R.id.list, 2);
		View image = row(gallery, 0);
		assertEquals("Spring harvest", text(image, R.id.gallery_name));
		assertEquals("Picked in the hills of Hangzhou", text(image, R.id.gallery_subtitle));
		image.performClick();
		assertEquals("Shop", opened(screen));
		View banner = row(gallery, 1);
		assertEquals("Dragon Well 250 g", text(banner, R.id.listtitle));
		assertEquals("¥88", text(banner, R.id.listsubtitle));
		TextView original = (TextView) banner.findViewById(R.id.listprice);
		assertEquals("¥120", original.getText().toString());
		// The banner's original price is struck through.
		assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
	}

	@Test
	public void theFullListsRowsShowTheirImageAndActionsAndRemoveDropsTheRow() throws Exception {
		Activity list = openTab("Tea grid", "Reading list");
		AdapterView rows = rows(list, R.id.list, 3);
		View first = row(rows, 0);
		// Neighbouring rows have different background colors, and pressing row 0 turns its
		// background to list_row_pressed.
		int even = ((ColorDrawable) first.getBackground()).getColor();
		assertTrue(even != ((ColorDrawable) row(rows, 1).getBackground()).getColor());
		first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(list.getResources().getColor(R.color.list_row_pressed), ((ColorDrawable) first.getBackground()).getColor());
		// The row's image opens ImageViewerActivity with the image path as SourceID.
		first.findViewById(R.id.listimage).performClick();
		Intent viewer = nextIntent(list);
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("/img/photo.png", viewer.getStringExtra("SourceID"));
		first.performClick();
		assertEquals("About the shop", opened(list));
		((ViewGroup) first.findViewById(R.id.buttons)).getChildAt(0).performClick();
		waitForMessage("Removed from the list");
		rows(list, R.id.list, 2);
		assertEquals("Tea and health", text(row(rows, 0), R.id.listtitle));
		assertEquals(2, this.server.data.getJSONObject("lists").getJSONObject("1205").getJSONArray("Items").length());
	}

	@Test
	public void theMapShowsThePlacesAndTheirCardDials() throws Exception {
		Activity map = openTab("Tea grid", "Our shops");
		ListView places = (ListView) rows(map, R.id.list, 2);
		// The map view holds 4 markers for the 2 listed places, marker 1 titled West Lake shop.
		assertEquals(4, CListMapView.getMapView().markers.size());
		assertEquals("West Lake shop", CListMapView.getMapView().markers.get(1));
		places.performItemClick(null, 0, 0);
		Activity card = next(map);
		assertEquals("West Lake shop", card.getTitle().toString());
		assertEquals("1 Longjing Road, Hangzhou", text(card.getWindow().getDecorView(), R.id.card_address));
		assertEquals("0571-88880001", text(card.getWindow().getDecorView(), R.id.card_subtitle));
		assertEquals("Open 9:00 to 21:00, tastings at weekends", text(card.getWindow().getDecorView(), R.id.card_detail));
		// card_actions dials the card's phone number through ACTION_DIAL.
		card.findViewById(R.id.card_actions).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-88880001", dial.getData().toString());
	}

	@Test
	public void aShakeOpensThePagesActions() throws Exception {
		// The accelerometer is added to the shadow sensor manager before the page opens, and the
		// test then checks that the page's shake detector is registered.
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(sensors);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadow.addSensor(accelerometer);
		final Activity shake = openTab("Tea grid", "Shake");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) shake.findViewById(R.id.shake_text)).getText().toString().startsWith("Shake your phone for");
			}
		});
		assertTrue(shadow.hasListener(CShakeView.getShakeDetector((CShakeView) page(shake))));
		// A reading of 30 on x with 9.8 on z counts as a shake and opens the page's action.
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 30, 0, 9.8f }).build());
		assertEquals("About the shop", opened(shake));
	}
}
