/*
 * Drives the receiver-address screens in Robolectric against the stub server. Helpers reach the
 * address list through the home grid and the Shop tabs, wait for asynchronous loads by polling
 * waitFor, and read rows by building them straight from the adapter. Forms are saved through save,
 * which waits for the form to finish or for a toast, and saved then reads the form's result. The
 * city selector is walked one level at a time with pick, which taps a row and waits for the next
 * screen, and each chosen result is passed back up with back. Tests log in before loading; the
 * first shows the list's failure without a login.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;
import unnamed.ActionItem;
import unnamed.ReceiverAddress;

/**
 * Receiver addresses: the list from the home's Shop group, the add and edit forms, the pick, and
 * the city selector's levels, against the stub server's receivers and city tree.
 */
public class AddressTest extends ServerTestCase {

	/**
	 * The Shop group's "My addresses" page
	 */
	private static BaseActivity openList() throws Exception {
		// Grid position 1 is the Shop group, and the Shop screen's fifth tab (index 4) opens the
		// address list.
		main home = launchHome();
		((GridView) home.findViewById(R.id.groups)).performItemClick(null, 1, 1);
		Activity shop = next(home);
		((LinearLayout) shop.findViewById(R.id.tabs)).getChildAt(4).performClick();
		return (BaseActivity) next(shop);
	}

	private static View page(Activity screen) {
		// Each screen hosts its page view as the first child of the container, so the helpers
		// below look inside it.
		return ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
	}

