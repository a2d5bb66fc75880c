/*
 * Logs in with the phone number and code typed into the login view. It builds the login URL from
 * the URL-encoded inputs and the common parameters, makes a blocking HTTP request and parses the
 * reply. On success it stores the token in MyApplication. Success and failure each post a runnable
 * to the view's handler, and both runnables pass the return code to handleLoginResult.
 */
package unnamed;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.MyApplication;
import cn.ralrotra.client2320362.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginByPhoneRunnable implements Runnable
{
	final LoginTaskHost host;

	LoginByPhoneRunnable(LoginTaskHost host)
	{
		this.host = host;
	}

	@Override
	public final void run()
	{
		BaseActivity activity;
		String phone;
		String code;
		String url;
		UserLoginResponse response;

		try
		{
			activity = WeShopLoginView.getActivity(host.view);
			phone = WeShopLoginView.getPhoneInput(host.view).getText().toString();
			code = WeShopLoginView.getCodeInput(host.view).getText().toString();
			url = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, "")).append("/weshop/login/WsUserLoginByPhone.").append(AppConfig.extension).append("?").append("phone").append("=").append(URLEncoder.encode(phone)).append("&").append("code").append("=").append(URLEncoder.encode(code)).append(AppConfig.getCommonParams(activity)).toString();
			response = new UserLoginResponse(HttpClient.request(activity, url, 0, true, false));
			if(response.status.success)
			{
				// The token is stored before the success runnable is posted, so it is already set
				// when the result is handled on the handler's thread.
				MyApplication.token = response.token;
				WeShopLoginView.getHandler(host.view).post(new LoginSuccessRunnable(this, response));
				return;
			}
			else
			{
				WeShopLoginView.getHandler(host.view).post(new LoginFailureRunnable(this, response));
			}
		}
		catch (Exception e)
		{
			// An exception is logged, and its message shown as the code request's is.
			e.printStackTrace();
			WeShopLoginView.getHandler(host.view).post(new MessageToast(WeShopLoginView.getActivity(host.view), e.getMessage()));
		}
	}
}
