package unnamed;

/**
 * Runs when the user taps the action button of the screen it is added to (BaseActivity.addListener)
 */
public interface ActionCallback {

	void onAction();
}
