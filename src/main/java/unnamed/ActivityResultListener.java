package unnamed;

import android.content.Intent;

/**
 * Receives the results that a BaseActivity gets, once registered with addListener
 */
public interface ActivityResultListener {

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
