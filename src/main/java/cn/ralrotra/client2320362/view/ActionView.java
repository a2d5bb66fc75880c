package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionCallback2;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemOpenListener;
import unnamed.ActionLoadRunnable;
import unnamed.ApiClient;
import unnamed.CharLimitTextWatcher;
import unnamed.CheckBoxLayout;
import unnamed.ContentItem;
import unnamed.InputHolder;
import unnamed.ItemGroupInfo;
import unnamed.ItemHolder;
import unnamed.ModulePage;
import unnamed.NullEditorListener;
import unnamed.OpenImageClickListener;
import unnamed.RefreshCallback;
import unnamed.StatusInfo;
import unnamed.StringPair;

/**
 * An action form: a module page with content items, its text inputs (140 characters, with a
 * counter), checkboxes and images (a tap shows one in ImageViewDialogActivity), and a button for
 * each of its groups that sends the form with the group's first action. A group's target is where
 * the screen's action button goes; the screen's refresh fetches the form again.
 */
public class ActionView extends LinearLayout {

	private BaseActivity activity;

	private ModulePage pageData;

	private ProgressDialog progressDialog;

	/**
	 * The fields' holders (ItemHolder): each content item with its input or checkbox
	 */
	private final ArrayList fields = new ArrayList();

	private final Runnable reloadRunnable = new ActionLoadRunnable(this);

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Shows page in activity; the activity's refresh fetches it again.
	 */
	public void setup(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading_page));
		activity.addListener(new RefreshCallback() {
			public void onRefresh() {
				progressDialog.show();
				new Thread(reloadRunnable).start();
			}
		});
		show(page);
		for (int i = 0; i < page.groups.size(); i++) {
			ItemGroupInfo group = (ItemGroupInfo) page.groups.get(i);
			if (group.target != null) {
				activity.addListener(new ActionCallback2(this, group));
			}
		}
	}

	/**
	 * Builds the form of page.
	 */
	public void show(ModulePage page) {
		this.pageData = page;
		removeAllViews();
		this.fields.clear();
		for (int i = 0; i < page.contentItems.size(); i++) {
			ContentItem content = (ContentItem) page.contentItems.get(i);
			if (content.type == 1) {
				InputHolder holder = new InputHolder();
				holder.input = new EditText(this.activity);
				holder.input.setHint(content.title);
				holder.input.setOnEditorActionListener(new NullEditorListener(this));
				holder.input.addTextChangedListener(new CharLimitTextWatcher(this, holder));
				holder.counter = new TextView(this.activity);
				holder.counter.setText("0" + getResources().getString(R.string.char_limit_suffix));
				holder.counter.setTextColor(getResources().getColor(R.color.char_count_text));
				addView(holder.input);
				addView(holder.counter);
				this.fields.add(new ItemHolder(content, holder.input, i));
			} else if (content.type == 2) {
				CheckBoxLayout box = new CheckBoxLayout(this, this.activity);
				box.checkBox.setText(content.title);
				addView(box);
				this.fields.add(new ItemHolder(content, box.checkBox, i));
			} else if (content.type == 3) {
				ImageView image = new ImageView(this.activity);
				image.setAdjustViewBounds(true);
				image.setOnClickListener(new OpenImageClickListener(this, content));
				this.activity.imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, content.sourceId, 0, 0), image,
						this.activity.defaultImage, 0, 0, null, 0);
				addView(image);
			}
		}
		for (int i = 0; i < page.groups.size(); i++) {
			ItemGroupInfo group = (ItemGroupInfo) page.groups.get(i);
			Button button = new Button(this.activity);
			button.setText(group.title);
			button.setOnClickListener(new ActionItemOpenListener(this, group));
			addView(button);
		}
	}

	/**
	 * A failed fetch: the status's suggested actions, Retry unless NoRetry, and Close.
	 */
	public void handleStatus(Context context, StatusInfo status) {
		CharSequence[] items = ActionHandler.getChoices(context, status);
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_notice).setTitle(status.returnCode)
				.setItems(items, new ActionItemClickListener(this, status, items)).show();
	}

	/**
	 * The fields' names and values: a text input's text, a checkbox's "1" or "0"
	 */
	public ArrayList getValues() {
		ArrayList values = new ArrayList();
		for (int i = 0; i < this.fields.size(); i++) {
			ItemHolder holder = (ItemHolder) this.fields.get(i);
			String value = holder.view instanceof CheckBox ? (((CheckBox) holder.view).isChecked() ? "1" : "0")
					: ((EditText) holder.view).getText().toString();
			values.add(new StringPair(this, holder.item.name, value));
		}
		return values;
	}

	/**
	 * Sends the form with item: its result (/action/Result) gets extra and the fields' values.
	 */
	public static void openItem(ActionView view, BaseActivity activity, ActionItem item, String extra) {
		ArrayList values = view.getValues();
		for (int i = 0; i < values.size(); i++) {
			StringPair pair = (StringPair) values.get(i);
			extra += "&" + pair.key + "=" + URLEncoder.encode(pair.value);
		}
		ActionHandler.loadResult(activity, item, extra, null);
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ModulePage getPageData(ActionView view) {
		return view.pageData;
	}

	public static ProgressDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getReloadRunnable(ActionView view) {
		return view.reloadRunnable;
	}
}
