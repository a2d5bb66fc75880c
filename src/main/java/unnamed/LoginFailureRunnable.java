/*
 * Hands the failed login's return code to the login view's result handling, on the handler that
 * LoginByPhoneRunnable posts it to.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable
{
	private UserLoginResponse response;
	private LoginByPhoneRunnable task;

	LoginFailureRunnable(LoginByPhoneRunnable task, UserLoginResponse response)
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
