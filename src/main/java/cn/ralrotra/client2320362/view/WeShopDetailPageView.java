/*
 * Builds the shop item page in two steps. The constructor only inflates the layout, so bind must
 * run next: it stores the activity, makes the progress dialog and input manager, attaches the
 * listeners and then fills the views through showDetail. showDetail also runs whenever the handler
 * gets a message whose obj is a detail, so the whole page can be redrawn from a loaded result. The
 * listener and task classes that bind creates get fields and child views through the static
 * accessors. Through them they share the reply state, the panel's collapsed and animating flags
 * and the gallery's scroll flags. A daemon thread runs AutoScrollRunnable, and the activity's
 * finish callback interrupts it.
 */
package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSpinner;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.MyApplication;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.component.MyGallery;
import cn.ralrotra.client2320362.component.MyRange;

import unnamed.ActionClickListener2;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AutoScrollRunnable;
import unnamed.CommentAdapter;
import unnamed.DetailLoadRequester;
import unnamed.ExpandClickListener;
import unnamed.FavoriteClickListener;
import unnamed.FinishCallback;
import unnamed.GalleryItemClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ItemDetail;
import unnamed.PriceUpdateListener;
import unnamed.ShareClickListener4;
import unnamed.ShopDetailBottomClickListener;
import unnamed.ShopDetailConditionalClickListener;
import unnamed.ShopDetailFirstItemClickListener;
import unnamed.ShopDetailPictureClickListener;
import unnamed.ShopDetailSecondItemClickListener;
import unnamed.ShopDetailThirdItemClickListener;
import unnamed.ShopDetailTouchListener;
import unnamed.ShopItem;
import unnamed.SubmitCommentClickListener;
import unnamed.ThumbnailAdapter;
import unnamed.TouchCallback;

/**
 * A shop item (the "WeShopItemInfo" that DetailLoadTask fetched): its gallery, which turns by
 * itself, title, price, favourites, quantity and total, buy, the detail panel, and the tabs of its
 * first comments and of its shop, with the comment box. The screen's action loads it again after
 * the login check. The static accessors give the page's tasks and listeners its fields.
 */
public class WeShopDetailPageView extends FrameLayout {

	/**
	 * Set only in bind and null before it, so showDetail, loadImage and the accessors that use it
	 * need bind to have run.
	 */
	private BaseActivity activity;

	private ActionItem actionItem;

	/**
	 * The detail shown last. Each showDetail replaces it, and the price, stock, favourite-count
	 * and comment-target accessors read it.
	 */
	private ItemDetail detail;

	/**
	 * Made in bind with the loading string, because it needs the activity as its context. The
	 * page's tasks reach it through getProgressDialog.
	 */
	private ProgressDialog progressDialog;

	/**
	 * The UI thread's; a message brings the detail loaded again (SecureDetailLoadTask)
	 */
	private final Handler handler = new Handler() {
		// A Handler made without a Looper binds to the thread that builds this view, so the view
		// must be constructed on the UI thread for this to run there.
		public void handleMessage(Message message) {
			// The cast needs message.obj to hold an ItemDetail, or handleMessage throws on the UI
			// thread.
			showDetail((ItemDetail) message.obj);
		}
	};

	private InputMethodManager inputManager;

	/**
	 * Replaced by each showDetail with an adapter over the new detail's comments, and also
	 * settable from outside through setCommentAdapter.
	 */
	private CommentAdapter commentAdapter;

	/**
	 * The "@name:" of the comment replied to, and that comment's id and floor
	 */
	private String replyPrefix;

	private long commentId;

	private long pos;

	/**
	 * Starts TRUE, to match the panel that bind covers once it has been laid out.
	 */
	private Boolean collapsed = Boolean.TRUE;

	private boolean animating;

	private boolean scrollingBack;

	private boolean galleryTouched;

	/**
	 * Gets every event that passes through onInterceptTouchEvent before the children see it.
	 */
	private final TouchCallback touchCallback = new ShopDetailTouchListener(this);

