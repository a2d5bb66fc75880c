/*
 * Linear layout that inflates the check-box row layout as its own children and keeps a reference
 * to the check box found in it.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {

    public CheckBoxLayout(ActionView view, Context context)
    {
        super(context);
        // Inflating with this as root attaches the views to this layout, so findViewById can find
        // the check box.
        inflate(context, R.layout.action_check_box, this);
        checkBox = (CheckBox)findViewById(R.id.linearLayoutCheckBox);
    }
    public CheckBox checkBox;
}
