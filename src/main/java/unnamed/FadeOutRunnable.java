/*
 * Fades the deleted cart row from opaque to transparent over 500 ms; when the animation ends, its
 * listener removes the item from the cart data.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class FadeOutRunnable
  implements Runnable
{
  final DeleteCartItemRunnable deleter;

  FadeOutRunnable(DeleteCartItemRunnable deleter)
  {
    this.deleter = deleter;
  }

  public final void run()
  {
    View row = (View)this.deleter.listener.view.getParent().getParent().getParent();
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(500L);
    animation.setAnimationListener(new RemoveItemAnimationListener(this));
    row.startAnimation(animation);
  }
}
