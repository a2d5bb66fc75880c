/*
 * Shows the status returnCode from an unsuccessful update check in a long toast. UpdateCheckTask
 * posts it to the UI thread.
 */
package unnamed;

import android.widget.Toast;

final class UpdateResultToast implements Runnable
{
	private UpdateCheckTask owner;
	private VersionInfo result;
	UpdateResultToast(UpdateCheckTask owner, VersionInfo result) {
		this.owner = owner;
		this.result = result;
	}
	
	public final void run() {
		Toast.makeText(this.owner.owner.adapter.activity, this.result.statusInfo.returnCode, Toast.LENGTH_LONG).show();
	}
}
