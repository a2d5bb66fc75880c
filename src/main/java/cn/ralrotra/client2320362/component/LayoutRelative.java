package cn.ralrotra.client2320362.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container that holds a page's view in BaseActivity
 */
public class LayoutRelative extends RelativeLayout {

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
