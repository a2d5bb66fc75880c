package cn.ralrotra.client2320362;

import android.os.Bundle;

import unnamed.LoginLayout;

/**
 * Log in with user name and password; the result is RESULT_OK once logged in.
 */
public class LoginActivity extends BaseActivity {

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(new LoginLayout(this, this));
	}
}
