package unnamed;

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
    this.listener.activity.setResult(-1);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
