package cn.ralrotra.client2320362.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.CommentListOwner;
import unnamed.CommentSubmitClickListener;

/**
 * All comments of a shop item (type 250, "&ItemId=&ToUID=" in its ActionParam): the list, a page at
 * a time with Load more (CommentListOwner), and the box that posts a comment, or a reply to the row
 * whose Reply was tapped while its "@name:" stays in the box (CommentSubmitClickListener).
 */
public class WeShopCommentListView extends LinearLayout {

	private BaseActivity activity;

	private ActionItem item;

	private InputMethodManager inputMethodManager;

	private final ArrayList comments = new ArrayList();

	private CommentListOwner adapter;

	/**
	 * The page loaded last, or loading
	 */
	private int page = 1;

	/**
	 * The "@name:" of the comment replied to, with its floor (Pos) and id
	 */
	private String replyName;

	private long replyPos;

	private long replyCommentId;

	public WeShopCommentListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.weshop_comment_list, this);
		this.adapter = new CommentListOwner(this, this.comments);
		((ListView) findViewById(R.id.comment_list)).setAdapter(this.adapter);
		findViewById(R.id.comment_list_send).setOnClickListener(new CommentSubmitClickListener(this, item));
		new Thread(this.adapter).start();
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getItem(WeShopCommentListView view) {
		return view.item;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return ActionHandler.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return view.inputMethodManager;
	}

	public static EditText getInputView(WeShopCommentListView view) {
		return (EditText) view.findViewById(R.id.comment_list_edit);
	}

	public static ArrayList getCommentList(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentListOwner getCommentAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static int getPage(WeShopCommentListView view) {
		return view.page;
	}

	/**
	 * The next page is the one to load.
	 */
	public static void prepareLoadMore(WeShopCommentListView view) {
		view.page++;
	}

	public static Runnable getLoadMoreTask(WeShopCommentListView view) {
		return view.adapter;
	}

	/**
	 * Puts "@name:" in the box, so that what is sent replies to the comment at floor pos with id
	 */
	public static void reply(WeShopCommentListView view, String name, long pos, long id) {
		EditText input = getInputView(view);
		view.replyName = "@" + name + ":";
		view.replyPos = pos;
		view.replyCommentId = id;
		input.setBackgroundResource(R.drawable.comment_input_reply_bg);
		input.setText(view.replyName);
		input.setSelection(view.replyName.length());
		input.requestFocus();
		view.inputMethodManager.showSoftInput(input, 0);
	}

	public static String getReplyName(WeShopCommentListView view) {
		return view.replyName;
	}

	public static long getReplyPos(WeShopCommentListView view) {
		return view.replyPos;
	}

	public static void setReplyPos(WeShopCommentListView view, long replyPos) {
		view.replyPos = replyPos;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long replyCommentId) {
		view.replyCommentId = replyCommentId;
	}

	/**
	 * Shows message in a dialog; from any thread.
	 */
	public static void showCommentError(WeShopCommentListView view, Activity activity, String message) {
		ActionHandler.showError(activity, message, null);
	}
}
