package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirms a cart item delete. The row view is kept so that it can be animated out after the
 * server accepts the delete.
 */
final class DeleteCartClickListener
  implements DialogInterface.OnClickListener
{
  final CartOperator owner;
  final View view;

  DeleteCartClickListener(CartOperator paramCartOperator, View paramView)
  {
    this.owner = paramCartOperator;
    this.view = paramView;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // The delete request is a network call, so it runs on its own thread, off the UI thread.
    new Thread(new DeleteCartItemRunnable(this)).start();
  }
}
