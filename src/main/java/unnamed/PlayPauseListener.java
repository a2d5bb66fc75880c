/*
 * Toggles media playback from one button. A playing player is paused and the button shows the play
 * icon; otherwise playback starts and the button shows the pause icon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.MediaPlayerActivity;
import cn.ralrotra.client2320362.R;

public final class PlayPauseListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;
	
	public PlayPauseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v)
	{
		// The player's current state decides the action, so the icon follows the player rather
		// than a separate flag.
		if (MediaPlayerActivity.getPlayer(this.activity).isPlaying())
        {
        	MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.ic_play);
        	MediaPlayerActivity.getPlayer(this.activity).pause();
        }else{
        	MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.ic_pause);
        	MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}
}
