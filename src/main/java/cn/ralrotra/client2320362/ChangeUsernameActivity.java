package cn.ralrotra.client2320362;

import android.os.Bundle;

import unnamed.UsernameChangeLayout;

/**
 * Change the user name, with the password.
 */
public class ChangeUsernameActivity extends BaseActivity {

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(new UsernameChangeLayout(this, this));
	}
}
