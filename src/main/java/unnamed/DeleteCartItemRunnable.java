package unnamed;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopCartView;

/**
 * Asks the server to delete one cart item and posts the result back to the cart view's handler.
 */
final class DeleteCartItemRunnable
  implements Runnable
{
  final DeleteCartClickListener listener;

  DeleteCartItemRunnable(DeleteCartClickListener paramDeleteCartClickListener)
  {
    this.listener = paramDeleteCartClickListener;
  }

  public final void run()
  {
    try
    {
      // The cart id must be numeric. Otherwise parsing throws and the delete ends in the catch
      // block, which shows the message; the row stays.
      long l = Long.parseLong(this.listener.owner.item.cartId + "");
      BaseActivity localBaseActivity = this.listener.owner.cart.activity;
      // The URL has the form base + "/weshop/order/WsShopCartDel." + extension + "?cartid=42" +
      // session parameters.
      String str = AppConfig.getBaseUrl(localBaseActivity, "") + 
        "/weshop/order/WsShopCartDel." + 
        AppConfig.extension + 
        "?cartid=" + l + 
        AppConfig.getCommonParams(localBaseActivity);
        
      str = HttpClient.request(localBaseActivity, str, 0, true, false);
      CartResponse localCartResponse = new CartResponse(str);
      if (localCartResponse.status.success)
        WeShopCartView.getHandler(this.listener.owner.cart.view).post(new FadeOutRunnable(this));
      else
        WeShopCartView.getHandler(this.listener.owner.cart.view).post(new CartRefreshRunnable(this, localCartResponse));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      ActionHandler.showError(this.listener.owner.cart.activity, localException.getMessage(), null);
    }
  }
}
