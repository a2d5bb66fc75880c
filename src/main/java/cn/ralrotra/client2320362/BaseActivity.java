package cn.ralrotra.client2320362;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.component.LayoutRelative;
import cn.ralrotra.client2320362.view.ActionView;
import cn.ralrotra.client2320362.view.CListFullView;
import cn.ralrotra.client2320362.view.CListGalleryView;
import cn.ralrotra.client2320362.view.CListGridImgTxtView;
import cn.ralrotra.client2320362.view.CListGridView;
import cn.ralrotra.client2320362.view.CListMapView;
import cn.ralrotra.client2320362.view.CShakeView;
import cn.ralrotra.client2320362.view.CommodityDetailPageView;
import cn.ralrotra.client2320362.view.ContentShowView;
import cn.ralrotra.client2320362.view.InnerWebView;
import cn.ralrotra.client2320362.view.ModulePageView;
import cn.ralrotra.client2320362.view.PersonDetailPageView;
import cn.ralrotra.client2320362.view.WeShopCartView;
import cn.ralrotra.client2320362.view.WeShopCommentListView;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;
import cn.ralrotra.client2320362.view.WeShopFinishView;
import cn.ralrotra.client2320362.view.WeShopLoginView;
import cn.ralrotra.client2320362.view.WeShopLogisticView;
import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2320362.view.WeShopMessageLastListView;
import cn.ralrotra.client2320362.view.WeShopMyOrderView;
import cn.ralrotra.client2320362.view.WeShopOrderCartView;
import cn.ralrotra.client2320362.view.WeShopOrderDetailPage;
import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client2320362.view.WeShopSelectCityView;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.CartLoadTask;
import unnamed.DetailLoadTask;
import unnamed.FinishCallback;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemDetail;
import unnamed.ItemGroup;
import unnamed.LoadPageTask2;
import unnamed.MessageActionCallback;
import unnamed.ModulePage;
import unnamed.OrderInfo;
import unnamed.OrderLoadTask;
import unnamed.PageInfo;
import unnamed.PicPicker;
import unnamed.RefreshCallback;

/**
 * The base of the app's screens, and the host of a page that an intent hands it: its action item
 * ("ActionItem"), with the tabs of the group it was opened from ("InnerItem") above the page's view
 * in the container: a module page ("ModulePage") in its ModulePageView, or its ActionView when it
 * is a form. Pages add what the menu's Refresh and action button do.
 */
public class BaseActivity extends Activity {

	public ImageLoader imageLoader;

	/**
	 * Placeholders while images load
	 */
	public Bitmap defaultImage;

	public Bitmap defaultAvatar;

	public Bitmap imageCache;

	public int screenWidth;

	public int screenHeight;

	/**
	 * The page's view goes here
	 */
	protected LayoutRelative container;

	/**
	 * The layer that would slide to a menu beside the page, which pages let take their swipes
	 */
	public LayoutRelative slideLayout;

	private boolean animating;

	private final ArrayList resultListeners = new ArrayList();

	private final ArrayList actionCallbacks = new ArrayList();

	private final ArrayList refreshCallbacks = new ArrayList();

	private final ArrayList finishCallbacks = new ArrayList();

