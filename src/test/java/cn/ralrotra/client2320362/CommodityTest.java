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
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.Callable;

import cn.ralrotra.client2320362.view.CommodityDetailPageView;

/**
 * Commodity pages (type 2) and the album, reached from the home's Shop group.
 */
public class CommodityTest extends ServerTestCase {

	/**
	 * The page of screen, once it shows title
	 */
	private static CommodityDetailPageView goods(Activity screen, final String title) throws Exception {
		final CommodityDetailPageView view = (CommodityDetailPageView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return CommodityDetailPageView.getTitleView(view).getText().toString().equals(title);
			}
		});
		return view;
	}

	private static String text(View view) {
		return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
	}

	@Test
	public void goodsShowTheirBlocksAndEachOpensItsAction() throws Exception {
		Activity screen = openTab("Shop", "Shop");
		CommodityDetailPageView view = goods(screen, "Longjing green tea");
		assertEquals("Longjing green tea", screen.getTitle().toString());
		assertEquals("¥128", text(CommodityDetailPageView.getPriceView(view)));
		assertEquals("Spring 2026, 250 g", text(CommodityDetailPageView.getSubtitleView(view)));
		assertEquals("¥158", text(CommodityDetailPageView.getOriginalPriceView(view)));
		assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, CommodityDetailPageView.getOriginalPriceView(view).getPaintFlags());
		assertEquals("Sale|Free delivery|Ships in 2 days", text(CommodityDetailPageView.getTagView(view)) + "|" + text(CommodityDetailPageView.getLabelView(view))
				+ "|" + text(CommodityDetailPageView.getNoteView(view)));
		assertEquals("20% off this week", text(CommodityDetailPageView.getPromotionTextView(view)));
		assertEquals(R.drawable.btn_promo_style1, shadowOf(CommodityDetailPageView.getPromotionButton(view).getBackground()).getCreatedFromResId());
		assertEquals("alice|Fresh and sweet.|2 March", text(CommodityDetailPageView.getRemarkTitleView(view)) + "|"
				+ text(CommodityDetailPageView.getRemarkContentView(view)) + "|" + text(CommodityDetailPageView.getRemarkSummaryView(view)));
		assertEquals("Ralrotra tea shop", text(CommodityDetailPageView.getShopNameView(view)));
		assertEquals(R.drawable.badge_highlighted, shadowOf(CommodityDetailPageView.getShopIconView(view).getDrawable()).getCreatedFromResId());
		// the picture opens the album with every picture
		CommodityDetailPageView.getPictureView(view).performClick();
		Activity album = next(screen);
		ViewGroup scroll = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, ((ViewGroup) scroll.getChildAt(0)).getChildCount());
		assertEquals("News", PersonTest.opens(screen, CommodityDetailPageView.getPromotionButton(view)));
		assertEquals("Guestbook", PersonTest.opens(screen, CommodityDetailPageView.getRemarkLayout(view)));
		assertEquals("About us", PersonTest.opens(screen, CommodityDetailPageView.getDetailButton(view)));
		assertEquals("Lin Mei", PersonTest.opens(screen, CommodityDetailPageView.getShopClickView(view)));
		GridView related = CommodityDetailPageView.getRelatedListView(view);
		assertEquals(2, related.getAdapter().getCount());
		assertEquals("Gaiwan", PersonTest.opens(screen, related.getAdapter().getView(0, null, related)));
		// Share: the title and the first picture
		CommodityDetailPageView.getShareButton(view).performClick();
		Intent share = nextIntent(screen);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Longjing green tea", share.getStringExtra("Title"));
		assertEquals("/img/photo.png", share.getStringExtra("ImageURL"));
	}

	@Test
	public void goodsWithoutARemarkHideItAndADisabledButtonDoesNotReact() throws Exception {
		Activity screen = openTab("Shop", "New arrivals");
		CommodityDetailPageView view = goods(screen, "Oolong tea");
		assertEquals(View.GONE, CommodityDetailPageView.getRemarkLayout(view).getVisibility());
		assertEquals("", text(CommodityDetailPageView.getOriginalPriceView(view)) + text(CommodityDetailPageView.getTagView(view)));
		View promotion = CommodityDetailPageView.getPromotionButton(view);
		assertEquals("Sold out", text(CommodityDetailPageView.getPromotionTextView(view)));
		assertEquals(R.drawable.btn_promo_style0, shadowOf(promotion.getBackground()).getCreatedFromResId());
		assertFalse(promotion.hasOnClickListeners());
		assertFalse(CommodityDetailPageView.getDetailButton(view).hasOnClickListeners());
	}

	@Test
	public void aFailedStatusOffersItsSuggestionAndRetryWhichLoadsAgain() throws Exception {
		Activity screen = openTab("Shop", "New arrivals");
		goods(screen, "Oolong tea");
		JSONObject pages = this.server.data.getJSONObject("pages");
		JSONObject oolong = (JSONObject) pages.remove("202");
		shadowOf(screen).clickMenuItem(R.id.menu_refresh);
		AlertDialog choices = waitForDialog(null);
		assertEquals("This page is no longer here", shadowOf(choices).getTitle().toString());
		assertEquals("Retry", shadowOf(choices).getItems()[1]);
		oolong.getJSONObject("Goods").getJSONObject("GoodsInfo").put("Title", "Oolong tea, new harvest");
		pages.put("202", oolong);
		shadowOf(choices).clickOnItem(1);
		goods(screen, "Oolong tea, new harvest");
	}
}
