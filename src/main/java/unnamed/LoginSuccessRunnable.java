/*
 * Passes the successful login's return code to the login view's result handling;
 * LoginByPhoneRunnable posts it after storing the new token.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
	private UserLoginResponse response;
	private LoginByPhoneRunnable task;

	LoginSuccessRunnable(LoginByPhoneRunnable task, UserLoginResponse response)
	{
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run()
	{
		WeShopLoginView.handleLoginResult(task.host.view, WeShopLoginView.getActivity(task.host.view), response.status.returnCode);
	}
}
