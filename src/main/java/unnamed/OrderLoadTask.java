package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopLogisticView;
import cn.ralrotra.client2320362.view.WeShopMyOrderView;
import cn.ralrotra.client2320362.view.WeShopOrderDetailPage;

/**
 * Loads an order screen's data off the UI thread and shows it there: the first page of my orders
 * (to its view, or to its wrapper when the screen is refreshed), an order's detail or its
 * logistics (the order in the screen's ActionParam). A refusal shows the server's message, and my
 * orders its empty hint.
 */
public final class OrderLoadTask implements Runnable {

	private final View view;

	private final OrderViewWrapper wrapper;

	public OrderLoadTask(View view, OrderViewWrapper wrapper) {
		this.view = view;
		this.wrapper = wrapper;
	}

	public void run() {
		final BaseActivity activity = (BaseActivity) this.view.getContext();
		try {
			String query = ((ActionItem) activity.getIntent().getSerializableExtra("ActionItem")).actionParam;
			final Object data;
			StatusInfo status;
			if (this.view instanceof WeShopMyOrderView) {
				OrderListData orders = ApiClient.fetchOrderList(activity, 0, 20, 1);
				data = orders;
				status = orders.status;
			} else if (this.view instanceof WeShopOrderDetailPage) {
				OrderDetailData detail = new OrderDetailData(new JsonMap(HttpClient.request(activity,
						ApiClient.shopPageUrl(activity, "order/WsOrderDetail", query), 0, true, false)));
				data = detail;
				status = detail.status;
			} else {
				LogisticsResult logistics = new LogisticsResult(new JsonMap(HttpClient.request(activity,
						ApiClient.shopPageUrl(activity, "order/WsOrderLogistic", query), 0, true, false)));
				data = logistics;
				status = logistics.statusInfo;
			}
			if (status.success || data instanceof OrderListData) {
				ActionHandler.handler.post(new Runnable() {
					public void run() {
						if (wrapper != null) {
							wrapper.refreshOrders((OrderListData) data);
						} else if (data instanceof OrderListData) {
							((WeShopMyOrderView) view).setup(activity, (OrderListData) data);
						} else if (data instanceof OrderDetailData) {
							((WeShopOrderDetailPage) view).setup(activity, (OrderDetailData) data);
						} else {
							((WeShopLogisticView) view).setup(activity, (LogisticsResult) data);
						}
					}
				});
			}
			if (!status.success) {
				ActionHandler.showError(activity, status.returnCode, null);
			}
		} catch (Exception e) {
			ActionHandler.showError(activity, e.getMessage(), null);
		}
	}
}
