/*
 * Dialog button listener that dismisses the dialog on any button. The view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.WeShopEvaluationView;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
  public DismissDialogListener(WeShopEvaluationView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
dialog.dismiss();
  }
}
