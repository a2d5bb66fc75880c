package cn.ralrotra.client2320362;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account menu: change name, change password, bind (log in), user info.
 */
public class ManageAccountActivity extends BaseActivity {

	/**
	 * The menu, set by its layout
	 */
	public ListView listView;

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(new ManageAccountLayout(this, this));
	}
}
