/*
 * Opens the tapped cart item's action through ActionHandler, using the adapter's activity and no
 * extra argument.
 */
package unnamed;

import android.view.View;

final class CartItemClickListener
  implements View.OnClickListener
{
  private CartAdapter adapter;
  private CartItem2 item;

  CartItemClickListener(CartAdapter adapter, CartItem2 item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View v)
  {
    ActionHandler.open(this.adapter.activity, this.item.action, null );
  }
}
