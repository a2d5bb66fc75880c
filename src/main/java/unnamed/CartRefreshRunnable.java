/*
 * Runs on the cart view's handler after a delete request fails and shows the server's return code
 * as a delete error.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopCartView;

final class CartRefreshRunnable
  implements Runnable
{
  private DeleteCartItemRunnable deleter;
  private CartResponse response;

  CartRefreshRunnable(DeleteCartItemRunnable deleter, CartResponse response)
  {
    this.deleter = deleter;
    this.response = response;
  }

  public final void run()
  {
    WeShopCartView.showDeleteError(this.deleter.listener.owner.cart.view, this.deleter.listener.owner.cart.activity, this.response.status.returnCode);
  }
}
