package unnamed;

import android.app.AlertDialog;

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
	
	/**
	 * Builds the update prompt. Yes opens the download url; no goes to DialogCancelListener.
	 */
	public final void run(){
		String yes = this.owner.owner.adapter.activity.getString(2131165287);
        String no = this.owner.owner.adapter.activity.getString(2131165288);
        new AlertDialog.Builder(this.owner.owner.adapter.activity)
        .setIcon(2130837643)
        .setTitle(2131165284)
        .setMessage(message)
        .setPositiveButton(yes, new UpdateConfirmListener(this))
        .setNegativeButton(no, new EmptyCancelListener(this))
        .show();
	}
}
