package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * Runs the phone login's tasks: the code button asks the server to send the code by SMS and counts
 * down the wait; the login button logs in off the UI thread.
 */
public final class LoginTaskHost implements View.OnClickListener {
	final WeShopLoginView view;

	public LoginTaskHost(WeShopLoginView view) {
		this.view = view;
	}

	public final void onClick(View button) {
		if (button.getId() != R.id.login_get_code) {
			new Thread(new LoginByPhoneRunnable(this)).start();
			return;
		}
		new CountdownTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60) });
		final BaseActivity activity = WeShopLoginView.getActivity(this.view);
		final String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserSendCode." + AppConfig.extension + "?phone="
				+ URLEncoder.encode(WeShopLoginView.getPhoneInput(this.view).getText().toString()) + AppConfig.getCommonParams(activity);
		new Thread(new Runnable() {
			public void run() {
				try {
					ApiResponse response = new ApiResponse(HttpClient.request(activity, url, 0, true, false));
					if (!response.status.success) {
						WeShopLoginView.getHandler(view).post(new MessageToast(activity, response.status.returnCode));
					}
				} catch (Exception e) {
					WeShopLoginView.getHandler(view).post(new MessageToast(activity, e.getMessage()));
				}
			}
		}).start();
	}
}
