package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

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
            ChangeUsernameActivity activity = this.parent.parent.activity;
            Context context = activity;
            StringBuilder urlBuilder = new StringBuilder();
            String baseUrl = AppConfig.getBaseUrl(context, "");
            urlBuilder.append(baseUrl);
            urlBuilder.append("/passport/UserNameEdit.");
            urlBuilder.append(AppConfig.extension);
            urlBuilder.append("?");
            urlBuilder.append("PassWord");
            urlBuilder.append("=");
            String encodedPassword = URLEncoder.encode(password);
            urlBuilder.append(encodedPassword);
            urlBuilder.append("&");
            urlBuilder.append("NewUserName");
            urlBuilder.append("=");
            String encodedNewName = URLEncoder.encode(newName);
            urlBuilder.append(encodedNewName);
            urlBuilder.append(AppConfig.getCommonParams(activity));
            String url = urlBuilder.toString();
            String response = HttpClient.request(activity, url, 0, false, true);
            UsernameChangeResponse usernameResponse = new UsernameChangeResponse(response);
            String message = usernameResponse.status.returnCode;
            Handler handler = ChangeUsernameActivity.getHandler(parent.parent.activity);
            UsernameChangeMessageRunnable notifyRunnable = new UsernameChangeMessageRunnable(this, message);
            handler.post(notifyRunnable);
            if (usernameResponse.status.success) {
                AppConfig.loginString = usernameResponse.loginString;
                SharedPreferences prefs = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("loginstr", usernameResponse.loginString);
                editor.putString("username", newName);
                editor.commit();
                parent.parent.activity.finish();
            }
        } catch (Exception e) {
            Handler handler = ChangeUsernameActivity.getHandler(parent.parent.activity);
            UsernameChangeErrorRunnable errorRunnable = new UsernameChangeErrorRunnable(this, e);
            handler.post(errorRunnable);
        }
    }
}
