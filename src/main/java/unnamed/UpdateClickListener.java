/*
 * Starts the update check on a new thread so that the network request does not run on the UI
 * thread.
 */
package unnamed;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener
{
	final OptionListAdapter adapter;
	UpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View view){
		UpdateCheckTask task = new UpdateCheckTask(this);
		new Thread(task).start();
	}
}
