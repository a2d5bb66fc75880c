package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载: fetches images off the UI thread into their views, keeping each one in memory
 */
public final class ImageLoader {

	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final HashMap cache = new HashMap();

	/**
	 * Shows placeholder (when not null) in view until the image at url is there. A width and height
	 * both above 0 scale the image to them. format and flag keep the callers' shape: images are kept as
	 * they come.
	 */
	public void load(final Context context, final String url, final ImageView view, Bitmap placeholder, final int width, final int height,
			String format, int flag) {
		view.setTag(url);
		Bitmap cached;
		synchronized (this.cache) {
			cached = (Bitmap) this.cache.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null) {
			view.setImageBitmap(placeholder);
		}
		executor.execute(new Runnable() {
			public void run() {
				try {
					Bitmap bitmap = HttpClient.fetchBitmap(context, url);
					if (width > 0 && height > 0) {
						bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
					}
					synchronized (cache) {
						cache.put(url, bitmap);
					}
					final Bitmap loaded = bitmap;
					ActionHandler.handler.post(new Runnable() {
						public void run() {
							// the view may show another image by now
							if (url.equals(view.getTag())) {
								view.setImageBitmap(loaded);
							}
						}
					});
				} catch (Exception e) {
					ApiClient.log("Image not loaded: " + url + ": " + e.getMessage());
				}
			}
		});
	}
}
