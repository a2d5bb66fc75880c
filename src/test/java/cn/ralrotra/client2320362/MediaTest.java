/*
 * Drives the image dialog, the image viewer, image saving and the video player through Robolectric
 * against the stub server. The image tests build their screens directly with open, which passes
 * PHOTO as the SourceID extra, while the video test reaches the player through the home screen's
 * groups and tabs. Loads that finish off the main thread are awaited with waitFor before anything
 * is asserted. The video test reads the clip's length from the served file and registers it with
 * ShadowMediaPlayer before the player screen is launched, so the shadow player reports that
 * length.
 */
package cn.ralrotra.client2320362;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.HttpClient;

/**
 * The image dialog, the image viewer, saving an image and the video player against the stub
 * server. The pages that open the image screens come later: each starts with the intent its
 * openers build.
 */
public class MediaTest extends ServerTestCase {

	private static final String PHOTO = "/img/photo.png";

	/**
	 * Builds the screen with PHOTO as its SourceID and runs setup, so it is created, started and
	 * resumed before the test touches its views.
	 */
	private static <T extends Activity> T open(Class<T> type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("SourceID", PHOTO);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Makes a fresh row from the menu grid's adapter instead of a laid-out child, so a test can
	 * click the row view itself whether or not the grid has been laid out.
	 */
	private static View menuRow(ImageViewerActivity viewer, int row) {
		GridView menu = (GridView) viewer.findViewById(R.id.image_menu);
		return menu.getAdapter().getView(row, null, menu);
	}

	@Test
	public void dialogShowsTheImageAndATapOpensTheViewer() throws Exception {
		ImageViewDialogActivity dialog = open(ImageViewDialogActivity.class);
		final ImageView image = (ImageView) dialog.findViewById(R.id.dialog_image);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The drawable is replaced once the image arrives, so the wait ends only when the
				// decoded bitmap is 160 pixels wide.
				return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 160;
			}
		});
		image.performClick();
		ImageViewerActivity viewer = (ImageViewerActivity) next(dialog);
		assertEquals(PHOTO, ImageViewerActivity.getImageUrl(viewer));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void viewerLoadsWithProgressRefreshesGoesHomeAndCloses() throws Exception {
		ImageViewerActivity viewer = open(ImageViewerActivity.class);
		WebView web = (WebView) viewer.findViewById(R.id.image_web);
		String url = shadowOf(web).getLastLoadedUrl();
		// The web view must have asked for exactly the URL that ApiClient builds for PHOTO with
		// both size arguments zero.
		assertEquals(ApiClient.getImageUrl(viewer, PHOTO, 0, 0), url);
		assertEquals(120, HttpClient.fetchBitmap(viewer, url).getHeight());
		// The window's horizontal progress bar belongs to the platform, so its id is looked up
		// among the android package's resources.
		ProgressBar progress = (ProgressBar) viewer.getWindow().getDecorView()
				.findViewById(Resources.getSystem().getIdentifier("progress_horizontal", "id", "android"));
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		// The window progress bar runs from 0 to 10000, so a page at 40 percent reads as 4000.
		assertEquals(4000, progress.getProgress());
		assertEquals(View.VISIBLE, progress.getVisibility());
		// At 100 percent the bar must no longer be shown.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertFalse(progress.isShown());
		viewer.findViewById(R.id.image_refresh).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		View home = menuRow(viewer, 0);
		assertEquals("Back to main", ((TextView) home.findViewById(R.id.image_label)).getText().toString());
		home.performClick();
		Intent main = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), main.getComponent().getClassName());
		// Home must come back as the existing task's main screen, with both clear-top and
		// single-top set and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
		viewer.findViewById(R.id.image_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void savingDownloadsTheOriginalIntoTheDownloadFolder() throws Exception {
		// Only with the external storage state set to mounted does the save reach the download.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ImageViewerActivity viewer = open(ImageViewerActivity.class);
		menuRow(viewer, 1).performClick();
		// The first toast appears as soon as the row is tapped; the second comes only after the
		// download ends, hence the wait for a count of 2.
		assertEquals("Saving image…", ShadowToast.getTextOfLatestToast());
		final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "photo.png");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.shownToastCount() == 2;
			}
		});
		assertEquals("Image saved：" + saved, ShadowToast.getTextOfLatestToast());
		// Decoding the written file proves the full 160-pixel-wide image was stored, not only that
		// a toast appeared.
		Bitmap image = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(160, image.getWidth());
	}

	@Test
	public void savingWithoutStorageSaysSo() throws Exception {
		ImageViewerActivity viewer = open(ImageViewerActivity.class);
		menuRow(viewer, 1).performClick();
		assertEquals("No storage card found", ShadowToast.getTextOfLatestToast());
		// Sleeping and then idling gives any late download a chance to post a second toast; the
		// count staying at 1 shows the save stopped at the storage check.
		Thread.sleep(500);
		idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void videoFromTheServerPlaysPausesSeeksAndCloses() throws Exception {
		// the video's length, as its file on the server gives it, is what the host's player plays
		String url = AppConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "") + "/video/clip.mp4";
		InputStream in = new URL(url).openStream();
		byte[] mp4 = in.readAllBytes();
		in.close();
		// The MP4 mvhd box follows its four-letter type with a version and flags word, two time
		// fields, the timescale and then the duration, so these sit 16 and 20 bytes after the
		// type's offset.
		int header = new String(mp4, "ISO-8859-1").indexOf("mvhd");
		java.nio.ByteBuffer box = java.nio.ByteBuffer.wrap(mp4, header + 16, 8);
		// The duration is converted from timescale units to milliseconds in long arithmetic so the
		// multiply cannot overflow; for example, a timescale of 1000 and a duration of 4000 give
		// 4000 ms.
		int duration = (int) (box.getInt(header + 20) * 1000L / box.getInt(header + 16));
		assertEquals(4000, duration);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));

		register();
		main home = launchHome();
		((GridView) home.findViewById(R.id.groups)).performItemClick(null, 2, 2);
		Activity page = next(home);
		((LinearLayout) page.findViewById(R.id.tabs)).getChildAt(2).performClick();
		final MediaPlayerActivity player = (MediaPlayerActivity) next(page);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MediaPlayerActivity.getPlayer(player).isPlaying();
			}
		});
		assertEquals(View.GONE, player.findViewById(R.id.video_loading).getVisibility());
		// Moving the main looper's clock on by 2000 ms also advances the shadow player, so its
		// position becomes 2000 of 4000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		final TextView time = (TextView) player.findViewById(R.id.video_time);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return time.getText().toString().equals("00:02 / 00:04");
			}
		});
		SeekBar seek = (SeekBar) player.findViewById(R.id.video_seek);
		// half way, give or take a step: a busy machine's clock may go on by a few ms
		int progress = seek.getProgress();
		// At 2000 of 4000 ms, the seek bar's 0 to 100 scale reads 50.
		assertTrue("progress " + progress, Math.abs(progress - 50) <= 1);
		// pause, seek a step right on the seek bar, play
		ImageView button = (ImageView) player.findViewById(R.id.video_play);
		button.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(R.drawable.ic_play, shadowOf(button.getDrawable()).getCreatedFromResId());
		seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		idle();
		// Each seek-bar unit is 4000 / 100 = 40 ms of the clip, so one step right from 50 puts the
		// player at 51 * 40 = 2040 ms.
		assertEquals((progress + 1) * 40, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
		button.performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(R.drawable.ic_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
		player.findViewById(R.id.video_close).performClick();
		assertTrue(player.isFinishing());
	}
}
