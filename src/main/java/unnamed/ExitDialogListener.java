/*
 * Handles OK on the exit confirmation: it marks the HTML-mode activity's result as OK, asks the
 * application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2320362.MyApplication;

final class ExitDialogListener
  implements DialogInterface.OnClickListener
{
	private HtmlModeTouchListener listener;
  ExitDialogListener(HtmlModeTouchListener listener)
  {
    this.listener = listener;
  }
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.listener.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitApp();
    // This runs last, so the result and exitApp take effect before the JVM stops.
    System.exit(0);
  }
}
