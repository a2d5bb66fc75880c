package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

/**
 * HTTP访问: GET, POST with files, download to a file, bitmaps; a reply that is not 2xx throws
 * with the server's text, a network failure with the network's message
 */
public final class HttpClient {

	private static final String BOUNDARY = "----ZhuiFormBoundary7MA4YWxk";

	/**
	 * GET and return the reply's text. The option and the two flags keep the callers' shape:
	 * this client neither caches nor retries.
	 */
	public static String request(Context context, String url, int option, boolean flag1, boolean flag2) throws IOException {
		return new String(read(open(url)), "UTF-8");
	}

	/**
	 * POST the form body; with files, as multipart/form-data with the body's fields beside them.
	 */
	public static String post(Context context, String url, String body, UploadFile[] files) throws IOException {
		return upload(context, url, body, files, null, null, null);
	}

	/**
	 * POST as post does, telling item (when not null) the share of the request sent so far
	 * (progress, up to 99 until the reply), which handler shows in adapter's grid
	 */
	public static String upload(Context context, String url, String body, UploadFile[] files, Handler handler, final BaseAdapter adapter,
			PicItem item) throws IOException {
		HttpURLConnection connection = open(url);
		connection.setDoOutput(true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (files == null || files.length == 0) {
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			out.write(body.getBytes("UTF-8"));
		} else {
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			for (String pair : body.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					writePart(out, "name=\"" + pair.substring(0, eq) + "\"", null,
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8").getBytes("UTF-8"));
				}
			}
			for (UploadFile file : files) {
				writePart(out, "name=\"" + file.fieldName + "\"; filename=\"" + file.fileName + "\"", file.contentType, file.data);
			}
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		}
		byte[] data = out.toByteArray();
		connection.setFixedLengthStreamingMode(data.length);
		OutputStream stream = connection.getOutputStream();
		for (int sent = 0; sent < data.length;) {
			int n = Math.min(8192, data.length - sent);
			stream.write(data, sent, n);
			sent += n;
			if (item != null) {
				item.progress = (int) (sent * 99L / data.length);
				handler.post(new Runnable() {
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
		}
		stream.close();
		return new String(read(connection), "UTF-8");
	}

	/**
	 * Save the reply to path and return the path.
	 */
	public static String download(Context context, String url, String path) throws IOException {
		byte[] data = read(open(url));
		FileOutputStream out = new FileOutputStream(path);
		try {
			out.write(data);
		} finally {
			out.close();
		}
		return path;
	}

	/**
	 * The image at url; one on the device (a file: or content: URI) through the content resolver
	 */
	public static Bitmap fetchBitmap(Context context, String url) throws IOException {
		Bitmap bitmap;
		if (url.startsWith("http")) {
			byte[] data = read(open(url));
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		} else {
			bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(Uri.parse(url)));
		}
		if (bitmap == null) {
			throw new IOException("Not an image: " + url);
		}
		return bitmap;
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		return connection;
	}

	private static void writePart(ByteArrayOutputStream out, String disposition, String contentType, byte[] data) throws IOException {
		out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; " + disposition + "\r\n").getBytes("UTF-8"));
		if (contentType != null) {
			out.write(("Content-Type: " + contentType + "\r\n").getBytes("UTF-8"));
		}
		out.write("\r\n".getBytes("UTF-8"));
		out.write(data);
		out.write("\r\n".getBytes("UTF-8"));
	}

	private static byte[] read(HttpURLConnection connection) throws IOException {
		try {
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				in.close();
			}
			if (code < 200 || code >= 300) {
				String text = out.toString("UTF-8").trim();
				throw new IOException(text.length() > 0 ? text : "HTTP " + code + " " + connection.getResponseMessage());
			}
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
