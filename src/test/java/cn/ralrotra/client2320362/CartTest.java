/*
 * Drives the cart and checkout screens in Robolectric against the stub server. The tests edit the
 * server's data before or during a run to shape what the screens load. openCart reaches the cart
 * through the tab labelled My cart and waits for its rows. row binds a fresh view from the
 * adapter, so assertions don't depend on which children are laid out. delete scrolls the row into
 * view, idles the main looper past the fade and confirms the dialog; waitForDelete keeps idling
 * until the adapter has shrunk. Cart rows put each shop's header before that shop's items, so row
 * positions count the headers.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.WeShopCartView;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;
import unnamed.ActionItem;

/**
 * The cart from the home's Shop group and its checkout, against the stub server's carts: alice's
 * holds items of two shops, bob's one item.
 */
public class CartTest extends ServerTestCase {

	@Before
	public void noNotices() throws Exception {
		this.server.data.put("notices", new JSONArray());
	}

	/**
	 * The Shop group's "My cart" page, once rows rows have loaded
	 */
	private static BaseActivity openCart(int rows) throws Exception {
		// Grid position 1 is the Shop group.
		main home = launchHome();
		((GridView) home.findViewById(R.id.groups)).performItemClick(null, 1, 1);
		Activity shop = next(home);
		LinearLayout tabs = (LinearLayout) shop.findViewById(R.id.tabs);
		// The cart tab is found by its label rather than by its index, so a change in the tab
		// order doesn't affect it.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if ("My cart".equals(((Button) tabs.getChildAt(i)).getText().toString())) {
				tabs.getChildAt(i).performClick();
			}
		}
		BaseActivity cart = (BaseActivity) next(shop);
		waitForRows(cart, R.id.cart_list, rows);
		return cart;
	}

	private static ListView waitForRows(final Activity screen, int listId, final int rows) throws Exception {
		return waitForRows((ListView) screen.findViewById(listId), rows);
	}

	private static ListView waitForRows(final ListView list, final int rows) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Rows load asynchronously. The poll ends only when the adapter exists and holds
				// exactly the expected count.
				return list.getAdapter() != null && list.getAdapter().getCount() == rows;
			}
		});
		return list;
	}

	private static View row(Activity screen, int listId, int position) {
		return row((ListView) screen.findViewById(listId), position);
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int image(View view, int id) {
		// The shadow drawable records the resource id it was created from, which lets a check
		// image be compared with R.drawable values.
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static void check(Activity cart, int position) {
		row(cart, R.id.cart_list, position).findViewById(R.id.cart_check).performClick();
	}

	/**
	 * Deletes the row at position after the confirm; its row fades out.
	 */
	private static void delete(Activity cart, int position) throws Exception {
		ListView list = (ListView) cart.findViewById(R.id.cart_list);
		// setSelection scrolls the row into the laid-out children, and the idle lets the layout
		// settle. The child index is then the position minus the first visible position.
		list.setSelection(position);
		fadeOut();
		list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.cart_delete).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Delete this item from your cart?", shadowOf(confirm).getMessage().toString());
		click(confirm, DialogInterface.BUTTON_POSITIVE);
	}

	private static void fadeOut() {
		// Advances the main looper's clock by 600 ms, long enough for the row's fade-out animation
		// to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/**
	 * Waits for the deleted row to fade out and go, leaving rows rows.
	 */
	private static void waitForDelete(Activity cart, final int rows) throws Exception {
		final ListView list = (ListView) cart.findViewById(R.id.cart_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Each poll advances the clock again, so the fade completes and the adapter drops
				// the row.
				fadeOut();
				return list.getAdapter().getCount() == rows;
			}
		});
	}

	@Test
	public void theCartShowsTheShopsItemsAndTheCheckedTotal() throws Exception {
		logIn("alice");
		// Five rows: the first shop's header, its two items, the second shop's header, and its one
		// item.
		BaseActivity cart = openCart(5);
		assertEquals("Ralrotra tea shop", text(row(cart, R.id.cart_list, 0), R.id.cart_shop));
		// A header row shows the shop name and hides the item title.
		assertEquals(View.GONE, row(cart, R.id.cart_list, 0).findViewById(R.id.cart_title).getVisibility());
		View tea = row(cart, R.id.cart_list, 1);
		assertEquals("Longjing green tea", text(tea, R.id.cart_title));
		assertEquals("250 g tin", text(tea, R.id.cart_spec));
		assertEquals("¥128.00", text(tea, R.id.cart_price));
		assertEquals("x1", text(tea, R.id.cart_quantity));
		assertEquals("Green Leaf Tea", text(row(cart, R.id.cart_list, 3), R.id.cart_shop));
		// 362.00 is the sum of all three checked items: 128 + 136 + 98.
		assertEquals("362.00", text(cart.findViewById(R.id.cart_top_bar).getRootView(), R.id.cart_total));
		assertEquals(R.drawable.check_all_on, image(cart.getWindow().getDecorView(), R.id.cart_check_all));
	}

	@Test
	public void checksMoveTheTotalAndTheCheckAllImage() throws Exception {
		logIn("alice");
		BaseActivity cart = openCart(5);
		WeShopCartView view = (WeShopCartView) ((ViewGroup) cart.findViewById(R.id.container)).getChildAt(0);
		View decor = cart.getWindow().getDecorView();
		// an item alone: its shop's header and the check-all go off
		check(cart, 1);
		// Unchecking the first item gives 362 - 128 = 234, and because its shop is no longer fully
		// checked, the header's check turns off too.
		assertEquals("234.00", text(decor, R.id.cart_total));
		assertEquals(R.drawable.check_all_off, image(decor, R.id.cart_check_all));
		assertEquals(R.drawable.check_all_off, image(row(cart, R.id.cart_list, 0), R.id.cart_check));
		// the header checks its items: only the unchecked one is added
		check(cart, 0);
		assertEquals("362.00", text(decor, R.id.cart_total));
		assertEquals(R.drawable.check_all_on, image(decor, R.id.cart_check_all));
		assertEquals(R.drawable.check_all_on, image(row(cart, R.id.cart_list, 1), R.id.cart_check));
		check(cart, 0);
		// The second header tap unchecks both of that shop's items, leaving only the last item:
		// 362 - 128 - 136 = 98.
		assertEquals("98.00", text(decor, R.id.cart_total));
		assertEquals(R.drawable.check_all_off, image(row(cart, R.id.cart_list, 2), R.id.cart_check));
		// checkStates is keyed by row position, and row 4, the other shop's item, stays checked.
		assertEquals(Boolean.TRUE, view.checkStates.get(4));
		// check-all checks everything, then nothing
		decor.findViewById(R.id.cart_check_all).performClick();
		assertEquals("362.00", text(decor, R.id.cart_total));
		decor.findViewById(R.id.cart_check_all).performClick();
		assertEquals("0.00", text(decor, R.id.cart_total));
		assertEquals(R.drawable.check_all_off, image(row(cart, R.id.cart_list, 4), R.id.cart_check));
	}

	@Test
	public void deletedItemsLeaveTheCartAndTheServer() throws Exception {
		logIn("alice");
		BaseActivity cart = openCart(5);
		View decor = cart.getWindow().getDecorView();
		// Unchecking the last item first leaves 264. Deleting the checked item at row 2 (136) then
		// leaves 128.
		check(cart, 4);
		delete(cart, 2);
		waitForDelete(cart, 4);
		assertEquals("128.00", text(decor, R.id.cart_total));
		// an unchecked item: the total stays; its shop goes with it
		delete(cart, 3);
		waitForDelete(cart, 2);
		assertEquals("128.00", text(decor, R.id.cart_total));
		assertEquals("Longjing green tea", text(row(cart, R.id.cart_list, 1), R.id.cart_title));
		// opened again
		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, cart.getIntent()).setup().get();
		waitForRows(again, R.id.cart_list, 2);
		// the server no longer has the item: its message, and the row stays
		JSONObject alice = this.server.data.getJSONArray("accounts").getJSONObject(0);
		// Emptying the server's Items for the first shop makes the next delete fail on the server
		// side.
		alice.getJSONArray("Cart").getJSONObject(0).put("Items", new JSONArray());
		delete(again, 1);
		waitForMessage("The item is no longer in your cart");
		assertEquals(2, ((ListView) again.findViewById(R.id.cart_list)).getAdapter().getCount());
	}

	@Test
	public void tappingAnItemOpensItsAction() throws Exception {
		logIn("alice");
		final BaseActivity cart = openCart(5);
		// Row 4 is an item row, and tapping it starts a screen that carries that item's
		// ActionItem.
		row(cart, R.id.cart_list, 4).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(cart).peekNextStartedActivity() != null;
			}
		});
		ActionItem opened = (ActionItem) shadowOf(cart).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("Oolong tea", opened.title);
		assertEquals(202, opened.actionId);
	}

	@Test
	public void checkoutShowsTheReceiverTheShopsTotalsAndKeepsTheNote() throws Exception {
		// Li Lei, the second, is alice's default receiver
		JSONArray receivers = this.server.data.getJSONObject("receivers").getJSONArray("alice");
		// Moving the default flag to the second receiver makes checkout preselect that receiver.
		receivers.getJSONObject(0).put("IsDefault", false);
		receivers.getJSONObject(1).put("IsDefault", true);
		logIn("alice");
		BaseActivity cart = openCart(5);
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity checkout = (BaseActivity) next(cart);
		waitForRows(checkout, R.id.cartlist, 5);
		View decor = checkout.getWindow().getDecorView();
		assertEquals("Confirm the order", checkout.getTitle().toString());
		assertEquals("Receiver: Li Lei  Zhejiang Hangzhou Xihu 1 Lingyin Road", text(decor, R.id.useraddress));
		assertEquals("13900000003", text(decor, R.id.userphonenumber));
		// the tea shop: 264.00 + 10.00 shipping - 20.00 coupon, its delivery and promotions after its last item
		assertEquals("¥254.00", text(row(checkout, R.id.cartlist, 0), R.id.cart_group_total));
		// A shop's details (delivery, promotion, coupons) sit under its last item, so for the
		// first shop they are on row 2.
		ViewGroup details = (ViewGroup) row(checkout, R.id.cartlist, 2).findViewById(R.id.cart_details);
		assertEquals(3, details.getChildCount());
		assertEquals("Delivery：Express ¥10.00", text(details.getChildAt(0), R.id.rowname) + " " + text(details.getChildAt(0), R.id.rowvalue));
		assertEquals("¥20 off from ¥200 -¥20.00", text(details.getChildAt(1), R.id.rowname) + " " + text(details.getChildAt(1), R.id.rowvalue));
		assertEquals("Coupons available", text(details.getChildAt(2), R.id.rowvalue));
		assertEquals("¥98.00", text(row(checkout, R.id.cartlist, 3), R.id.cart_group_total));
		details = (ViewGroup) row(checkout, R.id.cartlist, 4).findViewById(R.id.cart_details);
		assertEquals("Free shipping", text(details.getChildAt(0), R.id.rowvalue));
		// 352.00 is the first shop's 254.00 plus the second shop's 98.00.
		assertEquals("¥352.00", text(decor, R.id.cart_total));
		// the note
		decor.findViewById(R.id.cart_note).performClick();
		AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(note).getView()).setText("Ring twice");
		click(note, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Ring twice", text(decor, R.id.cart_note));
		// the address bar picks another receiver
		decor.findViewById(R.id.selectaddressbar).performClick();
		BaseActivity list = (BaseActivity) next(checkout);
		WeShopReceiverAddressMgtView picker = (WeShopReceiverAddressMgtView) ((ViewGroup) list.findViewById(R.id.container)).getChildAt(0);
		// The picker's rows are loaded asynchronously, so they are awaited before the first
		// receiver is selected.
		row(waitForRows(WeShopReceiverAddressMgtView.getListView(picker), 2), 0).findViewById(R.id.select_button).performClick();
		back(list, checkout, 60234);
		assertEquals("Receiver: Alice Wang  Guangdong Shenzhen Nanshan 8 Keyuan Road", text(decor, R.id.useraddress));
		// Changing the receiver leaves the note as it was.
		assertEquals("Ring twice", text(decor, R.id.cart_note));
	}

	@Test
	public void theCheckoutPlacesAnOrderAShopThatThePaymentTakesAndTheItemsLeaveTheCart() throws Exception {
		logIn("alice");
		BaseActivity cart = openCart(5);
		// the Gaiwan stays in the cart
		check(cart, 2);
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity checkout = (BaseActivity) next(cart);
		waitForRows(checkout, R.id.cartlist, 4);
		checkout.findViewById(R.id.cart_submit).performClick();
		Activity payment = next(checkout);
		JSONArray orders = this.server.data.getJSONArray("accounts").getJSONObject(0).getJSONArray("Orders");
		// Each shop gets its own order, and the payment screen receives the TIDs of the last two
		// orders, joined with a comma.
		assertEquals(orders.getJSONObject(orders.length() - 2).get("TID") + "," + orders.getJSONObject(orders.length() - 1).get("TID"),
				payment.getIntent().getStringExtra("TID"));
		// the payment of both: the stand-in answers unpaid
		payment.findViewById(R.id.pay_button).performClick();
		waitForMessage("The payment was cancelled.");
		payment.findViewById(R.id.pay_later).performClick();
		click(waitForMessage(payment.getString(R.string.pay_later_confirm)), AlertDialog.BUTTON_POSITIVE);
		ListView list = waitForRows(next(payment), R.id.orderlist, 21);
		assertEquals("Green Leaf Tea Oolong tea x1 ¥98.00", text(row(list, 0), R.id.title_view) + " " + text(row(list, 0), R.id.spec_view) + " "
				+ text(row(list, 0), R.id.price_view));
		// 138.00 equals the 128.00 item plus the 10.00 delivery. The 20 off doesn't apply, because
		// 128 is below its 200 threshold.
		assertEquals("Ralrotra tea shop Longjing green tea x1 ¥138.00", text(row(list, 1), R.id.title_view) + " " + text(row(list, 1), R.id.spec_view) + " "
				+ text(row(list, 1), R.id.price_view));
		// Reopening the cart shows that only the unchecked item is left, beneath its shop's
		// header.
		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, cart.getIntent()).setup().get();
		assertEquals("Gaiwan", text(row(waitForRows(again, R.id.cart_list, 2), 1), R.id.cart_title));
	}

	@Test
	public void withoutReceiversTheCheckoutHintsAndTheLastDeleteEmptiesTheCart() throws Exception {
		logIn("bob");
		BaseActivity cart = openCart(2);
		View decor = cart.getWindow().getDecorView();
		// nothing checked: the server's message
		decor.findViewById(R.id.cart_check_all).performClick();
		cart.findViewById(R.id.cart_checkout).performClick();
		next(cart);
		waitForMessage("Check the items you want to buy");
		decor.findViewById(R.id.cart_check_all).performClick();
		cart.findViewById(R.id.cart_checkout).performClick();
		BaseActivity checkout = (BaseActivity) next(cart);
		waitForRows(checkout, R.id.cartlist, 2);
		// This account has no receivers, so checkout shows the hint in place of the address.
		assertEquals(View.VISIBLE, checkout.findViewById(R.id.addresshint).getVisibility());
		assertEquals(View.GONE, checkout.findViewById(R.id.useraddress).getVisibility());
		checkout.findViewById(R.id.cart_submit).performClick();
		waitForMessage("Please choose a receiver");
		// Deleting the only item also removes its header, which leaves 0 rows. The empty view then
		// replaces the list and the bottom bar.
		delete(cart, 1);
		waitForDelete(cart, 0);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_empty).getVisibility());
		assertEquals(View.GONE, cart.findViewById(R.id.cart_list_panel).getVisibility());
		assertEquals(View.GONE, cart.findViewById(R.id.cart_bottom_bar).getVisibility());
	}
}
