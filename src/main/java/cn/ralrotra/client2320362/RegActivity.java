/*
 * Registers an account. The login box layout is reused with its button relabelled, and each click
 * starts a worker thread. That thread sends the trimmed name and password to UserReg, posts the
 * server's return code as a toast and, on success, stores the new login string and closes the
 * screen.
 */
package cn.ralrotra.client2320362;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URLEncoder;

import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonMap;
import unnamed.MessageToast;
import unnamed.RegResult;

/**
 * Register an account with a chosen user name and password; once registered, the user is logged
 * in with it, as after a login.
 */
public class RegActivity extends BaseActivity implements View.OnClickListener, Runnable {

	private EditText nameInput;

	private EditText passwordInput;

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.login_box);
		setTitleText(getString(R.string.register), null);
		this.nameInput = (EditText) findViewById(R.id.login_edit_account);
		this.passwordInput = (EditText) findViewById(R.id.login_edit_pwd);
		TextView button = (TextView) findViewById(R.id.login_btn_login);
		button.setText(R.string.register);
		button.setOnClickListener(this);
	}

	public void onClick(View view) {
		// run blocks on the network, so it runs on a fresh thread; the results reach the UI only
		// through posts to the handler.
		new Thread(this).start();
	}

	/**
	 * Sends the registration off the UI thread.
	 */
	public void run() {
		try {
			String name = this.nameInput.getText().toString().trim();
			// Both fields are trimmed and URL-encoded, and the common parameters go last.
			String url = AppConfig.getBaseUrl(this, "") + "/passport/UserReg." + AppConfig.extension + "?u=" + URLEncoder.encode(name)
					+ "&p=" + URLEncoder.encode(this.passwordInput.getText().toString().trim()) + AppConfig.getCommonParams(this);
			RegResult result = new RegResult(new JsonMap(HttpClient.request(this, url, 0, false, true)));
			getHandler(this).post(new MessageToast(this, result.status.returnCode));
			// On success the in-memory login string and the "login" preferences are updated
			// together; the password is stored empty, so only the login string keeps the user
			// logged in.
			if (result.status.success) {
				AppConfig.loginString = result.loginString;
				getSharedPreferences("login", MODE_PRIVATE).edit().putString("loginstr", result.loginString).putString("username", result.userName)
						.putString("password", "").commit();
				finish();
			}
		} catch (Exception e) {
			// Any failure, network or parsing, is shown through the UI handler as its exception
			// message.
			getHandler(this).post(new MessageToast(this, e.getMessage()));
		}
	}
}
