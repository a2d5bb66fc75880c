/*
 * Dialog button handler that does nothing, used for the close button on JavaScript alerts; its
 * constructor ignores the client. The dialog still closes on click as usual.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener
  implements DialogInterface.OnClickListener
{
  NoOpDialogListener(FileChooserChromeClient client)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
