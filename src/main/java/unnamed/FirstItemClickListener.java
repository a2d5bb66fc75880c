/*
 * Click listener for the first of the three goods tiles in the person detail header. It opens the
 * author's first goods action item with the binder's activity.
 */
package unnamed;

import android.view.View;

final class FirstItemClickListener implements View.OnClickListener {
    private PersonDetailBinder owner;
    private Author item;

    FirstItemClickListener(final PersonDetailBinder owner, final Author item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        ActionHandler.open(owner.activity, item.firstGoods.actionItem, null);
    }

}
