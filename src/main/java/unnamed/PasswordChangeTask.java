package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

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
            ChangePasswordActivity activity = parent.parent.activity;
            Context context = activity;
            StringBuilder urlBuilder = new StringBuilder();
            String baseUrl = AppConfig.getBaseUrl(context, "");
            urlBuilder.append(baseUrl);
            urlBuilder.append("/passport/UserPswEdit.");
            urlBuilder.append(AppConfig.extension);
            urlBuilder.append("?");
            urlBuilder.append("OldPassWord");
            urlBuilder.append("=");
            String encodedOldPassword = URLEncoder.encode(oldPassword);
            urlBuilder.append(encodedOldPassword);
            urlBuilder.append("&");
            urlBuilder.append("NewPassWord");
            urlBuilder.append("=");
            String encodedNewPassword = URLEncoder.encode(newPassword);
            urlBuilder.append(encodedNewPassword);
            urlBuilder.append(AppConfig.getCommonParams(activity));
            String url = urlBuilder.toString();
            String response = HttpClient.request(activity, url, 0, false, true);
            PasswordChangeResponse pwdResponse = new PasswordChangeResponse(response);
            String message = pwdResponse.status.returnCode;
            Handler handler = ChangePasswordActivity.getHandler(parent.parent.activity);
            PasswordChangeMessageRunnable notifyRunnable = new PasswordChangeMessageRunnable(this, message);
            handler.post(notifyRunnable);
            if (pwdResponse.status.success) {
                SharedPreferences prefs = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("password", "");
                editor.commit();
                parent.parent.activity.finish();
            }
        } catch (Exception e) {
            Handler handler = ChangePasswordActivity.getHandler(parent.parent.activity);
            PasswordChangeErrorRunnable errorRunnable = new PasswordChangeErrorRunnable(this, e);
            handler.post(errorRunnable);
        }
    }
}
