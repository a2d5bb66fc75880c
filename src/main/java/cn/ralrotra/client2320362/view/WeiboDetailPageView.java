/*
 * A scrolling detail page for one post, built as a LinearLayout that inflates its body layout on
 * construction and is wired up by bind. bind looks up the child views and creates the progress
 * dialog. It then posts a DetailBindTask for the page's response onto the handler and registers a
 * refresh listener and an update listener with the activity. The static accessors hand the private
 * views, adapters, page counters, loading flag, handler and runnables to those collaborating
 * classes, which share this instance's state.
 */
package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommentAdapter2;
import unnamed.DataBundle;
import unnamed.DetailBindTask;
import unnamed.DetailRefreshTask;
import unnamed.DetailResponse;
import unnamed.DialogItemClickListener;
import unnamed.PageInfo;
import unnamed.StatusInfo;
import unnamed.TweetLinkSpan;
import unnamed.TweetSegment;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailUpdateListener;

public class WeiboDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private PageInfo detail;
	private ActionItem mainStatus;
	private ActionItem sourceStatus;
	private ProgressDialog progressDialog;

	private ImageView avatarView;
	private TextView nameView;
	private TextView timeView;
	private ImageView photoView;
	private RelativeLayout photoLayout;
	private TextView textContent;
	private TextView sourceView;
	private ImageView videoIcon;

	private TextView likeCountView;
	private TextView repostCountView;
	private TextView commentCountView;
	private TextView commentTabView;
	private TextView repostTabView;
	private ListView commentList;
	private RelativeLayout likeLayout;
	private RelativeLayout repostLayout;
	private RelativeLayout shareLayout;
	private MyScrollView scrollView;

	private CommentAdapter2 repostAdapter;
	private CommentAdapter2 commentAdapter;

	/**
	 * Non-null from the start, until something replaces it through setDataLoader.
	 */
	private DataBundle dataLoader = new DataBundle();

	/**
	 * Both start at 2 and change only through setCommentPage and setRepostPage.
	 */
	private int commentPage = 2;
	private int repostPage = 2;

	/**
	 * Changed only through setLoading; startLoading reads it to avoid starting another load thread
	 * while a load is marked as running.
	 */
	private boolean loading = false;

	/**
	 * The static accessors take the instance as a parameter and read or write its private fields
	 * directly, with no checks; view getters return null until bind has run.
	 */
	public static TextView getCommentTabView(WeiboDetailPageView view) {
		return view.commentTabView;
	}

	public static TextView getRepostTabView(WeiboDetailPageView view) {
		return view.repostTabView;
	}

	public static RelativeLayout getLikeLayout(WeiboDetailPageView view) {
		return view.likeLayout;
	}

	public static RelativeLayout getRepostLayout(WeiboDetailPageView view) {
		return view.repostLayout;
	}

	public static RelativeLayout getShareLayout(WeiboDetailPageView view) {
		return view.shareLayout;
	}

	public static Runnable getRefreshRunnable(WeiboDetailPageView view) {
		return view.refreshRunnable;
	}

	/**
	 * Each setter returns the value it stored, so callers can assign and use it in one expression.
	 */
	public static byte setMode(WeiboDetailPageView view, byte mode) {
		view.mode = mode;
		return mode;
	}

	public static int setCommentPage(WeiboDetailPageView view, int commentPage) {
		view.commentPage = commentPage;
		return commentPage;
	}

	public static ActionItem setMainStatus(WeiboDetailPageView view, ActionItem mainStatus) {
		view.mainStatus = mainStatus;
		return mainStatus;
	}

	public static PageInfo getDetail(WeiboDetailPageView view) {
		return view.detail;
	}

	public static PageInfo setDetail(WeiboDetailPageView view, PageInfo detail) {
		view.detail = detail;
		return detail;
	}

	public static DataBundle setDataLoader(WeiboDetailPageView view, DataBundle dataLoader) {
		view.dataLoader = dataLoader;
		return dataLoader;
	}

	public static CommentAdapter2 setRepostAdapter(WeiboDetailPageView view, CommentAdapter2 repostAdapter) {
		view.repostAdapter = repostAdapter;
		return repostAdapter;
	}

	public static void postDetail(WeiboDetailPageView view, BaseActivity baseActivity, DetailResponse response) {
		view.postDetailTask(baseActivity, response);
	}

	// Shows the progress dialog and loads in the background unless a load is already running
	public static boolean startLoading(WeiboDetailPageView view, Context context) {
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadRunnable).start();
		}
		// The result is false in both cases, so it does not tell the caller whether a load was
		// started.
		return false;
	}

	public static boolean setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int setRepostPage(WeiboDetailPageView view, int repostPage) {
		view.repostPage = repostPage;
		return repostPage;
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static CommentAdapter2 setCommentAdapter(WeiboDetailPageView view, CommentAdapter2 commentAdapter) {
		view.commentAdapter = commentAdapter;
		return commentAdapter;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getSourceStatus(WeiboDetailPageView view) {
		return view.sourceStatus;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(WeiboDetailPageView view) {
		return view.loadRunnable;
	}

	public static byte getMode(WeiboDetailPageView view) {
		return view.mode;
	}

	public static ActionItem getMainStatus(WeiboDetailPageView view) {
		return view.mainStatus;
	}

	public static int getCommentPage(WeiboDetailPageView view) {
		return view.commentPage;
	}

	public static int getRepostPage(WeiboDetailPageView view) {
		return view.repostPage;
	}

	public static DataBundle getDataLoader(WeiboDetailPageView view) {
		return view.dataLoader;
	}

	public static CommentAdapter2 getCommentAdapter(WeiboDetailPageView view) {
		return view.commentAdapter;
	}

	public static ListView getCommentList(WeiboDetailPageView view) {
		return view.commentList;
	}

	public static CommentAdapter2 getRepostAdapter(WeiboDetailPageView view) {
		return view.repostAdapter;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(WeiboDetailPageView view) {
		return view.nameView;
	}

	public static TextView getTimeView(WeiboDetailPageView view) {
		return view.timeView;
	}

	public static ImageView getPhotoView(WeiboDetailPageView view) {
		return view.photoView;
	}

	public static RelativeLayout getPhotoLayout(WeiboDetailPageView view) {
		return view.photoLayout;
	}

	public static TextView getTextContent(WeiboDetailPageView view) {
		return view.textContent;
	}

	public static TextView getSourceView(WeiboDetailPageView view) {
		return view.sourceView;
	}

	public static ImageView getVideoIcon(WeiboDetailPageView view) {
		return view.videoIcon;
	}

	public static TextView getLikeCountView(WeiboDetailPageView view) {
		return view.likeCountView;
	}

	public static TextView getRepostCountView(WeiboDetailPageView view) {
		return view.repostCountView;
	}

	public static TextView getCommentCountView(WeiboDetailPageView view) {
		return view.commentCountView;
	}

	/**
	 * Only inflates weibo_detail_body; the view fields stay null until bind is called.
	 */
	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.weibo_detail_body, this);
	}

	/**
	 * Must run once after construction, before any static accessor reads a view field, because it
	 * looks up every child view and creates the progress dialog. page.content.response
	 * must not be null. When its status is null, mainStatus keeps its previous value.
	 */
	public final void bind(BaseActivity baseActivity, ActionItem status, PageInfo page) {
		activity = baseActivity;
		sourceStatus = status;
		detail = page;
		if (detail.content.response.status != null)
			mainStatus = detail.content.response.status.action;
		avatarView = (ImageView) findViewById(R.id.logo);
		nameView = (TextView) findViewById(R.id.username);
		likeLayout = (RelativeLayout) findViewById(R.id.like_btn);
		repostLayout = (RelativeLayout) findViewById(R.id.repost_btn);
		shareLayout = (RelativeLayout) findViewById(R.id.repost_layout);
		timeView = (TextView) findViewById(R.id.time);
		photoView = (ImageView) findViewById(R.id.photo);
		photoLayout = (RelativeLayout) findViewById(R.id.photoBtn);
		textContent = (TextView) findViewById(R.id.content);
		sourceView = (TextView) findViewById(R.id.source);
		videoIcon = (ImageView) findViewById(R.id.video_icon);
		likeCountView = (TextView) findViewById(R.id.like_count);
		repostCountView = (TextView) findViewById(R.id.repost_count);
		commentCountView = (TextView) findViewById(R.id.comment_count);
		commentTabView = (TextView) findViewById(R.id.data);
		repostTabView = (TextView) findViewById(R.id.footerText);
		commentList = (ListView) findViewById(R.id.listview);
		// A one-pixel divider, which setListViewHeightBasedOnChildren counts once between each
		// pair of rows.
		commentList.setDividerHeight(1);

		scrollView = (MyScrollView) findViewById(R.id.detail_scrollview_bk);

		// Cancelable by back or an outside touch; startLoading is what shows it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// Posted rather than run inline, so the DetailBindTask runs on the handler's thread as a
		// later message, not inside this call.
		postDetailTask(activity, detail.content.response);
		activity.addListener(new WeiboDetailRefreshListener(this));
		activity.addListener(new WeiboDetailUpdateListener(this));

		// Scrolls the page to the avatar rather than to another child that took focus.
		scrollView.requestChildFocus(avatarView, null);
	}

	private void postDetailTask(BaseActivity baseActivity, DetailResponse response) {
		handler.post(new DetailBindTask(this, response, baseActivity));
	}

	/**
	 * Field initializers run before the constructor body even though these sit below the methods,
	 * so this handler is bound to the constructing thread's looper before bind posts to it.
	 */
	private Handler handler = new Handler();
	/**
	 * Starts at 1 and changes only through setMode.
	 */
	private byte mode = 1;
	/**
	 * startLoading runs this same instance on a new thread for every load.
	 */
	private Runnable loadRunnable = new WeiboDetailLoader(this);

	private Runnable refreshRunnable = new DetailRefreshTask(this);

	/**
	 * Joins the segment texts into one string, then walks the segments again with running offsets
	 * to put a span over each linked one. For 'Hi ' (type 0), '#x#' (type 2) and 'abcd' (type 1)
	 * the text is 'Hi #x#abcd', with a TweetLinkSpan over 3 to 6 and a URLSpan over 6 to 10. An
	 * empty list gives empty text.
	 */
	public static void setLinkedText(WeiboDetailPageView pageView, ArrayList<TweetSegment> segments, TextView textView) {
		int start = 0;
		String text = "";
		for (int i = 0; i < segments.size(); i++) {
			text = text + segments.get(i).text;
		}
		SpannableString spannable = new SpannableString(text);
		int k = 0;
		int end = 0;
		while (k < segments.size()) {
			TweetSegment segment = segments.get(k);
			end += segment.text.length();
			// Types 2 and 3 get a TweetLinkSpan carrying the segment's actionItem, type 1 gets a
			// URLSpan that uses the segment text itself as the URL, and any other type stays
			// plain.
			switch (segment.type) {
			default:
				break;
			case 2:
			case 3:
				spannable.setSpan(new TweetLinkSpan(pageView, segment.actionItem), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 1:
				spannable.setSpan(new URLSpan(segment.text), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			}
			// The offsets advance in the same order the string was built, so each span covers
			// exactly its own segment.
			start = end;
			k++;
		}
		textView.setText(spannable);
		// Without LinkMovementMethod the spans would show but taps would not reach them.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Sets the list's height to the sum of its rows' measured heights plus one divider per gap, so
	 * every row shows at once; does nothing without an adapter.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		// The list's current width is the upper bound; height spec 0 is UNSPECIFIED, so each row
		// takes its natural height.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
		int totalHeight = 0;
		for (int j = 0; j < adapter.getCount(); j++) {
			// Passing null builds a fresh row for each position instead of reusing one.
			View row = adapter.getView(j, null, listView);
			row.measure(widthSpec, 0);
			totalHeight += row.getMeasuredHeight();
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight;
			listView.setLayoutParams(params);
			listView.requestLayout();
		}
		// For example, three 40 px rows with the 1 px divider from bind give 2 × 1 + 120 = 122 px.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int dividerHeight = listView.getDividerHeight();
		// no rows: no dividers, height 0
		params.height = (dividerHeight * Math.max(adapter.getCount() - 1, 0) + totalHeight);
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Lists the titles of suggestActions, then retry when noRetry is false, then cancel; noRetry
	 * must not be null, since it is unboxed. With two actions and retry allowed the array holds
	 * action, action, retry, cancel; with noRetry true it holds action, action, cancel.
	 */
	public final void showOptionsDialog(Context context, StatusInfo status) {
		int i = status.suggestActions.size() + 1;
		CharSequence[] items;
		// one extra slot for "retry" when retrying is allowed; the last slot is always "cancel"
		if (!status.noRetry.booleanValue()) {
			items = new CharSequence[i + 1];
		} else {
			items = new CharSequence[i];
		}
		for (int j = 0; j < status.suggestActions.size(); j++) {
			items[j] = ((ActionItem) status.suggestActions.get(j)).title;
		}
		if (!status.noRetry.booleanValue())
			items[(items.length - 2)] = context.getString(R.string.problem_network_retry);
		items[(items.length - 1)] = context.getString(R.string.problem_network_cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.problem_refresh_error_pre) + ":" + status.returnCode);
		builder.setIcon(R.drawable.ic_dialog_notice);
		builder.setItems(items, new DialogItemClickListener(this, status, context, items));
		// Any exception while creating or showing the dialog is swallowed, so a failure only means
		// no menu appears.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}
}
