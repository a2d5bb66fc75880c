package unnamed;

/**
 * Told each key its screen gets (BaseActivity.addListener): keyCode as KeyEvent gives it, 4 for Back
 */
public interface MessageActionCallback {

	void onResult(int keyCode);
}
