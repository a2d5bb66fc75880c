/*
 * Click listener for the person detail page's more button: it opens the button's action item
 * through ActionHandler with the binder's activity.
 */
package unnamed;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
    private PersonDetailBinder owner;
    private ActionButton item;

    DetailClickListener(PersonDetailBinder owner, ActionButton item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.open(owner.activity, item.actionItem, null);
    }

}
