/*
 * Shows one goods detail page and keeps it current. bind either renders a page it is given or,
 * without one, starts a background fetch that runs the loader runnable; the activity's refresh
 * triggers the same fetch. Rendering is posted to the handler as a CommodityDetailPageBinder, so
 * setUI can be called off the UI thread. The loading flag gates load, and setUI and
 * showStatusDialog clear it when a fetch ends. The static accessors give helper classes the
 * private fields and the inflated child views.
 */
package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetailPageBinder;
import unnamed.CommodityDetailPageLoader;
import unnamed.GoodsDetailBundle;
import unnamed.PageInfo;
import unnamed.RefreshCallback;
import unnamed.StatusInfo;

/**
 * A commodity page (type 2): the goods' picture and texts, its promotion, remark, detail and shop
 * blocks, related goods and share. The screen's refresh fetches it again. The static accessors
 * give the page's tasks and listeners its fields.
 */
public class CommodityDetailPageView extends FrameLayout {

	/**
	 * Set by bind. Like the other data fields here, it is null until bind runs, and only bind
	 * assigns it.
	 */
	private BaseActivity activity;

	private ActionItem actionItem;

	/**
	 * The page given to bind, or null when bind got none. setPageResult can replace it later.
	 */
	private PageInfo pageResult;

	/**
	 * Created in bind, so load, refresh and showStatusDialog need bind to have run first or they
	 * hit a null dialog.
	 */
	private ProgressDialog progressDialog;

	/**
	 * The UI thread's
	 */
	private final Handler handler = new Handler();

	/**
	 * load only reads this flag and nothing in this class sets it true. setLoading exposes it to
	 * the fetch side, and setUI and showStatusDialog clear it.
	 */
	private boolean loading;

	/**
	 * A single runnable, built around this view, that every fetch thread started by load runs.
	 */
	private final Runnable loader = new CommodityDetailPageLoader(this);

	/**
	 * Kept here for the page's helpers through the static setters and getters; this class itself
	 * never reads it or the fields below.
	 */
	private String[] pictures;

	private ArrayList relatedGoods;

	private ActionItem goodsAction;

	private ActionItem remarkAction;

	private ActionItem detailAction;

	private ActionItem shopAction;

