/*
 * Reads the account and password fields when the login button is tapped and, if both are non-empty
 * after trimming, runs LoginTask with them on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2320362.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener {
    final LoginLayout layout;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginLayout layout, LoginActivity activity, EditText usernameField, EditText passwordField) {
        this.layout = layout;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View view) {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        // Blank or whitespace-only input does nothing at all, with no message to the user.
        if (username != null && password != null && !username.equals("") && !password.equals("")) {
            (new Thread(new LoginTask(this, username, password))).start();
        }
    }
}
