package cn.ralrotra.client2320362.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OnChangeListener;

/**
 * A quantity picker: minus, the count and plus, the count from 1 to its maximum (the stock); the
 * count can be typed too. Each change tells its listener; a count typed past the maximum tells it
 * that count, then goes back to the maximum.
 */
public class MyRange extends LinearLayout implements View.OnClickListener, TextWatcher {

	private int count = 1;

	private int max = Integer.MAX_VALUE;

	private OnChangeListener listener;

	private final EditText countView;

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
		this.countView = new EditText(context);
		this.countView.setInputType(InputType.TYPE_CLASS_NUMBER);
		this.countView.addTextChangedListener(this);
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
		}
	}

	public void afterTextChanged(Editable text) {
		int value;
		try {
			value = Integer.parseInt(text.toString());
		} catch (NumberFormatException e) {
			// an empty field waits for its number
			return;
		}
		if (value >= 1) {
			this.count = value;
			if (this.listener != null) {
				this.listener.onValueChanged(value);
			}
			if (value > this.max) {
				setCount(this.max);
			}
		}
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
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
