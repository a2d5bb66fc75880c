package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ActionView;

public final class CharLimitTextWatcher implements TextWatcher {

    public CharLimitTextWatcher(ActionView view, InputHolder inputholder)
    {
        this.view = view;
        holder = inputholder;
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        int cc = holder.input.getText().length();
        holder.counter.setText(cc + view.getResources().getString(R.string.char_limit_suffix));
        if(holder.input.getText().length() > 140)
        {
            CharSequence charsequence1 = holder.input.getText().subSequence(0, 140);
            holder.input.setText(charsequence1);
            holder.counter.setTextColor(Color.RED);
        } else
        {
            holder.counter.setTextColor(view.getResources().getColor(R.color.char_count_text));
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void afterTextChanged(Editable editable)
    {
        if(holder.input.getText().length() > 140)
        {
            CharSequence charsequence = holder.input.getText().subSequence(0, 140);
        }
    }

    private ActionView view;
    private InputHolder holder;
}