	/**
	 * Inflating into this layout at construction lets the view getters below work before bind,
	 * though the data fields stay null until then.
	 */
	public CommodityDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.commodity_detail, this);
	}

	/**
	 * Shows page, which item opened, in activity; without a page it fetches it. The activity's
	 * refresh fetches it again.
	 */
	public void bind(BaseActivity activity, ActionItem item, PageInfo page) {
		this.activity = activity;
		this.actionItem = item;
		this.pageResult = page;
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading_page));
		activity.addListener(new RefreshCallback() {
			public void onRefresh() {
				// Refresh goes through load, so the same loading check applies to it.
				load();
			}
		});
		if (page == null) {
			// No page was given, so it is fetched in the background behind the progress dialog.
			load();
		} else {
			// A given page is rendered at once without the dialog; page.content must be non-null
			// here.
			setUI(activity, page.content.content);
		}
	}

	private void load() {
		if (!this.loading) {
			this.progressDialog.show();
			// The dialog is shown before the thread starts and is not dismissed here;
			// showStatusDialog dismisses it on failure.
			new Thread(this.loader).start();
		}
	}

	/**
	 * Shows bundle on the UI thread; from any thread. The fetch is over.
	 */
	public void setUI(BaseActivity activity, GoodsDetailBundle bundle) {
		// The flag is cleared before the binder is posted, so a load arriving before the binder
		// runs is not blocked.
		this.loading = false;
		// Posting lets setUI be called from the fetch thread; views are touched only when the
		// handler runs the binder.
		this.handler.post(new CommodityDetailPageBinder(this, bundle, activity));
	}

	/**
	 * A failed fetch: the status's suggested actions, Retry unless NoRetry, and Close.
	 */
	public void showStatusDialog(Context context, StatusInfo status) {
		this.loading = false;
		this.progressDialog.dismiss();
		CharSequence[] items = ActionHandler.getChoices(context, status);
		// The listener gets the same context, status and items array that the dialog shows.
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_notice).setTitle(status.returnCode)
				.setItems(items, new ChoiceDialogListener(this, status, context, items)).show();
	}

	/**
	 * These static accessors let helper classes built around this view read and replace its
	 * private state.
	 */
	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static PageInfo getPageResult(CommodityDetailPageView view) {
		return view.pageResult;
	}

	public static void setPageResult(CommodityDetailPageView view, PageInfo page) {
		view.pageResult = page;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static Runnable getLoader(CommodityDetailPageView view) {
		return view.loader;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static String[] getPictures(CommodityDetailPageView view) {
		return view.pictures;
	}

	public static void setPictures(CommodityDetailPageView view, String[] pictures) {
		view.pictures = pictures;
	}

	public static ArrayList getRelatedGoods(CommodityDetailPageView view) {
		return view.relatedGoods;
	}

	public static void setRelatedGoods(CommodityDetailPageView view, ArrayList goods) {
		view.relatedGoods = goods;
	}

	public static ActionItem getGoodsAction(CommodityDetailPageView view) {
		return view.goodsAction;
	}

	public static void setGoodsAction(CommodityDetailPageView view, ActionItem action) {
		view.goodsAction = action;
	}

	public static ActionItem getRemarkAction(CommodityDetailPageView view) {
		return view.remarkAction;
	}

	public static void setRemarkAction(CommodityDetailPageView view, ActionItem action) {
		view.remarkAction = action;
	}

	public static ActionItem getDetailAction(CommodityDetailPageView view) {
		return view.detailAction;
	}

	public static void setDetailAction(CommodityDetailPageView view, ActionItem action) {
		view.detailAction = action;
	}

	public static ActionItem getShopAction(CommodityDetailPageView view) {
		return view.shopAction;
	}

	public static void setShopAction(CommodityDetailPageView view, ActionItem action) {
		view.shopAction = action;
	}

	/**
	 * Each view getter calls findViewById on every call, without caching, and casts the result to
	 * the expected widget type.
	 */
	public static ImageView getPictureView(CommodityDetailPageView view) {
		return (ImageView) view.findViewById(R.id.goods_picture);
	}

	public static TextView getTitleView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_title);
	}

	public static TextView getPriceView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_price);
	}

	public static TextView getSubtitleView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_subtitle);
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_original_price);
	}

	public static TextView getTagView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_tag);
	}

	public static TextView getLabelView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_label);
	}

	public static TextView getNoteView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_note);
	}

	public static View getPromotionButton(CommodityDetailPageView view) {
		return view.findViewById(R.id.goods_promotion);
	}

	public static TextView getPromotionTextView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_promotion_text);
	}

	public static View getRemarkLayout(CommodityDetailPageView view) {
		return view.findViewById(R.id.goods_remark);
	}

	public static TextView getRemarkTitleView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_remark_title);
	}

	public static TextView getRemarkContentView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_remark_content);
	}

	public static TextView getRemarkSummaryView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_remark_summary);
	}

	public static View getDetailButton(CommodityDetailPageView view) {
		return view.findViewById(R.id.goods_detail);
	}

	public static TextView getDetailTextView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_detail_text);
	}

	public static View getShopLayout(CommodityDetailPageView view) {
		return view.findViewById(R.id.goods_shop);
	}

	/**
	 * Looks up the same id as getShopLayout, so both return the same view.
	 */
	public static View getShopClickView(CommodityDetailPageView view) {
		return view.findViewById(R.id.goods_shop);
	}

	public static ImageView getShopLogoView(CommodityDetailPageView view) {
		return (ImageView) view.findViewById(R.id.goods_shop_logo);
	}

	public static TextView getShopNameView(CommodityDetailPageView view) {
		return (TextView) view.findViewById(R.id.goods_shop_name);
	}

	public static ImageView getShopIconView(CommodityDetailPageView view) {
		return (ImageView) view.findViewById(R.id.goods_shop_icon);
	}

	public static View getRelatedLayout(CommodityDetailPageView view) {
		return view.findViewById(R.id.goods_related);
	}

	public static GridView getRelatedListView(CommodityDetailPageView view) {
		return (GridView) view.findViewById(R.id.goods_related_list);
	}

	public static ImageView getShareButton(CommodityDetailPageView view) {
		return (ImageView) view.findViewById(R.id.goods_share);
	}
}
