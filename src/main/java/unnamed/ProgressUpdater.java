/*
 * While the player is playing, refreshes the time label and the seek bar from the player's
 * position. While paused it changes nothing.
 */
package unnamed;

import cn.ralrotra.client2320362.MediaPlayerActivity;

final class ProgressUpdater implements Runnable
{
	private ProgressTimerTask owner;
	ProgressUpdater(ProgressTimerTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		if (MediaPlayerActivity.getPlayer(this.owner.owner.activity).isPlaying())
		{
			float currentPosition = MediaPlayerActivity.getPlayer(this.owner.owner.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(this.owner.owner.activity).getDuration();
			MediaPlayerActivity.getTimeView(this.owner.owner.activity).setText(MediaPlayerActivity.formatTime((int)currentPosition) + " / " + MediaPlayerActivity.formatTime(duration));
			// The position is a float, so the division keeps its fraction. At 30000 of 120000 ms
			// with a max of 1000, the bar is set to 250.
			MediaPlayerActivity.getSeekBar(this.owner.owner.activity).setProgress((int)(currentPosition / duration * MediaPlayerActivity.getSeekBar(this.owner.owner.activity).getMax()));
		}
    }
}
