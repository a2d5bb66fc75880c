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

	public final void afterTextChanged(Editable paramEditable)
	{
		// Remaining characters out of 140. This goes negative past the limit, e.g. 150 characters
		// gives -10.
		int i = 140 - paramEditable.length();
		// The "#" in the limit string is replaced with that count.
		WeShopEvaluationView.getWordCountText(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.publish_word_limit).replace("#", String.valueOf(i)));
	}

	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}

	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}
}
