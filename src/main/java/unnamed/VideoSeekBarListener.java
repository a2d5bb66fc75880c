/*
 * Seeks the player when the user drags the seek bar. Changes made by code are ignored, so progress
 * updates from ProgressUpdater do not trigger a seek.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2320362.MediaPlayerActivity;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;
	
	public VideoSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	public final void onStopTrackingTouch(SeekBar seekBar){

	}
	
	public final void onStartTrackingTouch(SeekBar seekBar){

	}
	
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean isUser){
		if (isUser) {
			// For example, progress 250 of a max of 1000 on a 120000 ms track seeks to 30000 ms.
			MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(1.0D * progress / seekBar.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
            seekBar.setProgress(progress);
		}
	}
}
