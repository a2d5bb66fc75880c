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


	protected final Object doInBackground(Object aobj[])
	{
		return loadBitmap((String[])aobj);
	}
	
	protected final void onPostExecute(Object obj)
	{
		Bitmap bitmap = (Bitmap)obj;
		if(bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			imageView.setOnClickListener(new IconClickListener(this));
			main.setIconLoaded(activity, true);
		}
		main.getIconLatch(activity).countDown();
	}

	public IconLoadTask(main mainactivity, Context context1, ImageView imageview, ArrayList arraylist)
	{
		super();
		activity = mainactivity;
		context = context1;
		imageView = imageview;
		items = arraylist;
	}

	private Bitmap loadBitmap(String as[])
	{
		String s;
		Bitmap bitmap;
		Bitmap bitmap1;
		try
		{
			s = as[0];
			String s1 = (new StringBuilder()).append("ZHUI_ICONCACHE_").append(BitmapCompressor.hash(s)).append(".png").toString();
			if(activity.getFileStreamPath(s1).exists())
			{
				bitmap1 = BitmapFactory.decodeFile(activity.getFileStreamPath(s1).getAbsolutePath());
			} else {
				bitmap = HttpClient.fetchBitmap(context, s);
				int i = bitmap.getHeight();
				int j = bitmap.getWidth();
				int k = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				int l = (i * k) / j;
				Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, k, l, true);
				bitmap.recycle();
				bitmap1 = bitmap2;
				FileOutputStream fileoutputstream = activity.openFileOutput(s1, Context.MODE_PRIVATE);
				bitmap1.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileoutputstream);
				fileoutputstream.close();
			}
		} catch(Exception e) {
			e.printStackTrace();
			bitmap1 = null;
		}
		
		return bitmap1;
	}

	private ImageView imageView;
	private Context context;
	final main activity;
	ArrayList items;
}
