/*
 * Changes the password on a background thread. It reads both fields, sends them URL-encoded to the
 * UserPswEdit endpoint with the common parameters, and posts the server's return code to the
 * activity's handler. On success it blanks the saved password in the login preferences and
 * finishes the activity. Any exception is posted to the handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2320362.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
    final PasswordSubmitClickListener parent;

    PasswordChangeTask(PasswordSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            String oldPassword = parent.oldPasswordField.getText().toString();
            String newPassword = parent.newPasswordField.getText().toString();
            // parent.parent is the layout, whose activity supplies the context, the handler and
            // the preferences.
            ChangePasswordActivity activity = parent.parent.activity;
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(AppConfig.getBaseUrl(activity, ""));
            urlBuilder.append("/passport/UserPswEdit.");
            urlBuilder.append(AppConfig.extension);
            urlBuilder.append("?");
            urlBuilder.append("OldPassWord");
            urlBuilder.append("=");
            // With no charset given, encode uses the platform default charset.
            urlBuilder.append(URLEncoder.encode(oldPassword));
            urlBuilder.append("&");
            urlBuilder.append("NewPassWord");
            urlBuilder.append("=");
            urlBuilder.append(URLEncoder.encode(newPassword));
            urlBuilder.append(AppConfig.getCommonParams(activity));
            PasswordChangeResponse pwdResponse = new PasswordChangeResponse(HttpClient.request(activity, urlBuilder.toString(), 0, false, true));
            // The return code is posted whatever the outcome, before the success branch runs.
            String message = pwdResponse.status.returnCode;
            ChangePasswordActivity.getHandler(parent.parent.activity).post(new PasswordChangeMessageRunnable(this, message));
            // The stored password is blanked only on success; the other login entries are left as
            // they are.
            if (pwdResponse.status.success) {
                SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                parent.parent.activity.finish();
            }
        } catch (Exception e) {
            // Errors posted here come from the request, parsing or saving. A failure before the
            // success branch leaves the preferences unchanged.
            ChangePasswordActivity.getHandler(parent.parent.activity).post(new PasswordChangeErrorRunnable(this, e));
        }
    }
}
