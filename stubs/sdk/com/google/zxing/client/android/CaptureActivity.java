package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for zxing's barcode scanner screen, which needs a camera (a device, not rebuilt). The
 * code in front of the "camera" is the text set in `text`; the screen hands it back at once, as
 * the scanner does after a decode (SCAN_RESULT, SCAN_RESULT_FORMAT), and closes.
 */
public class CaptureActivity extends Activity {

	/**
	 * The text of the code the camera sees
	 */
	public static String text = "";

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setResult(RESULT_OK, new Intent("com.google.zxing.client.android.SCAN").putExtra("SCAN_RESULT", text)
				.putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
		finish();
	}
}
