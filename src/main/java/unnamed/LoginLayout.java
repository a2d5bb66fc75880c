package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.LoginActivity;
import cn.ralrotra.client2320362.R;

/**
 * Login form view. It inflates login_box into itself and wires the login button to the two input
 * fields.
 */
public final class LoginLayout extends RelativeLayout {
    final LoginActivity activity;

    public LoginLayout(LoginActivity loginactivity, Context context) {
        super(context);
        activity = loginactivity;
        // Must run before the findViewById calls, which only find views after this inflate.
        inflate(context, R.layout.login_box, this);
        EditText edittext = (EditText) findViewById(R.id.login_edit_account);
        EditText edittext1 = (EditText) findViewById(R.id.login_edit_pwd);
        ((TextView) findViewById(R.id.login_btn_login)).setOnClickListener(
                new LoginClickListener(this, loginactivity, edittext, edittext1));
        // Sets the host activity's title to the login menu text.
        loginactivity.setTitleText(getResources().getString(R.string.menu_login), null);
    }
}
