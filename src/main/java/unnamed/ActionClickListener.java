/*
 * Opens a related goods item's action from an image list: each click passes the adapter's activity
 * and the item's action item to ActionHandler.open.
 */
package unnamed;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private ImageListAdapter owner;
    private RelatedGoods item;

    ActionClickListener(ImageListAdapter owner, RelatedGoods item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.open(this.owner.activity, this.item.actionItem, null);
    }
}
