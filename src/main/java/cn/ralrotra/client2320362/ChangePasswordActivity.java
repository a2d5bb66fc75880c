package cn.ralrotra.client2320362;

import android.os.Bundle;

import unnamed.PasswordChangeLayout;

/**
 * Change the password, with the old one.
 */
public class ChangePasswordActivity extends BaseActivity {

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(new PasswordChangeLayout(this, this));
	}
}
