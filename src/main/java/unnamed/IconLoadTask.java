/*
 * Loads an icon bitmap off the UI thread. It reads a cached PNG from app-private storage, named by
 * a hash of the URL, or else downloads, scales and caches the image. On the UI thread it then sets
 * the image, makes it clickable and marks the icon as loaded on the main activity. It counts down
 * the activity's icon latch whether or not loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2320362.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {


	protected final Object doInBackground(Object... params)
	{
		return loadBitmap((String[])params);
	}
	
	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap)result;
		if(bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			imageView.setOnClickListener(new IconClickListener(this));
			main.setIconLoaded(activity, true);
		}
		// The countdown runs even on failure, so anything waiting on the latch is released.
		main.getIconLatch(activity).countDown();
	}

	public IconLoadTask(main activity, Context context, ImageView imageView, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadBitmap(String urls[])
	{
		String url;
		Bitmap fetched;
		Bitmap icon;
		try
		{
			url = urls[0];
			// The name is a fixed prefix plus the URL hash, so the same URL maps to the same file
			// on later runs.
			String fileName = (new StringBuilder()).append("ZHUI_ICONCACHE_").append(BitmapCompressor.hash(url)).append(".png").toString();
			if(activity.getFileStreamPath(fileName).exists())
			{
				icon = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
			} else {
				fetched = HttpClient.fetchBitmap(context, url);
				int height = fetched.getHeight();
				int width = fetched.getWidth();
				// The target width is 60% of the display width and the height keeps the aspect
				// ratio: a 200x100 image on a 480-wide display becomes 288x144.
				int scaledWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				int scaledHeight = (height * scaledWidth) / width;
				Bitmap scaled = Bitmap.createScaledBitmap(fetched, scaledWidth, scaledHeight, true);
				// The original is recycled once the scaled copy exists; only the scaled bitmap is
				// cached and returned.
				fetched.recycle();
				icon = scaled;
				FileOutputStream out = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				icon.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch(Exception e) {
			// Any failure, such as a null download or a zero width, yields null, so onPostExecute
			// skips the image but still counts down.
			e.printStackTrace();
			icon = null;
		}
		
		return icon;
	}

	private ImageView imageView;
	private Context context;
	final main activity;
	ArrayList items;
}
