/*
 * Click listener for the third of the three goods tiles in the person detail header. It opens the
 * author's third goods action item.
 */
package unnamed;

import android.view.View;

final class ThirdItemClickListener implements View.OnClickListener {
    private PersonDetailBinder owner;
    private Author item;

    ThirdItemClickListener(PersonDetailBinder owner, Author item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.open(owner.activity, item.thirdGoods.actionItem, null);
    }

}
