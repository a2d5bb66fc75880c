/*
 * Public holder of a string key and its value, both set by the constructor.
 */
package unnamed;

import cn.ralrotra.client2320362.view.ActionView;

public final class StringPair {
	public StringPair(ActionView view, String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String key;
	public String value;
}
