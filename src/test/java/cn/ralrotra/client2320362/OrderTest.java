/*
 * Robolectric tests of buying the Tea set: the order form's fields and total, the quantity dialog,
 * choosing a receiver, the submit, the payment screen and the finish page. Each test logs in,
 * opens the item from the home's Shop group and taps Buy, then checks both the screens and the
 * server's JSON, such as the last order appended to an account or the item's stock. Server data is
 * edited mid-test to force branches: an empty balance so the order waits for payment, zero stock,
 * or a stopped server. PayClient's static paid flag picks the payment's answer and is cleared
 * after each test.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pay.sdk.PayClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;
import stubs.StubServer;
import unnamed.ActionItem;

/**
 * The order form of the shop item "Tea set" (¥12.50, 20 in stock, its shop's coupon ¥20 from ¥200
 * and shipping ¥10), reached by its Buy; the submit, the payment and the finish page. alice has two
 * receivers and a balance of ¥50, which pays the orders it covers; bob has no receiver.
 */
public class OrderTest extends ServerTestCase {

	/**
	 * The screens close, so that the item's gallery turns no more; payments are unpaid again.
	 */
	@After
	public void closeScreens() {
		MyApplication.instance.exitApp();
		PayClient.setPaid(false);
	}

	/**
	 * user's order form of the Tea set, from the home's Shop group
	 */
	private Activity openForm(String user) throws Exception {
		logIn(user);
		// The item screen is used only once its title view reads "Tea set", so Buy is tapped on a
		// loaded item.
		Activity item = showing(openTab("Shop", "Tea set"), R.id.detail_title, "Tea set");
		item.findViewById(R.id.detail_buy).performClick();
		return next(item);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * The quantity dialog, its count typed, then OK
	 */
	private static void quantity(Activity form, String count) {
		form.findViewById(R.id.order_quantity).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) ((ViewGroup) dialog.findViewById(R.id.quantity_range)).getChildAt(1)).setText(count);
		dialog.findViewById(R.id.quantity_ok).performClick();
	}

	private static ActionItem item(Intent intent) {
		return (ActionItem) intent.getSerializableExtra("ActionItem");
	}

	private JSONObject lastOrder(int account) throws Exception {
		JSONObject user = this.server.data.getJSONArray("accounts").getJSONObject(account);
		// New orders are appended, so the last entry is the newest.
		return user.getJSONArray("Orders").getJSONObject(user.getJSONArray("Orders").length() - 1);
	}

	/**
	 * alice's form submitted, with her balance emptied first when the order is to wait for its
	 * payment
	 */
	private void submit(Activity form, boolean pay) throws Exception {
		if (pay) {
			// With a zero balance the order cannot be paid from it, so the submit leads to the
			// payment screen.
			this.server.data.getJSONArray("accounts").getJSONObject(0).put("Balance", 0);
		}
		form.findViewById(R.id.order_submit).performClick();
	}

	@Test
	public void theFormShowsTheItemItsQuantityTheDefaultReceiverAndTheTotal() throws Exception {
		Activity form = openForm("alice");
		assertEquals("Order|Tea set|¥12.50|1", form.getTitle() + "|" + text(form, R.id.order_item_title) + "|" + text(form, R.id.order_item_price) + "|"
				+ text(form, R.id.order_quantity));
		assertEquals("Alice Wang|13800000001|Guangdong Shenzhen Nanshan 8 Keyuan Road",
				text(form, R.id.order_receiver_name) + "|" + text(form, R.id.order_receiver_phone) + "|" + text(form, R.id.order_receiver_address));
		// For 1: 12.50 + 10 shipping = 22.50; at ¥12.50 the coupon's ¥200 floor is not reached, so
		// the discount is 0.
		assertEquals("Express ¥10.00|Discount: -¥0.00|¥22.50", text(form, R.id.order_delivery) + "|" + text(form, R.id.order_discount) + "|"
				+ text(form, R.id.order_total));
		// Tapping the item row opens the item again.
		assertEquals("Tea set", PersonTest.opens(form, form.findViewById(R.id.order_item)));
	}

	@Test
	public void theQuantityIsCappedAtTheStockAndOkRecomputesTheTotal() throws Exception {
		Activity form = openForm("alice");
		form.findViewById(R.id.order_quantity).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("20", ((TextView) dialog.findViewById(R.id.quantity_stock)).getText().toString());
		EditText count = (EditText) ((ViewGroup) dialog.findViewById(R.id.quantity_range)).getChildAt(1);
		// 25 is over the stock of 20: a toast shows and the field falls back to 20 before OK.
		count.setText("25");
		assertEquals("库存不足|20", ShadowToast.getTextOfLatestToast() + "|" + count.getText());
		dialog.findViewById(R.id.quantity_ok).performClick();
		// 12.50 × 20 − the form's discount (none below ¥200) + 10
		assertEquals("20|¥260.00", text(form, R.id.order_quantity) + "|" + text(form, R.id.order_total));
		// For 3: 37.50 + 10 = 47.50.
		quantity(form, "3");
		assertEquals("3|¥47.50", text(form, R.id.order_quantity) + "|" + text(form, R.id.order_total));
		// Cancel keeps the quantity
		form.findViewById(R.id.order_quantity).performClick();
		count.setText("5");
		dialog.findViewById(R.id.quantity_cancel).performClick();
		assertEquals("3|¥47.50", text(form, R.id.order_quantity) + "|" + text(form, R.id.order_total));
		// past ¥200 again, the submit charges what the form shows: its own discount, none
		quantity(form, "20");
		// For 20: 250 + 10 = 260; the server stores that total although 250 is past the ¥200
		// floor.
		submit(form, false);
		nextIntent(form);
		// The server's Total has no currency sign, hence the prefix.
		assertEquals(text(form, R.id.order_total), "¥" + lastOrder(0).get("Total"));
	}

	@Test
	public void withoutReceiversTheAddFormOpensElseThePickedOneFillsTheForm() throws Exception {
		Activity bobs = openForm("bob");
		// bob has no receivers, so the form shows its empty receiver state.
		assertEquals(View.VISIBLE, bobs.findViewById(R.id.order_receiver_empty).getVisibility());
		bobs.findViewById(R.id.order_receiver_bar).performClick();
		Intent add = nextIntent(bobs);
		assertEquals(211, item(add).type);
		// IsFirst tells the add form it opens for a first receiver.
		assertTrue(add.getBooleanExtra("IsFirst", false));
		MyApplication.instance.exitApp();
		Activity form = openForm("alice");
		form.findViewById(R.id.order_receiver_bar).performClick();
		BaseActivity list = (BaseActivity) next(form);
		final ListView rows = WeShopReceiverAddressMgtView.getListView((WeShopReceiverAddressMgtView) ((ViewGroup) list.findViewById(R.id.container)).getChildAt(0));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getAdapter() != null && rows.getAdapter().getCount() == 2;
			}
		});
		// Selecting row 1 picks the second of alice's two receivers.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.select_button).performClick();
		// The pick is handed back to the form with result 60234, filling its receiver fields.
		back(list, form, 60234);
		assertEquals("Li Lei|13900000003", text(form, R.id.order_receiver_name) + "|" + text(form, R.id.order_receiver_phone));
		((EditText) form.findViewById(R.id.order_remark)).setText("To Hangzhou");
		submit(form, false);
		nextIntent(form);
		// The order stores the picked receiver's id and the typed remark.
		assertEquals("2|To Hangzhou", lastOrder(0).get("ReceiverId") + "|" + lastOrder(0).get("Remark"));
	}

	@Test
	public void aSubmitOpensMyOrdersOrThePaymentAndTheOrderStaysOnTheServer() throws Exception {
		Activity form = openForm("alice");
		((EditText) form.findViewById(R.id.order_remark)).setText("Ring twice");
		// The ¥50 balance covers 22.50, so the order is paid at once and my orders opens.
		submit(form, false);
		Intent done = nextIntent(form);
		assertEquals(200003, item(done).type);
		assertTrue(done.getBooleanExtra("buyok", false));
		JSONObject order = lastOrder(0);
		// Paid is true, and the stock drops from 20 to 19.
		assertEquals("1|22.50|true|Ring twice|19", order.get("BuyCount") + "|" + order.get("Total") + "|" + order.get("Paid") + "|" + order.get("Remark") + "|"
				+ this.server.data.getJSONObject("shopItems").getJSONObject("items").getJSONObject("1").get("Stock"));
		// the same form again, then a new one, whose order the balance no longer covers
		form.findViewById(R.id.order_submit).performClick();
		waitForMessage("This order has been submitted already");
		MyApplication.instance.exitApp();
		form = openForm("alice");
		// Emptying the balance leaves this order unpaid, so the payment screen opens.
		submit(form, true);
		Intent pay = nextIntent(form);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// The TID must be the one of the order the server just appended.
		assertEquals(lastOrder(0).get("TID") + "|2", pay.getStringExtra("TID") + "|" + pay.getLongExtra("toUID", 0));
		assertEquals(false, lastOrder(0).get("Paid"));
	}

	@Test
	public void withoutAReceiverOrStockTheFormSaysSo() throws Exception {
		Activity bobs = openForm("bob");
		bobs.findViewById(R.id.order_submit).performClick();
		waitForMessage("请填写收货地址！");
		MyApplication.instance.exitApp();
		Activity form = openForm("alice");
		// Stock is set to 0 after the form loaded it as 20, so only the server's check can refuse
		// the submit.
		this.server.data.getJSONObject("shopItems").getJSONObject("items").getJSONObject("1").put("Stock", 0);
		form.findViewById(R.id.order_submit).performClick();
		waitForMessage("Only 0 left in stock");
	}

	@Test
	public void aSubmitThatFailsSaysSoAndOpensNothing() throws Exception {
		Activity form = openForm("alice");
		this.server.stop();
		form.findViewById(R.id.order_submit).performClick();
		// Read right after the click, the latest dialog is the loading one shown during the
		// request.
		Dialog loading = ShadowDialog.getLatestDialog();
		// With the server stopped the request fails, and the error alert follows the loading
		// dialog.
		AlertDialog error = waitForDialog(loading);
		assertTrue(shadowOf(error).getMessage().length() > 0);
		assertFalse(loading.isShowing());
		// peek leaves the started-activity queue as it is; nothing may have been started.
		assertNull(shadowOf(form).peekNextStartedActivity());
		// A new server on the same port replaces the stopped one in the field.
		this.server = new StubServer(this.port);
	}

	/**
	 * alice's order's payment screen, Pay tapped
	 */
	private Activity pay() throws Exception {
		Activity form = openForm("alice");
		submit(form, true);
		Activity payment = next(form);
		payment.findViewById(R.id.pay_button).performClick();
		return payment;
	}

	@Test
	public void anUnpaidAnswerSaysSoAndPayLaterOpensMyOrdersUnpaid() throws Exception {
		// The paid flag is false here, so the payment answers unpaid.
		Activity payment = pay();
		waitForMessage("The payment was cancelled.");
		payment.findViewById(R.id.pay_later).performClick();
		// Pay later asks for confirmation; its positive button leaves the order unpaid.
		click(waitForMessage(payment.getString(R.string.pay_later_confirm)), AlertDialog.BUTTON_POSITIVE);
		Intent orders = nextIntent(payment);
		assertEquals(200003, item(orders).type);
		assertEquals(false, orders.getBooleanExtra("buyok", true));
		// The screen closes with result 1 while the server still has the order unpaid.
		assertEquals("1|true|false", shadowOf(payment).getResultCode() + "|" + payment.isFinishing() + "|" + lastOrder(0).get("Paid"));
	}

	@Test
	public void aPaymentSetPaidOpensMyOrdersPaid() throws Exception {
		// With the flag set, Pay succeeds and the screen goes on to my orders with buyok true.
		PayClient.setPaid(true);
		Activity payment = pay();
		Intent orders = nextIntent(payment);
		assertEquals(200003, item(orders).type);
		assertTrue(orders.getBooleanExtra("buyok", false));
		assertEquals("1|true", shadowOf(payment).getResultCode() + "|" + payment.isFinishing());
	}

	@Test
	public void theFinishPageGoesHomeAndBuysTheLastOrderAgainWithTheCouponFromItsAmount() throws Exception {
		Activity form = openForm("alice");
		// 16 × 12.50 = 200, exactly the coupon's floor.
		quantity(form, "16");
		// A ¥500 balance covers 200 + 10 = 210, so the submit pays the order at once.
		this.server.data.getJSONArray("accounts").getJSONObject(0).put("Balance", 500);
		submit(form, false);
		Activity finish = next(form);
		finish.findViewById(R.id.finish_home).performClick();
		Intent home = nextIntent(finish);
		assertEquals(main.class.getName() + "|" + (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
				home.getComponent().getClassName() + "|" + home.getFlags());
		// Buying again reopens the form with the last order's item and quantity.
		finish.findViewById(R.id.finish_submit).performClick();
		Activity again = next(finish);
		assertEquals("232|Tea set|16", item(again.getIntent()).type + "|" + text(again, R.id.order_item_title) + "|" + text(again, R.id.order_quantity));
		// 12.50 × 16 reaches ¥200: − 20 + 10; the order itself was charged its form's total, the
		// form opened for 1 without the coupon
		assertEquals("Discount: -¥20.00|¥190.00|210.00", text(again, R.id.order_discount) + "|" + text(again, R.id.order_total) + "|" + lastOrder(0).get("Total"));
	}
}
