package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.ActionView;

final class ShowProgressOnClickListener implements DialogInterface.OnClickListener {
  ShowProgressOnClickListener(DialogOwner dialogowner) {
        owner = dialogowner;
  }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ActionView.getProgressDialog(owner.parent.view).show();
        (new Thread(ActionView.getReloadRunnable(owner.parent.view))).start();
    }
    
    private DialogOwner owner;
}
