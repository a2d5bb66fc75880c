/*
 * Builds the login screen: inflates login_box into this layout, wires the login button to a
 * LoginClickListener holding the account and password fields, and sets the activity's title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.LoginActivity;
import cn.ralrotra.client2320362.R;

public final class LoginLayout extends RelativeLayout {
    final LoginActivity activity;

    public LoginLayout(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.login_box, this);
        // The fields are looked up only after inflate has attached login_box to this layout;
        // before it, findViewById would find nothing.
        EditText usernameField = (EditText) findViewById(R.id.login_edit_account);
        EditText passwordField = (EditText) findViewById(R.id.login_edit_pwd);
        ((TextView) findViewById(R.id.login_btn_login)).setOnClickListener(
                new LoginClickListener(this, activity, usernameField, passwordField));
        activity.setTitleText(getResources().getString(R.string.menu_login), null);
    }
}
