package unnamed;

import cn.ralrotra.client2320362.view.WeShopMyOrderView;

public class OrderViewWrapper {
    public OrderViewWrapper(WeShopMyOrderView view) {
        this.orderView = view;
    }

    public void refreshOrders(OrderListData data) {
        orderView.updateOrders(data);
    }

    public final WeShopMyOrderView orderView;
}
