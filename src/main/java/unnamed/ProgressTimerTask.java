/*
 * Runs on the scheduler's thread and posts a ProgressUpdater to the activity's handler, so the UI
 * update happens on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2320362.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable
{
	final VideoPreparedListener owner;
	ProgressTimerTask(VideoPreparedListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		MediaPlayerActivity.getHandler(this.owner.activity).post(new ProgressUpdater(this));
	}
}