	private final ArrayList keyCallbacks = new ArrayList();

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		this.screenWidth = metrics.widthPixels;
		this.screenHeight = metrics.heightPixels;
		this.imageLoader = new ImageLoader();
		this.defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		this.imageCache = this.defaultImage;
		this.defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (item != null) {
			showPage(item, (InnerItem) getIntent().getSerializableExtra("InnerItem"));
		}
	}

	private void showPage(ActionItem item, InnerItem inner) {
		setContentView(R.layout.page);
		setTitle(item.title);
		this.container = (LayoutRelative) findViewById(R.id.container);
		this.slideLayout = this.container;
		showView(item, inner);
		if (inner != null && inner.showGroup) {
			LinearLayout tabs = (LinearLayout) findViewById(R.id.tabs);
			ItemGroup group = inner.group;
			for (int i = 0; i < group.items.size(); i++) {
				final ActionItem tabItem = (ActionItem) group.items.get(i);
				final InnerItem tabInner = inner;
				Button tab = new Button(this);
				tab.setText(tabItem.title);
				// the page's own tab stays disabled
				tab.setEnabled(tabItem.actionId != item.actionId || !tabItem.title.equals(item.title));
				tab.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// the screen stays below the tab's: a page that fails to load shows its message on it
						ActionHandler.open(BaseActivity.this, tabItem, tabInner);
					}
				});
				tabs.addView(tab);
			}
		}
	}

	/**
	 * Puts the view of the screen that item opens, by its type, in the container.
	 */
	private void showView(ActionItem item, InnerItem inner) {
		switch (item.type) {
		case 10:
			this.container.addView(new WeShopLoginView(this));
			return;
		// receivers: the list, the add and edit forms, the city selector
		case 210:
			this.container.addView(new WeShopReceiverAddressMgtView(this));
			return;
		case 211:
			this.container.addView(new WeShopReceiverAddressAddView(this));
			return;
		case 200004:
			this.container.addView(new WeShopReceiverAddressDetailView(this));
			return;
		case 200005:
			this.container.addView(new WeShopSelectCityView(this));
			return;
		case 200006:
			this.container.addView(new WeShopMessageLastListView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 240:
			this.container.addView(new WeShopMessageHistroyListView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		// the cart, and its checkout, which loads as the cart does
		case 200001:
			this.container.addView(new WeShopCartView(this), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		// the pictures a screen hands over ("Pictures")
		case 200002:
			this.container.addView(AlbumActivity.pictureList(this, getIntent().getStringArrayExtra("Pictures")), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 200008:
			WeShopOrderCartView checkout = new WeShopOrderCartView(this);
			this.container.addView(checkout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			new Thread(new CartLoadTask(checkout)).start();
			return;
		// the order form, as SubmitOrderTask loaded it ("OrderInfo")
		case 231:
		case 232:
			WeShopOrderSubmitView order = new WeShopOrderSubmitView(this);
			order.bind(this, (OrderInfo) getIntent().getSerializableExtra("OrderInfo"));
			this.container.addView(order, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		// my orders (after an order went through, "buyok", below the order's finish page), an
		// order's detail, its logistics: each loaded by OrderLoadTask
		case 200003:
		case 233:
		case 244:
			LinearLayout orders = item.type == 233 ? new WeShopOrderDetailPage(this) : item.type == 244 ? new WeShopLogisticView(this)
					: new WeShopMyOrderView(this);
			orders.setOrientation(LinearLayout.VERTICAL);
			if (item.type == 200003 && getIntent().getBooleanExtra("buyok", false)) {
				orders.addView(new WeShopFinishView(this), 0);
			}
			this.container.addView(orders, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			new Thread(new OrderLoadTask(orders, null)).start();
			return;
		// an order's evaluation, its picture picker, a shop item's comments
		case 246:
			this.container.addView(new WeShopEvaluationView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 200007:
			new PicPicker(this);
			return;
		case 250:
			this.container.addView(new WeShopCommentListView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 700:
			// a page of the web in the app
			this.container.addView(new InnerWebView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		// content lists: grid, image-and-text grid, gallery, full list, map, shake
		case 120:
			this.container.addView(new CListGridView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 121:
			this.container.addView(new CListGridImgTxtView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 122:
			this.container.addView(new CListGalleryView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 123:
			this.container.addView(new CListFullView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 124:
			this.container.addView(new CListMapView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 125:
			this.container.addView(new CShakeView(this, item), RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			return;
		case 220:
			// a shop item, as DetailLoadTask fetched it ("WeShopItemInfo"), else fetched into the container
			ItemDetail detail = (ItemDetail) getIntent().getSerializableExtra("WeShopItemInfo");
			if (detail != null) {
				WeShopDetailPageView shopItem = new WeShopDetailPageView(this);
				shopItem.bind(this, item, detail);
				this.container.addView(shopItem, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			} else {
				new DetailLoadTask(this, item, -1, inner, this.container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute(new Object[0]);
			}
			return;
		}
		// a page by type ("HtmlPageInfo", as LoadPageTask2 fetched it): a commodity or a person,
		// which without it fetches its page; a post; a content show for type 0 and the other types
		PageInfo html = (PageInfo) getIntent().getSerializableExtra("HtmlPageInfo");
		ModulePage page = (ModulePage) getIntent().getSerializableExtra("ModulePage");
		if (item.type == 2) {
			CommodityDetailPageView goods = new CommodityDetailPageView(this);
			goods.bind(this, item, html);
			this.container.addView(goods);
		} else if (item.type == 301) {
			PersonDetailPageView person = new PersonDetailPageView(this);
			person.bind(this, item, html);
			this.container.addView(person);
		} else if (item.type == 3 && html != null) {
			WeiboDetailPageView post = new WeiboDetailPageView(this);
			post.bind(this, item, html);
			this.container.addView(post, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		} else if (html != null) {
			ContentShowView content = new ContentShowView(this);
			content.bind(this, item, html);
			this.container.addView(content, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		} else if (page != null && page.contentItems.size() > 0) {
			ActionView form = new ActionView(this);
			form.setup(this, item, page);
			this.container.addView(form);
		} else if (page != null) {
			ModulePageView pageView = new ModulePageView(this);
			pageView.setup(this, item, page);
			this.container.addView(pageView);
		} else if (!item.localItem) {
			// a type that no view takes, or a post without its page: the page fetched into the container
			new LoadPageTask2(this, item, "", -1, inner, this.container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute(new Object[0]);
		}
	}

	/**
	 * Opens item as ActionHandler does.
	 */
	public void navigate(ActionItem item, InnerItem inner) {
		ActionHandler.open(this, item, inner);
	}

	/**
	 * Lists page's actions; the one chosen opens.
	 */
	public void showActions(final PageInfo page) {
		CharSequence[] titles = new CharSequence[page.actionItems.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((ActionItem) page.actionItems.get(i)).title;
		}
		new AlertDialog.Builder(this).setItems(titles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				navigate((ActionItem) page.actionItems.get(which), null);
			}
		}).show();
	}

	/**
	 * Shows page's title, when it has one, in the title bar.
	 */
	public void applyPageResult(PageInfo page) {
		if (page.title.length() > 0) {
			setTitleText(page.title, page.subtitle);
		}
	}

	/**
	 * callback runs when the user taps the screen's action button.
	 */
	public void addListener(ActionCallback callback) {
		this.actionCallbacks.add(callback);
	}

	/**
	 * callback runs when the user refreshes the screen.
	 */
	public void addListener(RefreshCallback callback) {
		this.refreshCallbacks.add(callback);
	}

	/**
	 * The menu: Refresh and the action button, for the pages that take them
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		if (this.refreshCallbacks.size() > 0) {
			menu.add(0, R.id.menu_refresh, 0, R.string.refresh);
		}
		if (this.actionCallbacks.size() > 0) {
			menu.add(0, R.id.menu_action, 0, R.string.more);
		}
		return menu.size() > 0;
	}

	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.menu_refresh) {
			for (int i = 0; i < this.refreshCallbacks.size(); i++) {
				((RefreshCallback) this.refreshCallbacks.get(i)).onRefresh();
			}
		} else if (menuItem.getItemId() == R.id.menu_action) {
			for (int i = 0; i < this.actionCallbacks.size(); i++) {
				((ActionCallback) this.actionCallbacks.get(i)).onAction();
			}
		}
		return super.onOptionsItemSelected(menuItem);
	}

	/**
	 * listener gets every result this screen receives.
	 */
	public void addListener(ActivityResultListener listener) {
		this.resultListeners.add(listener);
	}

	/**
	 * callback is told when this screen finishes.
	 */
	public void addListener(FinishCallback callback) {
		this.finishCallbacks.add(callback);
	}

	/**
	 * callback is told each key this screen gets.
	 */
	public void addListener(MessageActionCallback callback) {
		this.keyCallbacks.add(callback);
	}

	public void finish() {
		for (int i = 0; i < this.finishCallbacks.size(); i++) {
			((FinishCallback) this.finishCallbacks.get(i)).onFinish();
		}
		super.finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		for (int i = 0; i < this.keyCallbacks.size(); i++) {
			((MessageActionCallback) this.keyCallbacks.get(i)).onResult(keyCode);
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (int i = 0; i < this.resultListeners.size(); i++) {
			((ActivityResultListener) this.resultListeners.get(i)).onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * A step of step pixels of the slide layer's animation (ProgressTask); the app slides it to no
	 * menu, so it only moves.
	 */
	public static void applyScrollStep(BaseActivity activity, int step) {
		activity.slideLayout.scrollBy(-step, 0);
	}

	/**
	 * Whether the slide layer's animation runs
	 */
	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	/**
	 * The UI thread's handler, for the screen's workers
	 */
	public static Handler getHandler(BaseActivity activity) {
		return ActionHandler.handler;
	}

	/**
	 * Shows title in the title bar; the second part, a subtitle, no caller gives.
	 */
	public void setTitleText(String title, String subtitle) {
		setTitle(title);
	}
}
