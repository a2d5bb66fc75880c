package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.UserInfoActivity;

/**
 * User info: the stored user name and one button, Logout when logged in, else Login (which offers
 * login, register and quick register).
 */
public final class UserInfoLayout extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoLayout(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.user_info, this);
		String username = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		((TextView) findViewById(R.id.user_info_name)).setText(username.equals("") ? activity.getString(R.string.not_logged_in) : username);
		TextView button = (TextView) findViewById(R.id.user_info_logout);
		button.setText(username.equals("") ? R.string.log_in : R.string.log_out);
		button.setOnClickListener(new LogoutClickListener(this, activity, username));
		activity.setTitleText(activity.getString(R.string.account_info), null);
	}
}