	/**
	 * Only inflates the layout, and no field except the handler and touch callback is set until
	 * bind runs.
	 */
	public WeShopDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_detail, this);
	}

	/**
	 * Shows detail, which item opened, in activity.
	 */
	public void bind(BaseActivity activity, ActionItem item, ItemDetail detail) {
		this.activity = activity;
		this.actionItem = item;
		// Made here rather than in the constructor because it needs the activity, which arrives
		// only with bind.
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading));
		this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		activity.addListener(new DetailLoadRequester(this));
		MyGallery gallery = getGallery(this);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		findViewById(R.id.detail_favorite).setOnClickListener(new FavoriteClickListener(this));
		findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener4(this));
		// A quantity change updates the total through PriceUpdateListener, and showDetail also
		// calls the listener once so the total matches the picker's starting value.
		getQuantityPicker(this).setOnChange(new PriceUpdateListener(this));
		findViewById(R.id.detail_buy).setOnClickListener(new ShopDetailConditionalClickListener(this));
		findViewById(R.id.detail_expand).setOnClickListener(new ExpandClickListener(this));
		findViewById(R.id.detail_all_comments).setOnClickListener(new ActionClickListener2(this));
		findViewById(R.id.detail_shop_picture).setOnClickListener(new ShopDetailPictureClickListener(this));
		findViewById(R.id.detail_tile1).setOnClickListener(new ShopDetailFirstItemClickListener(this));
		findViewById(R.id.detail_tile2).setOnClickListener(new ShopDetailSecondItemClickListener(this));
		findViewById(R.id.detail_tile3).setOnClickListener(new ShopDetailThirdItemClickListener(this));
		findViewById(R.id.detail_phone).setOnClickListener(new ShopDetailBottomClickListener(this));
		final View send = findViewById(R.id.detail_comment_send);
		send.setOnClickListener(new SubmitCommentClickListener(this));
		// Starts disabled because the box starts empty, and the watcher below switches it.
		send.setEnabled(false);
		// an empty box sends nothing
		getCommentEdit(this).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// Trimming means a box of only spaces, such as three blanks, keeps the send button
				// off.
				send.setEnabled(s.toString().trim().length() > 0);
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		findViewById(R.id.detail_tab_comments).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				setTab(0);
			}
		});
		findViewById(R.id.detail_tab_shop).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				setTab(1);
			}
		});
		// Runs after every listener is attached. It needs activity to be set already, because it
		// calls setTitleText and loadImage.
		showDetail(detail);
		// the collapsed panel: the part below it covers it, once it has its height
		post(new Runnable() {
			public void run() {
				// The step is negative, so the lower part's topMargin drops by the panel height.
				// For example, a 240-pixel panel moves the margin from m to m-240, so that part
				// covers the panel.
				scrollPanelBy(WeShopDetailPageView.this, -getExpandPanel(WeShopDetailPageView.this).getHeight());
			}
		});
		// Daemon, so this thread does not keep the process alive. The interrupt from the finish
		// callback below is its stop signal.
		final Thread scroller = new Thread(new AutoScrollRunnable(this));
		scroller.setDaemon(true);
		scroller.start();
		// the page closed: the gallery turns no more
		activity.addListener(new FinishCallback() {
			public void onFinish() {
				scroller.interrupt();
			}
		});
	}

	/**
	 * Shows detail in the page's views.
	 */
	private void showDetail(ItemDetail detail) {
		// Stored first, so that the accessors called while the views are filled, such as
		// refreshFavoriteCount, read the new detail.
		this.detail = detail;
		ItemDetail.Item item = detail.item;
		this.activity.setTitleText(item.title, "");
		getGallery(this).setAdapter(new ImageGridAdapter(this, item.pictures));
		// An item without pictures hides the gallery, and isSpinnerVisible then returns false.
		getGallery(this).setVisibility(item.pictures.size() > 0 ? VISIBLE : GONE);
		((TextView) findViewById(R.id.detail_title)).setText(item.title);
		((TextView) findViewById(R.id.detail_price)).setText(item.priceInfo.symbol + String.format("%.2f", Double.valueOf(item.priceInfo.price)));
		// The favourite icon follows the item's favorited flag on every redraw.
		getFavoriteButton(this).setImageResource(item.favorited ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
		refreshFavoriteCount(this);
		getFavoriteGrid(this).setAdapter(new ThumbnailAdapter(this, item.favoriteUsers));
		getFavoritePanel(this).setVisibility(item.favoriteUsers.size() > 0 ? VISIBLE : GONE);
		// The picker's upper bound is the stock. With a stock of 0, isPurchasable is also false.
		getQuantityPicker(this).setMax(item.stock);
		// Called by hand with the picker's current value, so the total shows without waiting for a
		// change.
		new PriceUpdateListener(this).onValueChanged(getQuantityPicker(this).getValue());
		((TextView) getExpandPanel(this)).setText(item.detail);
		// Each redraw builds a new adapter over the new detail's comment list, replacing the old
		// one.
		this.commentAdapter = new CommentAdapter(this, detail.comments.list);
		getCommentList(this).setAdapter(this.commentAdapter);
		getCommentList(this).setVisibility(detail.comments.list.size() > 0 ? VISIBLE : GONE);
		// Three tiles for the shop's first items. With two items, tiles 1 and 2 load pictures and
		// tile 3 becomes INVISIBLE, which keeps its space, unlike GONE.
		int[] tiles = { R.id.detail_tile1, R.id.detail_tile2, R.id.detail_tile3 };
		for (int i = 0; i < tiles.length; i++) {
			ImageView tile = (ImageView) findViewById(tiles[i]);
			tile.setVisibility(i < detail.items.size() ? VISIBLE : INVISIBLE);
			if (i < detail.items.size()) {
				loadImage(((ShopItem) detail.items.get(i)).picture, tile);
			}
		}
		// Only the shop's first picture is shown, and nothing loads when the array is empty.
		if (detail.pictures.length > 0) {
			loadImage(detail.pictures[0], (ImageView) findViewById(R.id.detail_shop_picture));
		}
		// Every redraw goes back to the comments tab.
		setTab(0);
	}

	private void loadImage(String url, ImageView view) {
		// Both size arguments are passed as 0 to getImageUrl and to the loader, and the activity's
		// defaultImage goes along with the load.
		this.activity.imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, url, 0, 0), view, this.activity.defaultImage, 0, 0, null, 0);
	}

	/**
	 * Shows the comments (0) or the shop (1).
	 */
	public void setTab(int tab) {
		// The shown tab's button is disabled, so tapping it again does nothing. Any value other
		// than 0 or 1 enables both buttons and hides both parts.
		findViewById(R.id.detail_tab_comments).setEnabled(tab != 0);
		findViewById(R.id.detail_tab_shop).setEnabled(tab != 1);
		findViewById(R.id.detail_comments_part).setVisibility(tab == 0 ? VISIBLE : GONE);
		findViewById(R.id.detail_shop_part).setVisibility(tab == 1 ? VISIBLE : GONE);
		// the list at the height of its rows, once it is laid out
		post(new Runnable() {
			public void run() {
				// Posted so the rows exist when they are measured. The helper sets the list's
				// height from its rows.
				WeiboDetailPageView.setListViewHeightBasedOnChildren(getCommentList(WeShopDetailPageView.this));
			}
		});
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The callback only watches. The return is the default one, so children still receive
		// their touches.
		this.touchCallback.onTouch(event);
		return super.onInterceptTouchEvent(event);
	}

	/**
	 * Whether there is a login to favourite and comment with; without one the phone login opens.
	 */
	public static boolean checkLogin(WeShopDetailPageView view) {
		// A token that is not empty counts as logged in. Otherwise a type 10 action, titled with
		// the log_in string, opens and false is returned, so callers should stop there.
		if (MyApplication.token.length() > 0) {
			return true;
		}
		ActionItem login = new ActionItem();
		login.type = 10;
		login.title = view.activity.getString(R.string.log_in);
		ActionHandler.open(view.activity, login, null);
		return false;
	}

	/**
	 * Shows the server's message.
	 */
	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		// Built on the activity passed in, not the view's own, and OK has no listener, so it only
		// closes the dialog.
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(message).setPositiveButton(R.string.dialog_ok, null).show();
	}

	/**
	 * Shows the count held by the stored detail, so a changed count appears only after it has been
	 * written into detail.item.
	 */
	public static void refreshFavoriteCount(WeShopDetailPageView view) {
		((TextView) view.findViewById(R.id.detail_favorite_count)).setText(String.valueOf(view.detail.item.favoriteCount));
	}

	/**
	 * Moves the part below the detail panel by step pixels: down opens the panel, up covers it.
	 */
	public static void scrollPanelBy(WeShopDetailPageView view, int step) {
		// The cast needs detail_lower to sit in a LinearLayout. Setting the params again after
		// changing topMargin in place makes the new margin take effect.
		View lower = view.findViewById(R.id.detail_lower);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lower.getLayoutParams();
		params.topMargin += step;
		lower.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static InputMethodManager getInputManager(WeShopDetailPageView view) {
		return view.inputManager;
	}

	public static ItemDetail getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	/**
	 * The same detail, for its shop's part
	 */
	public static ItemDetail getDetailData(WeShopDetailPageView view) {
		return view.detail;
	}

	/**
	 * The action that opens this item, which a share hands on
	 */
	public static ActionItem getShareAction(WeShopDetailPageView view) {
		return view.actionItem;
	}

	/**
	 * What the login check hands the detail's load: the title
	 */
	public static TextView getTitleView(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.detail_title);
	}

	public static MyGallery getGallery(WeShopDetailPageView view) {
		return (MyGallery) view.findViewById(R.id.detail_gallery);
	}

	/**
	 * The gallery, whose pictures past the first take the page's swipes
	 */
	public static AbsSpinner getSpinner(WeShopDetailPageView view) {
		return getGallery(view);
	}

	public static boolean isSpinnerVisible(WeShopDetailPageView view) {
		return getGallery(view).getVisibility() == VISIBLE;
	}

	public static boolean isScrollingBack(WeShopDetailPageView view) {
		return view.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView view, boolean back) {
		view.scrollingBack = back;
	}

	public static void setGalleryTouched(WeShopDetailPageView view, boolean touched) {
		view.galleryTouched = touched;
	}

	public static ImageView getFavoriteButton(WeShopDetailPageView view) {
		return (ImageView) view.findViewById(R.id.detail_favorite);
	}

	public static GridView getFavoriteGrid(WeShopDetailPageView view) {
		return (GridView) view.findViewById(R.id.detail_favorite_grid);
	}

	/**
	 * The avatars' panel, which is their grid
	 */
	public static View getFavoritePanel(WeShopDetailPageView view) {
		return getFavoriteGrid(view);
	}

	public static MyRange getQuantityPicker(WeShopDetailPageView view) {
		return (MyRange) view.findViewById(R.id.detail_quantity);
	}

	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.detail_total);
	}

	/**
	 * A raw double. showDetail prints it after the currency symbol with two decimals, so 12.5
	 * appears as 12.50.
	 */
	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.detail.item.priceInfo.price;
	}

	/**
	 * Whether the item can be bought: it is in stock
	 */
	public static boolean isPurchasable(WeShopDetailPageView view) {
		// A stock of 0 or less makes the item unavailable.
		return view.detail.item.stock > 0;
	}

	public static View getExpandPanel(WeShopDetailPageView view) {
		return view.findViewById(R.id.detail_panel);
	}

	public static View getExpandArrow(WeShopDetailPageView view) {
		return view.findViewById(R.id.detail_expand_arrow);
	}

	public static Boolean isCollapsed(WeShopDetailPageView view) {
		return view.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed) {
		view.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	public static ListView getCommentList(WeShopDetailPageView view) {
		return (ListView) view.findViewById(R.id.detail_comments);
	}

	public static CommentAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static EditText getCommentEdit(WeShopDetailPageView view) {
		return (EditText) view.findViewById(R.id.detail_comment_edit);
	}

	/**
	 * The item the comments are on
	 */
	public static long getCommentTarget(WeShopDetailPageView view) {
		return view.detail.item.itemId;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getCommentId(WeShopDetailPageView view) {
		return view.commentId;
	}

	public static void setCommentId(WeShopDetailPageView view, long id) {
		view.commentId = id;
	}

	public static long getPos(WeShopDetailPageView view) {
		return view.pos;
	}

	public static void setPos(WeShopDetailPageView view, long pos) {
		view.pos = pos;
	}
}
