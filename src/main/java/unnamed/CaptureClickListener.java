/*
 * Opens the barcode capture screen from the options list. The adapter supplies the activity, which
 * serves both as the intent's context and as the one that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

final class CaptureClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;
	CaptureClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View view){
		Intent intent = new Intent(this.adapter.activity, CaptureActivity.class);
        this.adapter.activity.startActivity(intent);
	}
	
}
