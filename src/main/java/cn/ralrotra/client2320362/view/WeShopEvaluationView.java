package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.AddPicClickListener;
import unnamed.DismissDialogListener;
import unnamed.EvaluationRefreshCallback;
import unnamed.PicGridAdapter;
import unnamed.SubmitClickListener;
import unnamed.WordCountWatcher;

/**
 * The evaluation of an order (type 246, the order's parameters in the ActionParam of its
 * ActionItem): a rating, a text of 140 characters that the counter counts down, and pictures from
 * the picker (type 200007; the system's picker, CoverInfo its action), each uploaded as it comes
 * (UploadTask). Submit sends them (SubmitClickListener); an evaluation taken closes the screen with
 * 60235. The screen's action shows the rating and the pictures again (EvaluationRefreshCallback).
 */
public class WeShopEvaluationView extends RelativeLayout {

	private BaseActivity activity;

	private ActionItem order;

	private InputMethodManager inputMethodManager;

	private PicGridAdapter picAdapter;

	/**
	 * The pictures picked (PicItem), the add cell last
	 */
	private ArrayList selectedPics = new ArrayList();

	/**
	 * The uploads done (UploadResult), whose pictures the evaluation names
	 */
	private final ArrayList uploadResults = new ArrayList();

	/**
	 * The pickers the pictures come from, the first one used
	 */
	private final ArrayList coverInfos = new ArrayList();

	public WeShopEvaluationView(BaseActivity activity, ActionItem order) {
		super(activity);
		this.activity = activity;
		this.order = order;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		LayoutInflater.from(activity).inflate(R.layout.weshop_evaluation, this);
		WordCountWatcher counter = new WordCountWatcher(this);
		getContentEdit(this).addTextChangedListener(counter);
		counter.afterTextChanged(getContentEdit(this).getText());
		this.coverInfos.add(Intent.ACTION_GET_CONTENT);
		getPicPlaceholder(this).setOnClickListener(new AddPicClickListener(this));
		findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this));
		activity.addListener(new ActivityResultHandler(this));
		activity.addListener(new EvaluationRefreshCallback(this));
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return ActionHandler.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return view.inputMethodManager;
	}

	public static String getOrderParams(WeShopEvaluationView view) {
		return view.order.actionParam;
	}

	public static EditText getContentEdit(WeShopEvaluationView view) {
		return (EditText) view.findViewById(R.id.evaluation_content);
	}

	public static TextView getWordCountText(WeShopEvaluationView view) {
		return (TextView) view.findViewById(R.id.evaluation_count);
	}

	public static View getPicPlaceholder(WeShopEvaluationView view) {
		return view.findViewById(R.id.evaluation_add);
	}

	public static GridView getPicGrid(WeShopEvaluationView view) {
		return (GridView) view.findViewById(R.id.picture_grid);
	}

	public static View getBottomLayout(WeShopEvaluationView view) {
		return view.findViewById(R.id.evaluation_bottom);
	}

	public static PicGridAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, PicGridAdapter adapter) {
		view.picAdapter = adapter;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
		view.selectedPics = pics;
	}

	public static ArrayList getUploadResults(WeShopEvaluationView view) {
		return view.uploadResults;
	}

	public static ArrayList getCoverInfos(WeShopEvaluationView view) {
		return view.coverInfos;
	}

	private static RatingBar getRatingBar(WeShopEvaluationView view) {
		return (RatingBar) view.findViewById(R.id.evaluation_rating);
	}

	public static boolean hasRating(WeShopEvaluationView view) {
		return getRatingBar(view).getRating() > 0;
	}

	/**
	 * The rating, in stars
	 */
	public static int getState(WeShopEvaluationView view) {
		return (int) getRatingBar(view).getRating();
	}

	/**
	 * Shows the rating state and the pictures' grid again.
	 */
	public static void updateState(WeShopEvaluationView view, int state) {
		getRatingBar(view).setRating(state);
		if (view.picAdapter != null) {
			view.picAdapter.notifyDataSetChanged();
		}
	}

	public static void showMessage(WeShopEvaluationView view, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.dialog_notice).setMessage(message).setPositiveButton(R.string.dialog_ok, new DismissDialogListener(view)).show();
	}

	/**
	 * The file of a picture picked (its URI, file: or the media store's content:)
	 */
	public static String getPicPath(WeShopEvaluationView view, String source) {
		Uri uri = Uri.parse(source);
		if (!"content".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = view.activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		try {
			cursor.moveToFirst();
			return cursor.getString(0);
		} finally {
			cursor.close();
		}
	}
}
