/*
 * Closes the dialog on any button; the owner passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  DismissClickListener(CartOperator owner)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss(); 
  }
}
