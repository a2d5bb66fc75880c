/*
 * Performs the login request on a worker thread and records the outcome. It URL-encodes the
 * username and password into a UserLogin query built from AppConfig and wraps the reply in an
 * ApiResponse. On success the returned data becomes AppConfig.loginString and is saved in the
 * "login" preferences before the activity finishes; refusals and exceptions go to toast runnables
 * posted through the activity's Handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2320362.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginClickListener owner;
    private String username;
    private String password;

    LoginTask(LoginClickListener owner, String username, String password) {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            LoginActivity activity = owner.layout.activity;
            String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + AppConfig.extension
                    + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password)
                    + AppConfig.getCommonParams(activity);
            ApiResponse response = new ApiResponse(HttpClient.request(activity, url, 0, false, true));
            if (response.status.success) {
                AppConfig.loginString = response.data;
                SharedPreferences.Editor editor = owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.data);
                editor.putString("username", username);
                // Only the login string and username are kept; the password slot is overwritten
                // with an empty string, so no password is stored here.
                editor.putString("password", "");
                editor.commit();
                // The caller gets RESULT_OK.
                owner.layout.activity.setResult(Activity.RESULT_OK);
                owner.layout.activity.finish();
            } else {
                LoginActivity.getHandler(owner.layout.activity).post(new LoginFailureToast(this, response));
            }
        } catch (Exception e) {
            LoginActivity.getHandler(owner.layout.activity).post(new LoginExceptionToast(this, e));
        }
    }
}
