/*
 * Dialog button listener that shows the view's progress dialog and restarts its reload runnable on
 * a new thread, reaching the view through the owner's parent.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.ActionView;

final class ShowProgressOnClickListener implements DialogInterface.OnClickListener {
  ShowProgressOnClickListener(DialogOwner owner) {
        this.owner = owner;
  }

    public final void onClick(DialogInterface dialog, int which)
    {
        ActionView.getProgressDialog(owner.parent.view).show();
        (new Thread(ActionView.getReloadRunnable(owner.parent.view))).start();
    }
    
    private DialogOwner owner;
}
