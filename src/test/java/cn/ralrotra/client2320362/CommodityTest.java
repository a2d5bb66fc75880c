/*
 * Drives the commodity screen against the stub server's data through the shared test helpers. Each
 * test opens a Shop tab and waits through showing until the goods title holds an expected text. It
 * then reads the blocks' texts, backgrounds and listeners, clicks them, and checks which screen or
 * intent comes next. The first test covers a fully filled item and the second an item with no
 * remark and a disabled promotion. The third removes the page from the stub's pages map so a
 * refresh fails, then puts it back with a new title so Retry shows the change.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Commodity pages (type 2) and the album, reached from the home's Shop group.
 */
public class CommodityTest extends ServerTestCase {

	/**
	 * Returns the view's text only when the view is VISIBLE and an empty string otherwise, so a
	 * hidden block reads as empty and several blocks can be joined with bars in one assertion; the
	 * view at id must be a TextView.
	 */
	private static String text(Activity screen, int id) {
		View view = screen.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
	}

	/**
	 * Reads, through the Robolectric shadow, the drawable resource the view's background was
	 * created from, so a test can tell which button style was chosen.
	 */
	private static int look(Activity screen, int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void goodsShowTheirBlocksAndEachOpensItsAction() throws Exception {
		Activity screen = showing(openTab("Shop", "Shop"), R.id.goods_title, "Longjing green tea");
		assertEquals("Longjing green tea", screen.getTitle().toString());
		// Six texts joined in a fixed order: price, subtitle, original price, tag, label and note;
		// a hidden one would show as an empty field between two bars.
		assertEquals("¥128|Spring 2026, 250 g|¥158|Sale|Free delivery|Ships in 2 days", text(screen, R.id.goods_price) + "|" + text(screen, R.id.goods_subtitle)
				+ "|" + text(screen, R.id.goods_original_price) + "|" + text(screen, R.id.goods_tag) + "|" + text(screen, R.id.goods_label) + "|"
				+ text(screen, R.id.goods_note));
		// The original price must carry the strike-through flag on top of whatever flags a fresh
		// TextView has, so comparing against a new TextView keeps the check independent of the
		// default paint flags.
		assertEquals(new TextView(screen).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG, ((TextView) screen.findViewById(R.id.goods_original_price)).getPaintFlags());
		assertEquals("20% off this week", text(screen, R.id.goods_promotion_text));
		assertEquals(R.drawable.btn_promo_style1, look(screen, R.id.goods_promotion));
		assertEquals("alice|Fresh and sweet.|2 March", text(screen, R.id.goods_remark_title) + "|" + text(screen, R.id.goods_remark_content) + "|"
				+ text(screen, R.id.goods_remark_summary));
		assertEquals("Ralrotra tea shop", text(screen, R.id.goods_shop_name));
		ImageView icon = (ImageView) screen.findViewById(R.id.goods_shop_icon);
		assertEquals(R.drawable.badge_highlighted, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// the picture opens the album with every picture
		screen.findViewById(R.id.goods_picture).performClick();
		// The album's root is the first child of the content frame of the next started activity;
		// its own first child holds one view per picture, three in the stub data.
		ViewGroup album = (ViewGroup) ((ViewGroup) next(screen).findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, ((ViewGroup) album.getChildAt(0)).getChildCount());
		// Each block opens a different action, checked by the title of the screen it opens.
		assertEquals("News", PersonTest.opens(screen, screen.findViewById(R.id.goods_promotion)));
		assertEquals("Guestbook", PersonTest.opens(screen, screen.findViewById(R.id.goods_remark)));
		assertEquals("About us", PersonTest.opens(screen, screen.findViewById(R.id.goods_detail)));
		assertEquals("Lin Mei", PersonTest.opens(screen, screen.findViewById(R.id.goods_shop)));
		GridView related = (GridView) screen.findViewById(R.id.goods_related_list);
		assertEquals(2, related.getAdapter().getCount());
		// The related cell is built straight from the grid's adapter, since the grid is never laid
		// out, and clicking it opens that item's page.
		assertEquals("Gaiwan", PersonTest.opens(screen, related.getAdapter().getView(0, null, related)));
		// Share: the title and the first picture
		screen.findViewById(R.id.goods_share).performClick();
		// Share hands the goods title and the first picture's path to ShareActivity as extras.
		Intent share = nextIntent(screen);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Longjing green tea", share.getStringExtra("Title"));
		assertEquals("/img/photo.png", share.getStringExtra("ImageURL"));
	}

	@Test
	public void goodsWithoutARemarkHideItAndADisabledButtonDoesNotReact() throws Exception {
		Activity screen = showing(openTab("Shop", "New arrivals"), R.id.goods_title, "Oolong tea");
		// The three texts join to an empty string only if all three are hidden, since text returns
		// empty for any view that is not VISIBLE.
		assertEquals("", text(screen, R.id.goods_remark_title) + text(screen, R.id.goods_original_price) + text(screen, R.id.goods_tag));
		assertEquals(View.GONE, screen.findViewById(R.id.goods_remark).getVisibility());
		assertEquals("Sold out", text(screen, R.id.goods_promotion_text));
		assertEquals(R.drawable.btn_promo_style0, look(screen, R.id.goods_promotion));
		// A promotion in style 0 and the detail block get no click listener at all, so a click on
		// them cannot open anything.
		assertFalse(screen.findViewById(R.id.goods_promotion).hasOnClickListeners());
		assertFalse(screen.findViewById(R.id.goods_detail).hasOnClickListeners());
	}

	@Test
	public void aFailedStatusOffersItsSuggestionAndRetryWhichLoadsAgain() throws Exception {
		Activity screen = showing(openTab("Shop", "New arrivals"), R.id.goods_title, "Oolong tea");
		JSONObject pages = this.server.data.getJSONObject("pages");
		// Removing page 202 from the stub's pages makes the next load fail; the removed object is
		// kept so it can be restored.
		JSONObject oolong = (JSONObject) pages.remove("202");
		shadowOf(screen).clickMenuItem(R.id.menu_refresh);
		AlertDialog choices = waitForDialog(null);
		assertEquals("This page is no longer here", shadowOf(choices).getTitle().toString());
		assertEquals("Retry", shadowOf(choices).getItems()[1]);
		// The page goes back under the same key with a changed title, so a successful retry shows
		// up as the new title.
		oolong.getJSONObject("Goods").getJSONObject("GoodsInfo").put("Title", "Oolong tea, new harvest");
		pages.put("202", oolong);
		shadowOf(choices).clickOnItem(1);
		showing(screen, R.id.goods_title, "Oolong tea, new harvest");
	}
}
