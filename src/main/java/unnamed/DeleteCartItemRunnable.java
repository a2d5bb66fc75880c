/*
 * Sends the cart delete request on a worker thread and posts the outcome to the cart view's
 * handler: success fades the row out, failure shows the return code.
 */
package unnamed;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopCartView;

final class DeleteCartItemRunnable
  implements Runnable
{
  final DeleteCartClickListener listener;

  DeleteCartItemRunnable(DeleteCartClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      // The cart id must be numeric. Otherwise parsing throws and the delete ends in the catch
      // block, which shows the message; the row stays.
      long cartId = Long.parseLong(this.listener.owner.item.cartId + "");
      BaseActivity activity = this.listener.owner.cart.activity;
      // The URL is the base URL, then the delete path with the configured extension, then the
      // cartid query value, then the common parameters.
      String url = AppConfig.getBaseUrl(activity, "") + 
        "/weshop/order/WsShopCartDel." + 
        AppConfig.extension + 
        "?cartid=" + cartId + 
        AppConfig.getCommonParams(activity);
        
      CartResponse response = new CartResponse(HttpClient.request(activity, url, 0, true, false));
      if (response.status.success)
        WeShopCartView.getHandler(this.listener.owner.cart.view).post(new FadeOutRunnable(this));
      else
        WeShopCartView.getHandler(this.listener.owner.cart.view).post(new CartRefreshRunnable(this, response));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Exceptions from building or sending the request also end here, with their message shown.
      ActionHandler.showError(this.listener.owner.cart.activity, e.getMessage(), null);
    }
  }
}
