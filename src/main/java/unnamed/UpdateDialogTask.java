/*
 * Runs on the UI thread through the activity's handler and shows the update prompt with the
 * prepared message. The positive button opens the download URL through UpdateConfirmListener,
 * which reads the url field through its owner. The negative button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;

final class UpdateDialogTask implements Runnable
{
	final UpdateCheckTask owner;
	private String message;
    final String url;
    
	UpdateDialogTask(UpdateCheckTask owner, String message, String url) {
		this.owner = owner;
		this.message = message;
		this.url = url;
	}
	
	public final void run(){
		String yes = this.owner.owner.adapter.activity.getString(R.string.update_now);
        String no = this.owner.owner.adapter.activity.getString(R.string.update_later);
        new AlertDialog.Builder(this.owner.owner.adapter.activity)
        .setIcon(R.drawable.ic_dialog_notice)
        .setTitle(R.string.update_title)
        .setMessage(message)
        .setPositiveButton(yes, new UpdateConfirmListener(this))
        .setNegativeButton(no, new EmptyCancelListener(this))
        .show();
	}
}
