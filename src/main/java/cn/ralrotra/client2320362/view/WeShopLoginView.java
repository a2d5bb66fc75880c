/*
 * Builds the phone login form. The constructor inflates the layout, keeps the phone, code and
 * code-button views, and gives one LoginTaskHost as the click listener of both the code button and
 * the submit button, so that host has to tell the two apart. Each preset button shows a filter
 * string from MyApplication and is hidden when that string is empty. Task classes reach the fields
 * and the handler through the static accessors, and handleLoginResult shows the login's reply in a
 * dialog.
 */
package cn.ralrotra.client2320362.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.MyApplication;
import cn.ralrotra.client2320362.R;

import unnamed.EmptyDialogClickListener;
import unnamed.LoginFirstPresetClickListener;
import unnamed.LoginSecondPresetClickListener;
import unnamed.LoginTaskHost;

/**
 * The shop's phone login (type 10): phone and SMS code, the code button that counts down, and the
 * two preset lists that the login check gives. The static helpers let the task classes reach it.
 */
public class WeShopLoginView extends LinearLayout {

	private BaseActivity activity;

	private EditText phoneInput;

	private EditText codeInput;

	private Button countdownButton;

	/**
	 * Created with the view, so it is bound to the thread that constructs it, and anything posted
	 * through it runs there.
	 */
	private Handler handler = new Handler();

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_login, this);
		this.phoneInput = (EditText) findViewById(R.id.login_phone);
		this.codeInput = (EditText) findViewById(R.id.login_code);
		this.countdownButton = (Button) findViewById(R.id.login_get_code);
		// A single host serves both clicks.
		LoginTaskHost host = new LoginTaskHost(this);
		this.countdownButton.setOnClickListener(host);
		findViewById(R.id.login_phone_submit).setOnClickListener(host);
		showPreset(R.id.login_preset_first, MyApplication.presetFirst, new LoginFirstPresetClickListener(this));
		showPreset(R.id.login_preset_second, MyApplication.presetSecond, new LoginSecondPresetClickListener(this));
	}

	/**
	 * A preset list's button, shown once the login check gave its filter
	 */
	private void showPreset(int id, String filter, View.OnClickListener listener) {
		Button button = (Button) findViewById(id);
		button.setText(filter);
		// An empty filter hides the button with GONE, which frees its space. The text and listener
		// are set either way, and filter must not be null because length() is called on it.
		button.setVisibility(filter.length() > 0 ? View.VISIBLE : View.GONE);
		button.setOnClickListener(listener);
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getCountdownButton(WeShopLoginView view) {
		return view.countdownButton;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	/**
	 * Shows the login's reply message.
	 */
	public static void handleLoginResult(WeShopLoginView view, BaseActivity activity, String message) {
		// Built on the activity passed in, and OK goes through EmptyDialogClickListener.
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(message)
				.setPositiveButton(R.string.dialog_ok, new EmptyDialogClickListener(view)).show();
	}
}
