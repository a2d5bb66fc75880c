/*
 * Keeps the word-count label in step with the text. After each change, it replaces every "#" in
 * the publish_word_limit string with 140 minus the text length.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

public final class WordCountWatcher implements TextWatcher {
	private WeShopEvaluationView view;

	public WordCountWatcher(WeShopEvaluationView view)
	{
		this.view = view;
	}

	public final void afterTextChanged(Editable s)
	{
		// The count goes negative past 140 characters; for example, 150 characters shows -10.
		int remaining = 140 - s.length();
		WeShopEvaluationView.getWordCountText(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.publish_word_limit).replace("#", String.valueOf(remaining)));
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
