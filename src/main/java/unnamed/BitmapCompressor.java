package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

/**
 * 图片与尺寸工具
 */
public final class BitmapCompressor {

	/**
	 * MD5 of text, as 32 lower-case hex digits
	 */
	public static String hash(String text) {
		try {
			StringBuilder builder = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * bitmap as a JPEG of quality 80, then recycled when recycle is set
	 */
	public static byte[] compress(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		if (recycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}

	/**
	 * An amount with two decimals: 29.7 gives "29.70"
	 */
	public static String formatPrice(double amount) {
		return String.format("%.2f", new Object[] { Double.valueOf(amount) });
	}

	/**
	 * The last part of a URL's path: "http://h/a/b.png?x=1" gives "b.png"
	 */
	public static String getFileName(String url) {
		int end = url.indexOf('?');
		String path = end < 0 ? url : url.substring(0, end);
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * The app's drawable of that name, 0 when there is none
	 */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
