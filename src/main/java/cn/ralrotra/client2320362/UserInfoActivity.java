package cn.ralrotra.client2320362;

import android.os.Bundle;

import unnamed.UserInfoLayout;

/**
 * The user's account: log out, or when logged out log in or register; the result is 1 after a logout.
 */
public class UserInfoActivity extends BaseActivity {

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(new UserInfoLayout(this, this));
	}
}
