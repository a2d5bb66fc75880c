package cn.ralrotra.client2320362.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnChangeListener;

/**
 * A quantity picker: minus, the count and plus, the count from 1 to its maximum (the stock);
 * each change tells its listener.
 */
public class MyRange extends LinearLayout implements View.OnClickListener {

	private int count = 1;

	private int max = Integer.MAX_VALUE;

	private OnChangeListener listener;

	private final TextView countView;

	private final Button minus;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		this.minus = new Button(context);
		this.minus.setText("-");
		this.minus.setOnClickListener(this);
		addView(this.minus);
		this.countView = new TextView(context);
		this.countView.setPadding(20, 0, 20, 0);
		addView(this.countView);
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(this);
		addView(plus);
		setCount(1);
	}

	public void onClick(View view) {
		int value = view == this.minus ? this.count - 1 : this.count + 1;
		if (value >= 1 && value <= this.max) {
			setCount(value);
			if (this.listener != null) {
				this.listener.onValueChanged(value);
			}
		}
	}

	public void setCount(int count) {
		this.count = count;
		this.countView.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(OnChangeListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		return this.count;
	}
}
