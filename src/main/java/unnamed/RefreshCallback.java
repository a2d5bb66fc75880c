package unnamed;

/**
 * Runs when the user refreshes the screen it is added to (BaseActivity.addListener)
 */
public interface RefreshCallback {

	void onRefresh();
}
