/*
 * Groups the image and text views of one cart row; the constructor ignores its cart view argument
 * and sets no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.WeShopCartView;

public final class CartItemHolder
{
  ImageView thumbnail;
  TextView titleText;
  TextView specText;
  TextView priceText;
  TextView quantityText;
  TextView stockText;
  TextView shopText;
  ImageView checkImage;
  TextView totalText;

  CartItemHolder(WeShopCartView view)
  {
  }
}
