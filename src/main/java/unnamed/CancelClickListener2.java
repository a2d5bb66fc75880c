/*
 * Empty click handler for a dialog's cancel button; AlertDialog closes itself after any button
 * click.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener2 implements DialogInterface.OnClickListener
{
  CancelClickListener2(PageDownloadListener listener)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
