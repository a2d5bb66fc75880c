/*
 * Robolectric tests of the my-orders list, its paging, the order detail, logistics and dispute
 * screens, run against the test server whose JSON data each test edits to force refusals, empty
 * pages or repeated disputes. The helpers build list rows fresh from the adapter and join their
 * text views with "|", so one assertion covers several fields of a row. Each test logs in, opens
 * screens by tapping, and polls with waitFor until the server's answers arrive. After each test
 * the app's screens are closed and the payment client's static paid flag is cleared, so the next
 * test starts from the same state.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pay.sdk.PayClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.WeShopFinishView;
import cn.ralrotra.client2320362.view.WeShopMyOrderView;
import stubs.StubServer;
import unnamed.ActionItem;

/**
 * My orders against the stub server: alice has 22 orders (the newest, 22, unpaid; 21 paid, with
 * a remark and three traces), bob none.
 */
public class MyOrdersTest extends ServerTestCase {

	@After
	public void closeScreens() {
		// Closing the screens keeps one test's activities from answering the next test's requests.
		MyApplication.instance.exitApp();
		// The paid flag is static in PayClient, so without this reset a test that sets it would
		// leave later payments paid.
		PayClient.setPaid(false);
	}

	/**
	 * alice's orders from the home's Shop group, their first page there
	 */
	private BaseActivity orders() throws Exception {
		logIn("alice");
		BaseActivity page = (BaseActivity) openTab("Shop", "My orders");
		// 21 rows are the first page of 20 orders plus the load-more row that stands while more
		// pages remain; the paging tests check that row at position 20.
		waitForRows(list(page), 21);
		return page;
	}

	private static ListView list(Activity page) {
		// Takes any Activity because the payment's follow-up screen holds a list with the same id.
		return (ListView) page.findViewById(R.id.orderlist);
	}

	private static void waitForRows(final ListView list, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter is set only after the first answer, so the null check keeps the poll
				// from failing early; waiting for an exact count also waits out a page that is
				// still being appended.
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
	}

	private static View row(ListView list, int position) {
		// Passing null as convertView makes the adapter inflate a new row from its current data,
		// so assertions see the latest state and clicks reach the listeners the adapter sets on
		// that row.
		return list.getAdapter().getView(position, null, list);
	}

