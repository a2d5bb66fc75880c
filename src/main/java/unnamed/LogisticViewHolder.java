/*
 * Holds the four views of one logistic row, so a recycled row can be refilled without looking them
 * up again.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.view.WeShopLogisticView;

public final class LogisticViewHolder
{

    LogisticViewHolder(WeShopLogisticView view)
    {
    }

    RelativeLayout container;
    TextView contentView;
    TextView remarkView;
    TextView timeView;
}
