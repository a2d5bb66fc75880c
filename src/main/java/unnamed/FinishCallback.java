package unnamed;

/**
 * Told when its screen is finishing (BaseActivity.addListener)
 */
public interface FinishCallback {

	void onFinish();
}
