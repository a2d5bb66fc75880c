/*
 * Checks in the background whether the stored login is still valid. If the check succeeds,
 * onPostExecute saves the returned token and two preset values into MyApplication and starts a
 * SecureDetailLoadTask with the same context, handler and status view. If it fails, onPostExecute
 * shows the return code. The context must be an Activity, because both error paths cast it to one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import cn.ralrotra.client2320362.MyApplication;

public final class LoginCheckTask extends AsyncTask
{

	private Context context;
	private Handler handler;
	private UserLoginResponse result;
	private TextView statusView;

	public LoginCheckTask(Context context, Handler handler, TextView statusView)
	{
		this.context = context;
		this.handler = handler;
		this.statusView = statusView;
	}

	private UserLoginResponse fetchLoginCheck()
	{
		try
		{
			String url = (new StringBuilder()).append(AppConfig.getBaseUrl(context, "")).append("/weshop/login/WsUserLoginCheck.").append(AppConfig.extension).append("?").append(AppConfig.getCommonParams(context)).toString();
			result = new UserLoginResponse(HttpClient.request(context, url, 0, true, false));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ActionHandler.showError((Activity)context, e.getMessage(), null);
		}
		// After an exception the field keeps its earlier value, which is null on a first run, and
		// a null result skips both branches in onPostExecute.
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		return fetchLoginCheck();
	}

	@Override
	protected final void onPostExecute(Object reply)
	{
		UserLoginResponse response = (UserLoginResponse)reply;
		if (response != null && response.status.success)
		{
			MyApplication.token = result.token;
			MyApplication.presetFirst = result.presetFirst;
			MyApplication.presetSecond = result.presetSecond;
			(new SecureDetailLoadTask(context, handler, statusView)).execute(new Void[0]);
		}
		else if (response != null)
		{
			ActionHandler.showError((Activity)context, response.status.returnCode, response.status);
		}
		super.onPostExecute(response);
	}
}
