/*
 * Shows the exception message from a failed update check in a long toast. UpdateCheckTask posts it
 * to the UI thread.
 */
package unnamed;

import android.widget.Toast;

final class UpdateErrorToast implements Runnable
{
	private UpdateCheckTask owner;
	private Exception error;
	UpdateErrorToast(UpdateCheckTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}
	
	public final void run(){
		Toast.makeText(this.owner.owner.adapter.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
