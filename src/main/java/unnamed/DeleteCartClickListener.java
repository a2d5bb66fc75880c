/*
 * Confirm button of the delete dialog: closes the dialog, then runs the delete request on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

final class DeleteCartClickListener
  implements DialogInterface.OnClickListener
{
  final CartOperator owner;
  /**
   * The tapped control; FadeOutRunnable climbs three parents from it to find the row.
   */
  final View view;

  DeleteCartClickListener(CartOperator owner, View view)
  {
    this.owner = owner;
    this.view = view;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    new Thread(new DeleteCartItemRunnable(this)).start();
  }
}
