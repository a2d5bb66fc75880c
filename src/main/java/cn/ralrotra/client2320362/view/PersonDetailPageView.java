/*
 * Shows a person's detail page inside a vertical LinearLayout built from the person_detail layout.
 * bind stores the activity, item and page, makes the progress dialog and registers two activity
 * listeners, then either starts a fetch through reload or hands the page's personDetail to
 * showDetail. reload runs loadRunnable on a new thread, and showDetail posts a PersonDetailBinder
 * to the handler so that binding happens on the handler's thread. The same view instance is shared
 * by the runnable, the binder and the listeners, which reach its state only through the static
 * accessors.
 */
package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.PageInfo;
import unnamed.PageLoadRunnable;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailInfo;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailRefreshCallback;
import unnamed.StatusInfo;

/**
 * A person page (type 301): the person's header with three goods tiles, the more and save buttons,
 * and an item list with its "more" row. The screen's refresh fetches it again. The static
 * accessors give the page's tasks and listeners its fields.
 */
public class PersonDetailPageView extends LinearLayout {

	private BaseActivity activity;

	private ActionItem actionItem;

	private PageInfo pageData;

	private ProgressDialog progressDialog;

	/**
	 * The UI thread's
	 */
	private final Handler handler = new Handler();

	/**
	 * Read by reload to skip a second fetch while one runs; showStatusDialog clears it, and
	 * setLoading is the only other writer here.
	 */
	private boolean loading;

	/**
	 * A single instance, started on a fresh Thread by each reload, so it must not keep per-run
	 * state that two runs could share.
	 */
	private final Runnable loadRunnable = new PageLoadRunnable(this);

	public PersonDetailPageView(Context context) {
		super(context);
		// The layout's children stack top to bottom.
		setOrientation(VERTICAL);
		inflate(context, R.layout.person_detail, this);
	}

	/**
	 * Shows page, which item opened, in activity; without a page it fetches it. The activity's
	 * refresh fetches it again, its action button lists the page's actions.
	 */
	public void bind(BaseActivity activity, ActionItem item, PageInfo page) {
		this.activity = activity;
		this.actionItem = item;
		this.pageData = page;
		// The dialog exists only after bind, so reload and showStatusDialog must not be called
		// before it.
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading_page));
		activity.addListener(new PersonDetailRefreshCallback(this));
		activity.addListener(new PersonDetailLoadCallback(this));
		// A null page means nothing was preloaded: the page is fetched instead of shown.
		if (page == null) {
			reload(this, activity);
		} else {
			// page.content must be non-null here, or this throws.
			showDetail(this, activity, page.content.personDetail);
		}
	}

	/**
	 * A failed fetch: the status's suggested actions, Retry unless NoRetry, and Close.
	 */
	public void showStatusDialog(final Context context, final StatusInfo status) {
		// Cleared before the dialog opens so that choosing Retry can pass reload's guard and start
		// a new fetch.
		this.loading = false;
		this.progressDialog.dismiss();
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_notice).setTitle(status.returnCode)
				.setItems(ActionHandler.getChoices(context, status), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Choice indexes map as follows: with two suggested actions and noRetry
						// false, 0 and 1 open those actions, 2 retries, and 3 only dismisses the
						// dialog.
						if (which < status.suggestActions.size()) {
							ActionHandler.open(context, (ActionItem) status.suggestActions.get(which), null);
						} else if (which == status.suggestActions.size() && !status.noRetry.booleanValue()) {
							// Passes the stored activity, not the dialog's context, to reload.
							reload(PersonDetailPageView.this, activity);
						}
					}
				}).show();
	}

	/**
	 * Fetches the page again, with the progress dialog, unless a fetch runs.
	 */
	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		// Only this guard prevents overlapping fetches; a second call while loading is true does
		// nothing, not even show the dialog.
		if (!view.loading) {
			view.progressDialog.show();
			// The fetch runs off the UI thread; its result has to come back through showDetail or
			// showStatusDialog, both of which touch views.
			new Thread(view.loadRunnable).start();
		}
	}

	/**
	 * Shows info on the UI thread; from any thread.
	 */
	public static void showDetail(PersonDetailPageView view, BaseActivity activity, PersonDetailInfo info) {
		// Posting defers the binding to a later turn of the handler's loop, even when called from
		// the UI thread, so the views change after the current call returns.
		view.handler.post(new PersonDetailBinder(view, info, activity));
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static PageInfo getPageData(PersonDetailPageView view) {
		return view.pageData;
	}

	public static void setPageData(PersonDetailPageView view, PageInfo page) {
		view.pageData = page;
	}

	public static ProgressDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView view) {
		return view.loadRunnable;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	/**
	 * Reads the width through the activity, so it is only valid after bind has set it.
	 */
	public static int getScreenWidth(PersonDetailPageView view) {
		return view.activity.screenWidth;
	}

	/**
	 * Each view accessor below searches the tree with findViewById on every call; a caller that
	 * uses one repeatedly can keep the result.
	 */
	public static View getHeaderLayout(PersonDetailPageView view) {
		return view.findViewById(R.id.person_header);
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return (ImageView) view.findViewById(R.id.person_avatar);
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_name);
	}

	public static View getBadgeView(PersonDetailPageView view) {
		return view.findViewById(R.id.person_badge);
	}

	public static TextView getSecondLineView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_second_line);
	}

	public static TextView getThirdLineView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_third_line);
	}

	public static View getFirstItemView(PersonDetailPageView view) {
		return view.findViewById(R.id.person_first_item);
	}

	public static TextView getFirstValueView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_first_value);
	}

	public static TextView getFirstLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_first_label);
	}

	public static View getSecondItemView(PersonDetailPageView view) {
		return view.findViewById(R.id.person_second_item);
	}

	public static TextView getSecondValueView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_second_value);
	}

	public static TextView getSecondLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_second_label);
	}

	public static View getThirdItemView(PersonDetailPageView view) {
		return view.findViewById(R.id.person_third_item);
	}

	public static TextView getThirdValueView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_third_value);
	}

	public static TextView getThirdLabelView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.person_third_label);
	}

	public static Button getMoreButton(PersonDetailPageView view) {
		return (Button) view.findViewById(R.id.person_more);
	}

	public static Button getSaveButton(PersonDetailPageView view) {
		return (Button) view.findViewById(R.id.person_save);
	}

	public static ListView getListView(PersonDetailPageView view) {
		return (ListView) view.findViewById(R.id.person_items);
	}

	public static View getListMoreView(PersonDetailPageView view) {
		return view.findViewById(R.id.person_items_more);
	}
}