	/**
	 * The list's rows once count rows have loaded
	 */
	private static ListView rows(final BaseActivity list, final int count) throws Exception {
		// The list fills asynchronously, so the adapter is polled until it exists and holds
		// exactly count rows; a wrong count makes waitFor keep polling.
		final ListView rows = WeShopReceiverAddressMgtView.getListView((WeShopReceiverAddressMgtView) page(list));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getAdapter() != null && rows.getAdapter().getCount() == count;
			}
		});
		return rows;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Taps a row of a list page
	 */
	private static void tap(Activity screen, int row) {
		ListView list = (ListView) ((ViewGroup) page(screen)).getChildAt(0);
		// getView with a null convertView binds a fresh row, and performClick fires that row's own
		// click listener rather than the ListView's item click.
		list.getAdapter().getView(row, null, list).performClick();
	}

	/**
	 * The screen that from starts on a worker thread
	 */
	private static BaseActivity started(final Activity from) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The next level is started off the main thread, so this polls until an intent has
				// been recorded before handing over to next.
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		return (BaseActivity) next(from);
	}

	/**
	 * Taps a city row of the selector and returns the next level
	 */
	private static BaseActivity pick(Activity level, int row) throws Exception {
		tap(level, row);
		return started(level);
	}

	private static String rowText(Activity level, int row) {
		ListView list = (ListView) ((ViewGroup) page(level)).getChildAt(0);
		// Builds the row fresh and reads its list_item text, which is how the breadcrumb and city
		// rows are checked.
		return text(list.getAdapter().getView(row, null, list), R.id.list_item);
	}

	private static void save(final Activity form) throws Exception {
		// The reset keeps an older toast from satisfying the wait below.
		ShadowToast.reset();
		form.findViewById(R.id.receiver_save).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A successful save finishes the form, while a validation failure only shows a
				// toast, so either one ends the wait.
				return form.isFinishing() || ShadowToast.getLatestToast() != null;
			}
		});
	}

	private static ReceiverAddress saved(Activity form) {
		// The form returns its saved receiver in the ReceiverInfo extra, tagged with result code
		// 10003.
		assertEquals(10003, shadowOf(form).getResultCode());
		return (ReceiverAddress) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
	}

	@Test
	public void theListShowsTheReceiversAndALoadFailureOffersRetry() throws Exception {
		// without the shop's login the server refuses
		register();
		// Only the register step runs here, with no login, so the list's load is refused and the
		// failure shows as a dialog.
		openList();
		final AlertDialog[] failed = new AlertDialog[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Scans every shown dialog, because other dialogs may be open as well, and keeps
				// the one whose title matches.
				for (Object dialog : ShadowDialog.getShownDialogs()) {
					if (dialog instanceof AlertDialog && "Receiver addresses".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
						failed[0] = (AlertDialog) dialog;
					}
				}
				return failed[0] != null;
			}
		});
		assertEquals("Please log in with your mobile number", shadowOf(failed[0]).getMessage().toString());
		assertEquals("Retry", failed[0].getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		// The neutral button is Retry, and pressing it dismisses the dialog.
		click(failed[0], DialogInterface.BUTTON_NEUTRAL);
		assertFalse(failed[0].isShowing());
		logIn("alice");
		// After logging in, the list loads the account's two receivers.
		ListView rows = rows(openList(), 2);
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("Alice Wang", text(first, R.id.name_view));
		assertEquals("Guangdong Shenzhen Nanshan 8 Keyuan Road", text(first, R.id.address_view));
		// Only the first receiver carries the select mark, which the second row keeps hidden.
		assertEquals(View.VISIBLE, first.findViewById(R.id.select_address_mark).getVisibility());
		assertEquals(View.GONE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.select_address_mark).getVisibility());
	}

	@Test
	public void addAReceiverWithItsRegionFromTheCitySelector() throws Exception {
		logIn("alice");
		BaseActivity list = openList();
		rows(list, 2);
		WeShopReceiverAddressMgtView.getAddButton((WeShopReceiverAddressMgtView) page(list)).performClick();
		BaseActivity form = (BaseActivity) next(list);
		// Saving an empty form fails with the region toast, so the form stays open.
		save(form);
		assertEquals("Pick the province, the city and the district", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.receiver_region).performClick();
		BaseActivity provinces = started(form);
		// The province level has no breadcrumb, so row 0 is the first province. At the city level
		// row 0 is the province breadcrumb, so row 1 is the first city. At the district level rows
		// 0 and 1 are breadcrumbs, and row 3 is the second district.
		BaseActivity cities = pick(provinces, 0);
		BaseActivity districts = pick(cities, 1);
		assertEquals("Futian", rowText(districts, 3));
		tap(districts, 3);
		// The chosen district is handed back one level at a time, from districts to cities to
		// provinces to the form, with the same code at each step.
		back(districts, cities, 60234);
		back(cities, provinces, 60234);
		back(provinces, form, 60234);
		assertEquals("Guangdong", text(page(form), R.id.receiver_province));
		assertEquals("Shenzhen", text(page(form), R.id.receiver_city));
		assertEquals("Futian", text(page(form), R.id.receiver_district));
		((TextView) form.findViewById(R.id.receiver_name)).setText("Han Meimei");
		((TextView) form.findViewById(R.id.receiver_phone)).setText("13700000004");
		((TextView) form.findViewById(R.id.receiver_zip)).setText("518048");
		((TextView) form.findViewById(R.id.receiver_detail)).setText("5 Fuhua Road");
		save(form);
		assertEquals("Han Meimei", saved(form).name);
		back(form, list, 60234);
		// Returning to the list reloads it, and the new receiver appears third. Its address text
		// joins the province, city, district and detail with spaces.
		ListView rows = rows(list, 3);
		assertEquals("Guangdong Shenzhen Futian 5 Fuhua Road", text(rows.getAdapter().getView(2, null, rows), R.id.address_view));
	}

	@Test
	public void editAReceiverFromItsFilledForm() throws Exception {
		logIn("alice");
		BaseActivity list = openList();
		ListView rows = rows(list, 2);
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.edit_receiver_button).performClick();
		BaseActivity form = (BaseActivity) next(list);
		assertEquals("Li Lei", text(page(form), R.id.receiver_name));
		assertEquals("13900000003", text(page(form), R.id.receiver_phone));
		assertEquals("310013", text(page(form), R.id.receiver_zip));
		// The form splits the stored address into its province, city and district fields.
		assertEquals("Zhejiang Hangzhou Xihu", text(page(form), R.id.receiver_province) + " " + text(page(form), R.id.receiver_city) + " "
				+ text(page(form), R.id.receiver_district));
		assertEquals("1 Lingyin Road", text(page(form), R.id.receiver_detail));
		((TextView) form.findViewById(R.id.receiver_detail)).setText("3 Lingyin Road");
		save(form);
		// The saved receiver keeps id 2, the id of the row that was edited.
		assertEquals(2, saved(form).id);
		back(form, list, 60234);
		// The row is re-read inside the poll, because the list reloads after the form returns.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView rows = WeShopReceiverAddressMgtView.getListView((WeShopReceiverAddressMgtView) page(list));
				return text(rows.getAdapter().getView(1, null, rows), R.id.address_view).equals("Zhejiang Hangzhou Xihu 3 Lingyin Road");
			}
		});
		JSONObject alice = this.server.data.getJSONArray("accounts").getJSONObject(0);
		// The account still holds two receivers, so the edit replaced the entry rather than adding
		// one.
		assertEquals(2, alice.getJSONArray("Receivers").length());
	}

	@Test
	public void aShortAddressFillsTheFormWithTheLeadingParts() throws Exception {
		// The second receiver's Address is cut down to only its three region words.
		this.server.data.getJSONObject("receivers").getJSONArray("alice").getJSONObject(1).put("Address", "Zhejiang Hangzhou Xihu");
		logIn("alice");
		BaseActivity list = openList();
		ListView rows = rows(list, 2);
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.edit_receiver_button).performClick();
		BaseActivity form = (BaseActivity) next(list);
		// The three words fill the province, city and district fields, the detail field stays
		// empty (the empty field between the bars), and the name is unaffected.
		assertEquals("Zhejiang|Hangzhou|Xihu||Li Lei", text(page(form), R.id.receiver_province) + "|" + text(page(form), R.id.receiver_city) + "|"
				+ text(page(form), R.id.receiver_district) + "|" + text(page(form), R.id.receiver_detail) + "|" + text(page(form), R.id.receiver_name));
	}

	/**
	 * alice's add form (211), its region tapped: the provinces
	 */
	private BaseActivity regions() throws Exception {
		// Builds the form directly from an ActionItem of type 211 instead of going through the
		// home, then opens the city selector.
		logIn("alice");
		ActionItem add = new ActionItem();
		add.type = 211;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", add);
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		form.findViewById(R.id.receiver_region).performClick();
		return started(form);
	}

	@Test
	public void aCityWithoutDistrictsSaysSo() throws Exception {
		// Ningbo has none
		this.server.data.getJSONObject("cities").remove("1202");
		// The second province's cities: row 0 is the breadcrumb, so row 2 is the second city,
		// whose district entry the test removed.
		BaseActivity cities = pick(regions(), 1);
		tap(cities, 2);
		waitForMessage("This area has no smaller areas.");
	}

	@Test
	public void pickAReceiverClosesTheListWithIt() throws Exception {
		logIn("alice");
		BaseActivity list = openList();
		ListView rows = rows(list, 2);
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.select_button).performClick();
		// Selecting a row closes the list at once with code 10002 and hands back the chosen
		// receiver in the ReceiverInfo extra.
		assertTrue(list.isFinishing());
		assertEquals(10002, shadowOf(list).getResultCode());
		ReceiverAddress picked = (ReceiverAddress) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(2, picked.id);
		assertEquals("13900000003", picked.phone);
	}

	@Test
	public void theBreadcrumbRowsGoBackOneLevelOrToTheTop() throws Exception {
		BaseActivity provinces = regions();
		BaseActivity cities = pick(provinces, 1);
		assertEquals("Zhejiang", rowText(cities, 0));
		BaseActivity districts = pick(cities, 2);
		// At the district level the first three rows are the province and city breadcrumbs,
		// followed by the first district.
		assertEquals("Zhejiang Ningbo Haishu", rowText(districts, 0) + " " + rowText(districts, 1) + " " + rowText(districts, 2));
		// level 2: the city's row goes back one level
		tap(districts, 1);
		assertTrue(districts.isFinishing());
		back(districts, cities, 60234);
		assertFalse(cities.isFinishing());
		// the province's row goes back to the top
		districts = pick(cities, 1);
		tap(districts, 0);
		back(districts, cities, 60234);
		// The province breadcrumb makes cities finish as well, once the districts level returns,
		// so control falls back to provinces.
		assertTrue(cities.isFinishing());
		back(cities, provinces, 60234);
		assertFalse(provinces.isFinishing());
		// level 1: the province's row goes back to the top
		cities = pick(provinces, 0);
		tap(cities, 0);
		assertTrue(cities.isFinishing());
		// At the top level, leaving returns RESULT_CANCELED, since no district was picked.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cities).getResultCode());
	}
}
