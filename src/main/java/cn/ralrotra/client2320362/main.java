/*
 * Starts the app. onCreate reads the stored login string into AppConfig, sets the registered flag
 * from it and runs the MainTaskOwner on a worker thread. The static methods let other classes feed
 * results back: showHome stores the HomeConfig and builds the group grid and the menu list on the
 * UI thread, and onAutoRegistered goes on with checkNotices. Static getters expose the handler,
 * the views, the icon latch, the banner runnable and the settings to the helper classes.
 */
package cn.ralrotra.client2320362;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CancelOnClickListener;
import unnamed.ContentAdapter;
import unnamed.HomeConfig;
import unnamed.IconLoadTask;
import unnamed.ItemGroup;
import unnamed.ItemSelectListener;
import unnamed.MainTaskOwner;
import unnamed.PreferenceHelper;

/**
 * The launcher: loads the app's configuration from the server and shows the home menu, its item
 * groups, icon and banner; registers an account on the first start and shows the server's notice.
 */
public class main extends BaseActivity {

	/**
	 * Whether this device has an account (a stored login string)
	 */
	public static boolean registered;

	/**
	 * Created on the UI thread with the activity, so showHome can be called from any thread and
	 * still touch the views.
	 */
	private final Handler handler = new Handler();

	/**
	 * Holds this activity; it runs once from onCreate, and onAutoRegistered reuses it for
	 * checkNotices.
	 */
	private final MainTaskOwner loadRunnable = new MainTaskOwner(this);

	/**
	 * A count of one: once it is released, every wait on it returns at once.
	 */
	private final CountDownLatch iconLatch = new CountDownLatch(1);

	private HomeConfig config;

	private PreferenceHelper settings;

	private View bannerView;

	private ImageView iconView;

	private GridView groupView;

	private ListView menuView;

	private boolean loading;

	private boolean iconLoaded;

	/**
	 * Reads bannerView, so it must only run after onCreate has set it.
	 */
	private final Runnable hideBannerRunnable = new Runnable() {
		public void run() {
			bannerView.setVisibility(View.GONE);
		}
	};

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.main);
		this.bannerView = findViewById(R.id.banner);
		this.iconView = (ImageView) findViewById(R.id.icon);
		this.groupView = (GridView) findViewById(R.id.groups);
		this.menuView = (ListView) findViewById(R.id.menu);
		this.groupView.setOnItemClickListener(new ItemSelectListener(this));
		this.settings = new PreferenceHelper(this, "settings");
		// With nothing stored the default is an empty string, which leaves registered false.
		AppConfig.loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		registered = AppConfig.loginString.length() > 0;
		// The flag is set before the loader thread starts, so it already holds while that thread
		// runs.
		setLoading(this, true);
		new Thread(this.loadRunnable).start();
	}

	/**
	 * Shows config's menu on the UI thread; called by the loader.
	 */
	public static void showHome(final main activity, final HomeConfig config) {
		// Both are set on the caller's thread before the post; HomeConfig.current makes the config
		// visible to the rest of the app.
		activity.config = config;
		HomeConfig.current = config;
		activity.handler.post(new Runnable() {
			public void run() {
				ArrayList titles = new ArrayList();
				ArrayList items = new ArrayList();
				// Each group is shown by its first item, so every group needs at least one item or
				// get(0) throws.
				for (int i = 0; i < config.itemGroups.size(); i++) {
					ActionItem first = (ActionItem) ((ItemGroup) config.itemGroups.get(i)).items.get(0);
					titles.add(first.title);
					items.add(first);
				}
				// the last row is the options'
				items.add(new ActionItem());
				// A column count of zero or less, or a colour of 0, keeps what the layout sets.
				if (config.style.column > 0) {
					activity.groupView.setNumColumns(config.style.column);
				}
				if (config.style.bgColor != 0) {
					activity.findViewById(R.id.home).setBackgroundColor(config.style.bgColor);
				}
				activity.groupView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, titles));
				activity.menuView.setAdapter(new ContentAdapter(activity, activity, items));
				// With no icon URL the latch is released at once, so nothing waiting on it is
				// held.
				if (config.iconUrl.length() > 0) {
					new IconLoadTask(activity, activity, activity.iconView, config.iconItems)
							.execute(new String[] { ApiClient.getImageUrl(activity, config.iconUrl, 0, 0) });
				} else {
					activity.iconLatch.countDown();
				}
			}
		});
	}

	/**
	 * Goes on with the start once the first start's account is there.
	 */
	public static void onAutoRegistered(Context context) {
		// a quick register from user info has no start to go on with
		if (!(context instanceof main)) {
			return;
		}
		// checkNotices runs on its own thread, so the caller's thread is not held while it works.
		final main activity = (main) context;
		new Thread(new Runnable() {
			public void run() {
				activity.loadRunnable.checkNotices();
			}
		}).start();
	}

	public void onBackPressed() {
		// Back does not close the home screen directly; only OK in this dialog finishes it.
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(R.string.exit_confirm)
				.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton(R.string.dialog_cancel, new CancelOnClickListener(this)).show();
	}

	public static HomeConfig getConfig(main activity) {
		return activity.config;
	}

	public static Handler getHandler(main activity) {
		return activity.handler;
	}

	public static View getBannerView(main activity) {
		return activity.bannerView;
	}

	public static Runnable getHideBannerRunnable(main activity) {
		return activity.hideBannerRunnable;
	}

	public static CountDownLatch getIconLatch(main activity) {
		return activity.iconLatch;
	}

	public static ListView getMenuView(main activity) {
		return activity.menuView;
	}

	public static Runnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static PreferenceHelper getSettings(main activity) {
		return activity.settings;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static void setIconLoaded(main activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}
}
