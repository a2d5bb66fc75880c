/*
 * Once the media is prepared, hides the loading view, shows the time label, starts playback and
 * schedules a progress tick every second after a one-second delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2320362.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
	/**
	 * Package-visible so that ProgressTimerTask and ProgressUpdater can reach the activity through
	 * their owner chain.
	 */
	final MediaPlayerActivity activity;
	
	public VideoPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	public final void onPrepared(MediaPlayer mp){
		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(this.activity).setText("film");
		mp.start();
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
