/*
 * Runs on the order view's handler after a failed submit and shows the server's return code text
 * through the view's message helper.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

final class OrderSubmitResultPoster implements Runnable
{
	OrderSubmitResultPoster(OrderSubmitTask task, HttpResult result)
	{
		this.task = task;
		this.result = result;
	}
	
	private HttpResult result;
	
	private OrderSubmitTask task;
	@Override
	public final void run()
	{
		WeShopOrderSubmitView.showMessage(task.owner.view, WeShopOrderSubmitView
			.getActivity(task.owner.view), result.status.returnCode);
		
	}
	
}