	private static String texts(View view, int... ids) {
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			// Each text is followed by "|", so expected strings end with it, as in
			// "Logistics|Dispute|"; an id that is missing or not a TextView throws instead of
			// failing an assertion.
			texts.append(((TextView) view.findViewById(id)).getText()).append("|");
		}
		return texts.toString();
	}

	/**
	 * The screen that tapping the row at position, or its view, opens
	 */
	private static Activity tap(Activity page, int position, int view) throws Exception {
		View row = row(list(page), position);
		(view == 0 ? row : row.findViewById(view)).performClick();
		return next(page);
	}

	@Test
	public void eachOrderShowsItsRowAndWithoutOrdersTheHintGoesHome() throws Exception {
		BaseActivity page = orders();
		assertEquals("My orders", page.getTitle().toString());
		View first = row(list(page), 0);
		// The newest order is unpaid, so its only action is Pay and the second action slot is
		// hidden.
		assertEquals("Ralrotra tea shop|Tea set x1|2026-02-22 10:00|¥2.50|1 items|Pay|",
				texts(first, R.id.title_view, R.id.spec_view, R.id.date_view, R.id.price_view, R.id.count_view, R.id.action_view1));
		assertEquals(View.GONE, first.findViewById(R.id.action_view2).getVisibility());
		// The cover's tag holds the image source, so only the seeded image name is checked.
		assertTrue(String.valueOf(first.findViewById(R.id.order_cover).getTag()).contains("photo.png"));
		// Row 1 is the paid order 21, which gets Logistics and Dispute instead of Pay.
		assertEquals("Logistics|Dispute|", texts(row(list(page), 1), R.id.action_view1, R.id.action_view2));
		MyApplication.instance.exitApp();
		// bob's, from the options' row
		logIn("bob");
		OptionListActivity options = options();
		// Row 5 of the options list is My orders, a second way to reach the same screen.
		row(options, 5).performClick();
		final Activity none = next(options);
		// bob has no orders, so once the answer arrives the empty group replaces the list.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return none.findViewById(R.id.emptygroup).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, list(none).getVisibility());
		none.findViewById(R.id.emptyhint).performClick();
		Intent home = nextIntent(none);
		// Joining class name and flags into one string reports both in a single failure; clear-top
		// with single-top returns to the existing home screen instead of stacking a new one.
		assertEquals(main.class.getName() + "|" + (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
				home.getComponent().getClassName() + "|" + home.getFlags());
	}

	@Test
	public void theEndOfTheListLoadsTheNextPageUntilTheLast() throws Exception {
		BaseActivity page = orders();
		ListView list = list(page);
		// the load-more row while pages remain
		assertEquals(View.VISIBLE, row(list, 20).findViewById(R.id.next_page_loading).getVisibility());
		// Selecting the load-more row reaches the list's end, which asks for page 2; its two
		// orders replace that row, so 20 + 2 = 22 rows.
		list.setSelection(20);
		waitForRows(list, 22);
		// Orders come newest first, so the last row is the oldest order.
		assertEquals("2026-02-01 10:00|", texts(row(list, 21), R.id.date_view));
		list.setSelection(21);
		// Reaching the end of the last page must ask for nothing; the sleep and idle give any such
		// request time to land before the count is checked again.
		Thread.sleep(300);
		idle();
		assertEquals(22, list.getAdapter().getCount());
	}

	@Test
	public void aRefusedNextPageLoadsAgainFromTheEndOfTheList() throws Exception {
		BaseActivity page = orders();
		JSONObject alice = this.server.data.getJSONArray("accounts").getJSONObject(0);
		// Without its token the server refuses alice's requests, so the page-2 request fails with
		// the login message.
		Object token = alice.remove("Token");
		row(list(page), 20).performClick();
		waitForMessage("Please log in with your mobile number");
		alice.put("Token", token);
		// With the token back, reaching the end again must repeat the page-2 request: a refused
		// page does not end the paging.
		list(page).setSelection(20);
		waitForRows(list(page), 22);
		assertEquals("2026-02-01 10:00|", texts(row(list(page), 21), R.id.date_view));
	}

	@Test
	public void theLoadMoreRowShowsWhileItsPageLoadsAndGoesWithAnEmptyPage() throws Exception {
		BaseActivity page = orders();
		final ListView list = list(page);
		ViewGroup parent = list;
		// The loading state is read through WeShopMyOrderView, so the loop climbs from the list
		// through its parents until it reaches that view.
		while (!(parent instanceof WeShopMyOrderView)) {
			parent = (ViewGroup) parent.getParent();
		}
		final WeShopMyOrderView view = (WeShopMyOrderView) parent;
		// the two oldest orders, page 2, are gone meanwhile
		JSONArray orders = this.server.data.getJSONArray("accounts").getJSONObject(0).getJSONArray("Orders");
		// The array runs oldest first, so removing index 0 twice drops the two oldest orders,
		// exactly those on page 2, which now comes back empty.
		orders.remove(0);
		orders.remove(0);
		// the server holds the page's request
		synchronized (this.server) {
			// The lock is held only for this block, so the page request stays pending while the
			// loading state and the visible load-more row are checked.
			list.setSelection(20);
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return WeShopMyOrderView.isLoading(view);
				}
			});
			assertEquals(View.VISIBLE, row(list, 20).findViewById(R.id.next_page_loading).getVisibility());
		}
		// Once the lock is released the empty answer arrives and loading ends.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !WeShopMyOrderView.isLoading(view);
			}
		});
		// An empty page removes the load-more row, leaving only the 20 orders already shown.
		assertEquals(20, list.getCount());
	}

	@Test
	public void aFullLastPageHasNoLoadMoreRow() throws Exception {
		JSONArray seeded = this.server.data.getJSONObject("orders").getJSONArray("alice");
		// Trimming the seeded list to 20 before alice logs in makes the first page both full and
		// the last.
		seeded.remove(0);
		seeded.remove(0);
		logIn("alice");
		BaseActivity page = (BaseActivity) openTab("Shop", "My orders");
		// 20 rows, not 21: with nothing beyond the full page there is no load-more row.
		waitForRows(list(page), 20);
		assertEquals("2026-02-03 10:00|", texts(row(list(page), 19), R.id.date_view));
	}

	@Test
	public void anOrderOpensItsDetailWhoseButtonsOpenTheirActions() throws Exception {
		// Tapping row 1 with view 0 opens order 21's detail.
		final Activity detail = tap(orders(), 1, 0);
		final ListView items = (ListView) detail.findViewById(R.id.orderitem);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The items adapter is set only when the detail's answer arrives.
				return items.getAdapter() != null;
			}
		});
		// Order 21 holds the remark; its two status labels repeat the list's Logistics and Dispute
		// actions.
		assertEquals("Order 21|Gift wrap, please|Paid|¥27.50|Contact the seller|Logistics|Dispute|", detail.getTitle() + "|"
				+ texts(detail.getWindow().getDecorView(), R.id.remark, R.id.orderinfo, R.id.orderamount, R.id.dotn, R.id.firstorderstatuslabel,
						R.id.secondorderstatuslabel));
		View product = row(items, 0);
		assertEquals("Tea set|¥12.50 x3|Paid|Amount: ¥27.50|Logistics|Dispute|", texts(product, R.id.title_text, R.id.subtitle_text,
				R.id.status_text, R.id.amount_text, R.id.action_btn1, R.id.action_btn2));
		assertEquals(View.GONE, product.findViewById(R.id.badge).getVisibility());
		// Row 1 of the items list is the receiver and order summary, not a second product.
		assertEquals("Alice Wang|13800000001|Guangdong Shenzhen Nanshan 8 Keyuan Road|21|2026-02-21 10:00|", texts(row(items, 1), R.id.summary_line1,
				R.id.summary_line2, R.id.summary_line3, R.id.summary_line4, R.id.summary_line5));
		product.findViewById(R.id.action_btn1).performClick();
		// The product's Logistics button starts a screen carrying an ActionItem whose type and
		// parameter string are checked whole.
		ActionItem logistics = (ActionItem) nextIntent(detail).getSerializableExtra("ActionItem");
		assertEquals("244|&itemid=1&OID=21&toUID=2", logistics.type + "|" + logistics.actionParam);
		// dotn, shown as "Contact the seller", starts a screen with its own ActionItem type.
		detail.findViewById(R.id.dotn).performClick();
		assertEquals(240, ((ActionItem) nextIntent(detail).getSerializableExtra("ActionItem")).type);
	}

	@Test
	public void aPaymentFromTheListReloadsItFromPageOne() throws Exception {
		// With the flag set, tapping Pay succeeds.
		PayClient.setPaid(true);
		BaseActivity page = orders();
		list(page).setSelection(20);
		// Loading page 2 first lets the later row count show that the payment sends the list back
		// to one page.
		waitForRows(list(page), 22);
		final Activity payment = tap(page, 0, R.id.action_view1);
		// Row 0 is the unpaid order 22; its Pay hands the payment screen that order's TID and 2 as
		// toUID.
		assertEquals("22|2", payment.getIntent().getStringExtra("TID") + "|" + payment.getIntent().getLongExtra("toUID", 0));
		payment.findViewById(R.id.pay_button).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return payment.isFinishing();
			}
		});
		assertEquals(60235, shadowOf(payment).getResultCode());
		// The payment's result code is handed back to the list, which reloads from page one: 22
		// rows drop back to 21.
		back(payment, page, 60235);
		waitForRows(list(page), 21);
		// the payment opens my orders too, below the finish page
		Activity paid = next(payment);
		ViewGroup orders = (ViewGroup) ((ViewGroup) paid.findViewById(R.id.container)).getChildAt(0);
		// The follow-up screen stacks a finish view above its own orders list in one group, and
		// that list loads page one as well.
		assertTrue(orders.getChildAt(0) instanceof WeShopFinishView && orders.getChildAt(1) == list(paid));
		waitForRows(list(paid), 21);
	}

	@Test
	public void logisticsShowTheTracesNewestFirstAndMarked() throws Exception {
		BaseActivity page = orders();
		Activity logistics = tap(page, 1, R.id.action_view1);
		// The traces list is found by position, the first child of the container's first child.
		final ListView traces = (ListView) ((ViewGroup) ((ViewGroup) logistics.findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return traces.getAdapter() != null;
			}
		});
		assertEquals("Logistics of order 21|3", logistics.getTitle() + "|" + traces.getAdapter().getCount());
		View newest = row(traces, 0);
		assertEquals("17:40|Delivered|Signed by the front desk|", texts(newest, R.id.logistic_time, R.id.logistic_context, R.id.logistic_remark));
		// Only the newest trace has its time drawn in white; older ones use the grey checked
		// below.
		assertEquals(Color.WHITE, ((TextView) newest.findViewById(R.id.logistic_time)).getCurrentTextColor());
		View older = row(traces, 2);
		assertEquals("16:05|Picked up in Hangzhou|", texts(older, R.id.logistic_time, R.id.logistic_context));
		// A trace without a remark hides the remark view.
		assertEquals(View.GONE + "|" + Color.parseColor("#444649"), older.findViewById(R.id.logistic_remark).getVisibility() + "|"
				+ ((TextView) older.findViewById(R.id.logistic_time)).getCurrentTextColor());
		// an order not sent yet has none
		tap(page, 2, R.id.action_view1);
		waitForMessage("This order has not been sent yet");
	}

	private static void send(final Activity argue, String message, final String toast) throws Exception {
		((EditText) argue.findViewById(R.id.argue_message)).setText(message);
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// With toast null, success means the screen finishing; otherwise the given toast
				// must be the latest, so each call waits for its own outcome.
				return toast == null ? argue.isFinishing() : toast.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void aDisputeThatCannotBeSentSaysWhyAndItsProgressCloses() throws Exception {
		final Activity argue = tap(orders(), 1, R.id.action_view2);
		// Stopping the server makes the submit fail; clearing toasts first means the toast awaited
		// below can only come from that failure.
		this.server.stop();
		ShadowToast.reset();
		((EditText) argue.findViewById(R.id.argue_message)).setText("The lid is chipped");
		argue.findViewById(R.id.argue_submit).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		// The failure must close the progress dialog and leave the screen open so the message can
		// be sent again.
		assertFalse(WeShopArgueActivity.getProgressDialog((WeShopArgueActivity) argue).isShowing());
		assertFalse(argue.isFinishing());
		// A new server on the same port replaces the stopped one in the field.
		this.server = new StubServer(this.port);
	}

	@Test
	public void aDisputeIsSentOnceWithAMessageAndBackCloses() throws Exception {
		BaseActivity page = orders();
		Activity argue = tap(page, 1, R.id.action_view2);
		assertEquals("Dispute", argue.getTitle().toString());
		// A message of only a space counts as empty and is refused.
		send(argue, " ", "Please say what went wrong");
		send(argue, "The lid is chipped", null);
		// The Orders array runs oldest first, so index 20 is order 21; the sent message is stored
		// on it as Argue.
		assertEquals("The lid is chipped", this.server.data.getJSONArray("accounts").getJSONObject(0).getJSONArray("Orders").getJSONObject(20).get("Argue"));
		argue = tap(page, 1, R.id.action_view2);
		// A second dispute on the same order is refused.
		send(argue, "Again", "This order is in dispute already");
		argue.findViewById(R.id.argue_back).performClick();
		assertTrue(argue.isFinishing());
		// Refresh: the order has no Dispute now
		shadowOf(page).clickMenuItem(R.id.menu_refresh);
		final ListView list = list(page);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return row(list, 1).findViewById(R.id.action_view2).getVisibility() == View.GONE;
			}
		});
	}
}
