/*
 * Plays a video from the server on a SurfaceView. onCreate finds the controls and wires their
 * listeners and the surface callback. It then points the player at the item's server base URL
 * joined with its sourceId and prepares it asynchronously. The player, the handler and the
 * single-thread scheduler live as long as the activity, and the static getters let the listener
 * classes drive playback and the views. onDestroy stops the scheduler and the handler's queue
 * before it releases the player.
 */
package cn.ralrotra.client2320362;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.PlayPauseListener;
import unnamed.VideoCloseListener;
import unnamed.VideoPreparedListener;
import unnamed.VideoSeekBarListener;

/**
 * Plays the video of the intent's action item (its sourceId, an address on the server): it starts
 * when prepared; the time and the seek bar follow playback, which play / pause toggles and the
 * seek bar moves.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {

	/**
	 * One player per screen, shared by the surface callbacks and every listener; after onDestroy
	 * has released it, no call on it may follow.
	 */
	private final MediaPlayer player = new MediaPlayer();

	/**
	 * Created with the activity on the UI thread, so work posted here may touch the views.
	 */
	private final Handler handler = new Handler();

	/**
	 * A single background thread for timed work; shutdownNow in onDestroy ends it.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	private ImageButton playButton;

	private View loadingView;

	private SeekBar seekBar;

	private TextView timeView;

	private TextView titleView;

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	/**
	 * ms as minutes and seconds: 65000 gives "01:05"
	 */
	public static String formatTime(int ms) {
		// Integer division drops the part under a second, and minutes are not capped at 59:
		// 3725000 ms gives 3725 s, shown as "62:05".
		int seconds = ms / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.media_player);
		this.playButton = (ImageButton) findViewById(R.id.video_play);
		this.loadingView = findViewById(R.id.video_loading);
		this.seekBar = (SeekBar) findViewById(R.id.video_seek);
		this.timeView = (TextView) findViewById(R.id.video_time);
		this.titleView = (TextView) findViewById(R.id.video_title);
		this.playButton.setOnClickListener(new PlayPauseListener(this));
		this.seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
		findViewById(R.id.video_close).setOnClickListener(new VideoCloseListener(this));
		((SurfaceView) findViewById(R.id.video_surface)).getHolder().addCallback(this);
		// Without the extra, item is null, and the null field read below falls into the catch and
		// is only logged.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		try {
			// Set before prepareAsync so that the end of preparation always finds the listener in
			// place.
			this.player.setOnPreparedListener(new VideoPreparedListener(this));
			// The base URL and sourceId are joined as they are, with no separator added between
			// them.
			this.player.setDataSource(AppConfig.getBaseUrl(this, item.server) + item.sourceId);
			// Returns at once; a failure in either call leaves the video unloaded, with only a log
			// line.
			this.player.prepareAsync();
		} catch (Exception e) {
			ApiClient.log("Video not played: " + e);
		}
	}

	protected void onDestroy() {
		// The scheduler and the posted messages are stopped first, so no periodic task or queued
		// runnable reaches the player after release.
		this.scheduler.shutdownNow();
		this.handler.removeCallbacksAndMessages(null);
		this.player.release();
		super.onDestroy();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		this.player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Detached so the player does not draw to a surface that is gone; surfaceCreated attaches
		// it again.
		this.player.setDisplay(null);
	}
}
