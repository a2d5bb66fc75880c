/*
 * Click handler that closes the media player screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.MediaPlayerActivity;

public final class VideoCloseListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;
	
	public VideoCloseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v)
	{
    	this.activity.finish();
	}
}
