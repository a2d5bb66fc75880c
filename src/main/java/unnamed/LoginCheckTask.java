package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import cn.ralrotra.client2320362.MyApplication;

/**
 * Checks the stored login in the background. On success it stores the token and both presets, then
 * starts the secure detail load.
 */
public final class LoginCheckTask extends AsyncTask
{

	private Context context;
	private Handler handler;
	private UserLoginResponse result;
	private TextView statusView;

	public LoginCheckTask(Context context1, Handler handler1, TextView textview)
	{
		context = context1;
		handler = handler1;
		statusView = textview;
	}

	private UserLoginResponse fetchLoginCheck()
	{
		try
		{
			Context context1 = context;
			String s = (new StringBuilder()).append(AppConfig.getBaseUrl(context1, "")).append("/weshop/login/WsUserLoginCheck.").append(AppConfig.extension).append("?").append(AppConfig.getCommonParams(context1)).toString();
			result = new UserLoginResponse(HttpClient.request(context1, s, 0, true, false));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			ActionHandler.showError((Activity)context, exception.getMessage(), null);
		}
		// This is null when the request or parsing failed before a response was built.
		return result;
	}

	@Override
	protected final Object doInBackground(Object aobj[])
	{
		return fetchLoginCheck();
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		UserLoginResponse userloginresponse = (UserLoginResponse)obj;
		// A null result means the failure was already reported in the catch block, so nothing more
		// happens here.
		if (userloginresponse != null && userloginresponse.status.success)
		{
			// Reads the result field, which holds the same object as the argument.
			MyApplication.token = result.token;
			MyApplication.presetFirst = result.presetFirst;
			MyApplication.presetSecond = result.presetSecond;
			(new SecureDetailLoadTask(context, handler, statusView)).execute(new Void[0]);
		}
		else if (userloginresponse != null)
		{
			ActionHandler.showError((Activity)context, userloginresponse.status.returnCode, userloginresponse.status);
		}
		super.onPostExecute(userloginresponse);
	}
}
