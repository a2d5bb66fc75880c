package unnamed;

/**
 * Told of each new value of a quantity picker (MyRange)
 */
public interface OnChangeListener {

	void onValueChanged(int value);
}
