package unnamed;

import android.view.View;

/**
 * A row click runs the item's action with no parameter.
 */
final class CartItemClickListener
  implements View.OnClickListener
{
  private CartAdapter adapter;
  private CartItem2 item;

  CartItemClickListener(CartAdapter paramCartAdapter, CartItem2 paramCartItem2)
  {
    this.adapter = paramCartAdapter;
    this.item = paramCartItem2;
  }

  public final void onClick(View paramView)
  {
    ActionHandler.open(this.adapter.activity, this.item.action, null );
  }
}
