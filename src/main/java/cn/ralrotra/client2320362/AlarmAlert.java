package cn.ralrotra.client2320362;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The new content that a notification told of ("NewContent"), opened by a tap on it.
 */
public class AlarmAlert extends Activity {

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		CheckAlarmReceiver.newCount = 0;
		setTitle(R.string.newae);
		setContentView(R.layout.alarm_alert);
		((TextView) findViewById(R.id.alert_text)).setText(getIntent().getStringExtra("NewContent"));
		findViewById(R.id.alert_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
	}
}
