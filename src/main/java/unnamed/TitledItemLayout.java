/*
 * Row layout inflated from customized_item that exposes its divider and title view as public
 * fields for callers to fill. The activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

public final class TitledItemLayout extends LinearLayout {
    public View divider;
    public TextView titleView;

    public TitledItemLayout(BaseActivity activity, Context context) {
        super(context);
        // The layout must be inflated before the lookups, which search the children it adds.
        inflate(context, R.layout.customized_item, this);
        this.divider = findViewById(R.id.divider);
        this.titleView = (TextView)findViewById(R.id.titlename_txt);
    }
}
