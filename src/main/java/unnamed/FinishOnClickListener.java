/*
 * Dialog button listener that finishes the activity of the view held by the owner's parent,
 * reached through ActionView's static accessor.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2320362.view.ActionView;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
  FinishOnClickListener(DialogOwner owner) {
        this.owner = owner;
  }

    public final void onClick(DialogInterface dialog, int which)
    {
        ActionView.getActivity(owner.parent.view).finish();
    }
    private DialogOwner owner;
}
