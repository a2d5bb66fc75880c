package unnamed;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

/**
 * My orders' part in its screen's Refresh: the first page again, in place of the list.
 */
public class OrderViewWrapper implements RefreshCallback {
    public OrderViewWrapper(WeShopMyOrderView view) {
        this.orderView = view;
    }

    public void refreshOrders(OrderListData data) {
        orderView.updateOrders(data);
    }

    public void onRefresh() {
        new Thread(new OrderLoadTask(orderView, this)).start();
    }

    public final WeShopMyOrderView orderView;
}
