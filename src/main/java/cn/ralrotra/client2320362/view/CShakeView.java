package cn.ralrotra.client2320362.view;

import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.FinishCallback;
import unnamed.PageInfo;
import unnamed.ShakeDetector;
import unnamed.ShakeViewWrapper;

/**
 * The shake page: its text, and once its page has come, a shake of the device opens the page's
 * next action (ShakeDetector, started through ShakeViewWrapper, stopped when the screen closes).
 */
public class CShakeView extends CListView {

	private final ShakeDetector shakeDetector;

	/**
	 * Shakes so far
	 */
	private int shakes;

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity, item, R.layout.shake);
		this.shakeDetector = new ShakeDetector(activity, new Runnable() {
			public void run() {
				ActionHandler.open(CShakeView.this.activity, (ActionItem) data.actionItems.get(shakes++ % data.actionItems.size()), null);
			}
		});
		activity.addListener(new FinishCallback() {
			public void onFinish() {
				shakeDetector.stop();
			}
		});
		load();
	}

	void show(PageInfo page) {
		((TextView) findViewById(R.id.shake_text)).setText(page.subtitle);
		if (page.actionItems.size() > 0) {
			new ShakeViewWrapper(this).startShake();
		}
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}
}
