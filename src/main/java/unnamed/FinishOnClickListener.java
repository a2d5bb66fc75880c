package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.ActionView;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
  FinishOnClickListener(DialogOwner dialogowner) {
        owner = dialogowner;
  }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ActionView.getActivity(owner.parent.view).finish();
    }
    private DialogOwner owner;
}
