/*
 * Changes the user name on a background thread. It reads the password and new name, sends them
 * URL-encoded to the UserNameEdit endpoint with the common parameters, and posts the server's
 * return code to the activity's handler. On success it stores the new login string in AppConfig
 * and in the login preferences, together with the new name, and finishes the activity. Any
 * exception is posted to the handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2320362.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask implements Runnable {
    final UsernameSubmitClickListener parent;

    UsernameChangeTask(UsernameSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            String password = this.parent.passwordField.getText().toString();
            String newName = this.parent.newNameField.getText().toString();
            // parent.parent is the layout, whose activity supplies the context, the handler and
            // the preferences.
            ChangeUsernameActivity activity = this.parent.parent.activity;
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(AppConfig.getBaseUrl(activity, ""));
            urlBuilder.append("/passport/UserNameEdit.");
            urlBuilder.append(AppConfig.extension);
            urlBuilder.append("?");
            urlBuilder.append("PassWord");
            urlBuilder.append("=");
            // With no charset given, encode uses the platform default charset for both values.
            urlBuilder.append(URLEncoder.encode(password));
            urlBuilder.append("&");
            urlBuilder.append("NewUserName");
            urlBuilder.append("=");
            urlBuilder.append(URLEncoder.encode(newName));
            urlBuilder.append(AppConfig.getCommonParams(activity));
            UsernameChangeResponse usernameResponse = new UsernameChangeResponse(HttpClient.request(activity, urlBuilder.toString(), 0, false, true));
            // The return code is posted whatever the outcome, before the success branch runs.
            String message = usernameResponse.status.returnCode;
            ChangeUsernameActivity.getHandler(parent.parent.activity).post(new UsernameChangeMessageRunnable(this, message));
            if (usernameResponse.status.success) {
                // The static login string is updated in memory first, then saved to the
                // preferences under loginstr.
                AppConfig.loginString = usernameResponse.loginString;
                SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", usernameResponse.loginString);
                // The stored name is the one the user typed, not a value from the response.
                editor.putString("username", newName);
                editor.commit();
                parent.parent.activity.finish();
            }
        } catch (Exception e) {
            // Errors posted here come from the request, parsing or saving. A failure before the
            // success branch leaves AppConfig and the preferences unchanged.
            ChangeUsernameActivity.getHandler(parent.parent.activity).post(new UsernameChangeErrorRunnable(this, e));
        }
    }
}
