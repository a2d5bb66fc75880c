/*
 * Fills the commodity detail page from a GoodsDetailBundle. It first stores the goods, remark,
 * detail and shop actions, the picture list and the related goods on the view, and the click
 * listeners created here read those values back from the view when tapped. Text sections are
 * filled only when their strings are non-empty, and optional views are hidden otherwise. The
 * picture, shop logo and related goods load through the activity's image loader and cache, and the
 * method ends by handing the view's page result to the activity, also when the bundle is null.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.CommodityDetailPageView;

public final class CommodityDetailPageBinder implements Runnable {

	/**
	 * Package-visible so the click listeners built below can reach the activity, view and bundle
	 * through this binder.
	 */
	final Activity activity;
	final CommodityDetailPageView view;
	final GoodsDetailBundle data;

	public CommodityDetailPageBinder(CommodityDetailPageView view, GoodsDetailBundle data, Activity activity) {
		this.view = view;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// With no bundle nothing is bound, but the page result is still applied at the end.
		if (this.data != null) {
			// The stored actions decide below which sections become clickable, and the listeners
			// read them back from the view at click time.
			CommodityDetailPageView.setGoodsAction(this.view, this.data.goodsInfo.action);
			CommodityDetailPageView.setRemarkAction(this.view, this.data.remarkList.actionItem);
			CommodityDetailPageView.setPictures(this.view, this.data.goodsInfo.pictures);
			CommodityDetailPageView.setDetailAction(this.view, this.data.goodsDetail.action);
			CommodityDetailPageView.setShopAction(this.view, this.data.ownerShop.action);
			CommodityDetailPageView.setRelatedGoods(this.view, this.data.relateGoods);
			if (this.data.goodsInfo != null) {
				// Only the first picture is tested and shown; an empty first entry leaves the
				// picture view untouched.
				if (!CommodityDetailPageView.getPictures(this.view)[0].equals("")) {
					// square picture at 95% of the screen width
					int height = CommodityDetailPageView.getActivity(this.view).screenWidth * 95 / 100;
					// Width and height get the same value, so a 720-pixel screen gives 684 for
					// both and the URL asks for a 684 by 684 image.
					CommodityDetailPageView.getPictureView(this.view).getLayoutParams().width = height;
					CommodityDetailPageView.getPictureView(this.view).getLayoutParams().height = height;
					CommodityDetailPageView.getActivity(this.view).imageLoader.load(activity,
							ApiClient.getImageUrl(activity, CommodityDetailPageView.getPictures(this.view)[0], height, height),
							CommodityDetailPageView.getPictureView(this.view), CommodityDetailPageView.getActivity(this.view).imageCache, 0, 0, null, 0);
					// A tap opens the album with the whole picture list.
					CommodityDetailPageView.getPictureView(this.view).setOnClickListener(new OpenAlbumListener(this));
				}

				// Title, price and subtitle keep whatever text the view already had when the
				// string is empty.
				if (!this.data.goodsInfo.title.equals("")) {
					CommodityDetailPageView.getTitleView(this.view).setText(this.data.goodsInfo.title);
				}
				if (!this.data.goodsInfo.price.equals("")) {
					CommodityDetailPageView.getPriceView(this.view).setText(this.data.goodsInfo.price);
				}
				if (!this.data.goodsInfo.subtitle.equals("")) {
					CommodityDetailPageView.getSubtitleView(this.view).setText(this.data.goodsInfo.subtitle);
				}
				if (!this.data.goodsInfo.originalPrice.equals("")) {
					// Original price, tag, label and note are set to GONE when empty, so they take
					// no space in the layout.
					CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(this.view).setText(this.data.goodsInfo.originalPrice);
					// strike-through added to the flags already set
					CommodityDetailPageView.getOriginalPriceView(this.view).getPaint().setFlags(CommodityDetailPageView.getOriginalPriceView(this.view).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.GONE);
				}

				if (!this.data.goodsInfo.tag.equals("")) {
					CommodityDetailPageView.getTagView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getTagView(this.view).setText(this.data.goodsInfo.tag);
				} else {
					CommodityDetailPageView.getTagView(this.view).setVisibility(View.GONE);
				}
				
				if (!this.data.goodsInfo.label.equals("")) {	
					CommodityDetailPageView.getLabelView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getLabelView(this.view).setText(this.data.goodsInfo.label);
				} else {
					CommodityDetailPageView.getLabelView(this.view).setVisibility(View.GONE);
				}
				
				if (!this.data.goodsInfo.note.equals("")) {
					CommodityDetailPageView.getNoteView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getNoteView(this.view).setText(this.data.goodsInfo.note);
				} else {
					CommodityDetailPageView.getNoteView(this.view).setVisibility(View.GONE);
				}

				// The button needs both promotion data and a stored goods action; missing either,
				// or a promotion not marked visible, hides it.
				if ((this.data.goodsInfo.promotion == null) || (CommodityDetailPageView.getGoodsAction(this.view) == null)) {			
					CommodityDetailPageView.getPromotionButton(this.view).setVisibility(View.GONE);
				} else if (this.data.goodsInfo.promotion.visible) {
					CommodityDetailPageView.getPromotionButton(this.view).setVisibility(View.VISIBLE);

					CommodityDetailPageView.getPromotionButton(this.view).setClickable(true);
					CommodityDetailPageView.getPromotionTextView(this.view).setText(this.data.goodsInfo.promotion.text);

					// Styles 0 to 2 pick a matching background; any other style keeps the current
					// background, and the click listener is still attached.
					if (!this.data.goodsInfo.promotion.disabled) {
						switch (this.data.goodsInfo.promotion.style) {
						case 0:
							CommodityDetailPageView.getPromotionButton(this.view).setBackgroundResource(R.drawable.btn_promo_style0);
							break;
						case 1:
							CommodityDetailPageView.getPromotionButton(this.view).setBackgroundResource(R.drawable.btn_promo_style1);
							break;
						case 2:
							CommodityDetailPageView.getPromotionButton(this.view).setBackgroundResource(R.drawable.btn_promo_style2);
							break;
						}
						
						CommodityDetailPageView.getPromotionButton(this.view).setOnClickListener(new PromoTopClickListener(this));					
					} else {
						// A disabled promotion stays visible with its text but gets the style 0
						// background and no listener from this code.
						CommodityDetailPageView.getPromotionButton(this.view).setBackgroundResource(R.drawable.btn_promo_style0);

					}
				} else {
					CommodityDetailPageView.getPromotionButton(this.view).setVisibility(View.GONE);
				}

				// The nickname decides the whole remark block: empty hides it, otherwise content
				// and time are each filled only when non-empty.
				if (this.data.remarkList.nick.equals("")) {
					CommodityDetailPageView.getRemarkLayout(this.view).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getRemarkLayout(this.view).setVisibility(View.VISIBLE);
					if (!this.data.remarkList.nick.equals("")) {
						CommodityDetailPageView.getRemarkTitleView(this.view).setText(this.data.remarkList.nick);
					}
					if (!this.data.remarkList.content.equals("")) {
						CommodityDetailPageView.getRemarkContentView(this.view).setText(this.data.remarkList.content);
					}
					if (!this.data.remarkList.remarkTime.equals("")) {
						CommodityDetailPageView.getRemarkSummaryView(this.view).setText(this.data.remarkList.remarkTime);
					}
					// Tapping the block opens the remark action only when one was stored from the
					// bundle.
					if (CommodityDetailPageView.getRemarkAction(this.view) != null) {
						CommodityDetailPageView.getRemarkLayout(this.view).setOnClickListener(new PromoMiddleClickListener(this));				
					}
				}

				// The detail button follows the same rules as the promotion button, using the
				// detail promotion and the stored detail action.
				if ((this.data.goodsDetail.promotion == null) || (CommodityDetailPageView.getDetailAction(this.view) == null)) {
					CommodityDetailPageView.getDetailButton(this.view).setVisibility(View.GONE);
				} else if (this.data.goodsDetail.promotion.visible) {
					CommodityDetailPageView.getDetailButton(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getDetailButton(this.view).setClickable(true);
					CommodityDetailPageView.getDetailTextView(this.view).setText(this.data.goodsDetail.promotion.text);

					if (!this.data.goodsDetail.promotion.disabled) {
						switch (this.data.goodsDetail.promotion.style) {
						case 0:
							CommodityDetailPageView.getDetailButton(this.view).setBackgroundResource(R.drawable.btn_promo_style0);
							break;
						case 1:
							CommodityDetailPageView.getDetailButton(this.view).setBackgroundResource(R.drawable.btn_promo_style1);
							break;
						case 2:
							CommodityDetailPageView.getDetailButton(this.view).setBackgroundResource(R.drawable.btn_promo_style2);
							break;
						}

						CommodityDetailPageView.getDetailButton(this.view).setOnClickListener(new PromoBottomClickListener(this));
					} else {
						CommodityDetailPageView.getDetailButton(this.view).setBackgroundResource(R.drawable.btn_promo_style0);
					}
				} else {
					CommodityDetailPageView.getDetailButton(this.view).setVisibility(View.GONE);
				}

				// An empty shop name hides the whole shop block.
				if (this.data.ownerShop.name.equals("")) {
					CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.VISIBLE);
					if (!this.data.ownerShop.logo.equals("")) {
						// The logo view's current width, in pixels, is the request size.
						int size = CommodityDetailPageView.getShopLogoView(this.view).getWidth();
						// The same width is used for both sides, so the logo is requested square.
						CommodityDetailPageView.getActivity(this.view).imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, this.data.ownerShop.logo, size, size),
								CommodityDetailPageView.getShopLogoView(this.view), CommodityDetailPageView.getActivity(this.view).imageCache, 0, 0, null, 0);
					}
					if (!this.data.ownerShop.name.equals("")) {
						CommodityDetailPageView.getShopNameView(this.view).setText(this.data.ownerShop.name);
					}
					if (!this.data.ownerShop.icon.equals("")) {
						// a bundled drawable is used when one matches, otherwise the icon is loaded
						int resId = BitmapCompressor.getDrawableId(CommodityDetailPageView.getActivity(this.view), this.data.ownerShop.icon);
						// A result of 0 means no bundled drawable matched, so the icon string is
						// loaded as a png image at the icon view's current size.
						if (resId == 0) {
							CommodityDetailPageView.getActivity(this.view).imageLoader.load(activity, this.data.ownerShop.icon, CommodityDetailPageView.getShopIconView(this.view),
										CommodityDetailPageView.getActivity(this.view).imageCache, CommodityDetailPageView.getShopIconView(this.view).getWidth(),
										CommodityDetailPageView.getShopIconView(this.view).getHeight(), "png", 1);
						} else {
							CommodityDetailPageView.getShopIconView(this.view).setImageResource(resId);
						}
					}

					// Shop taps are handled on a separate click view, and only when a shop action
					// exists.
					if (CommodityDetailPageView.getShopAction(this.view) != null) {
						CommodityDetailPageView.getShopClickView(this.view).setOnClickListener(new PromoImageClickListener(this));				
					}
				}

				// Only the first related item's picture is checked; when it is empty the whole row
				// is hidden even if later items have pictures.
				if ((this.data.relateGoods == null) || (this.data.relateGoods.size() == 0) || ((RelatedGoods) this.data.relateGoods.get(0)).picture.equals("")) {
					CommodityDetailPageView.getRelatedLayout(this.view).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getRelatedLayout(this.view).setVisibility(View.VISIBLE);
					// The adapter reads the related goods list stored on the view at the top of
					// this method, not the bundle.
					ImageListAdapter imageListAdapter = new ImageListAdapter(view, CommodityDetailPageView.getActivity(this.view));
					CommodityDetailPageView.getRelatedListView(this.view).setAdapter(imageListAdapter);
				}

				// Share is wired on every bind of a bundle that has goods info.
				CommodityDetailPageView.getShareButton(this.view).setImageResource(R.drawable.ic_share);
				CommodityDetailPageView.getShareButton(this.view).setOnClickListener(new ShareClickListener3(this));
			}
		}
		// Runs whether or not the bundle was null, so the activity receives the view's page result
		// either way.
		CommodityDetailPageView.getActivity(this.view).applyPageResult(CommodityDetailPageView.getPageResult(this.view));
	}
}
