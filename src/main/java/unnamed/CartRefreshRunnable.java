package unnamed;

import cn.ralrotra.client2320362.view.WeShopCartView;

/**
 * Shows the server's delete error on the UI thread. The row stays in the cart.
 */
final class CartRefreshRunnable
  implements Runnable
{
  private DeleteCartItemRunnable deleter;
  private CartResponse response;

  CartRefreshRunnable(DeleteCartItemRunnable paramDeleteCartItemRunnable, CartResponse paramCartResponse)
  {
    this.deleter = paramDeleteCartItemRunnable;
    this.response = paramCartResponse;
  }

  public final void run()
  {
    WeShopCartView.showDeleteError(this.deleter.listener.owner.cart.view, this.deleter.listener.owner.cart.activity, this.response.status.returnCode);
  }
}
