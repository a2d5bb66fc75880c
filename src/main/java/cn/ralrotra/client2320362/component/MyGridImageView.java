package cn.ralrotra.client2320362.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid's image cell; a square one is as high as it is wide.
 */
public class MyGridImageView extends ImageView {

	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, this.square ? widthSpec : heightSpec);
	}
}
