/*
 * Keeps an input field to at most 140 characters and shows a live count followed by a suffix
 * string, turning the counter red when the limit is exceeded.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ActionView;

public final class CharLimitTextWatcher implements TextWatcher {

    public CharLimitTextWatcher(ActionView view, InputHolder holder)
    {
        this.view = view;
        this.holder = holder;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The length is read from the field, not from s, so it reflects the whole current text.
        int length = holder.input.getText().length();
        holder.counter.setText(length + view.getResources().getString(R.string.char_limit_suffix));
        if(holder.input.getText().length() > 140)
        {
            // setText re-enters this method, which sets the counter to 140 in the normal colour;
            // the red set after it returns is what stays. Pasting up to 150 characters thus ends
            // at 140 with a red counter.
            holder.input.setText(holder.input.getText().subSequence(0, 140));
            holder.counter.setTextColor(Color.RED);
        } else
        {
            holder.counter.setTextColor(view.getResources().getColor(R.color.char_count_text));
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public final void afterTextChanged(Editable s)
    {
        if(holder.input.getText().length() > 140)
        {
            CharSequence text = holder.input.getText().subSequence(0, 140);
        }
    }

    private ActionView view;
    private InputHolder holder;
}
