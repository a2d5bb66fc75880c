/*
 * Click listener for the second of the three goods tiles in the person detail header. It opens the
 * author's second goods action item.
 */
package unnamed;

import android.view.View;

final class SecondItemClickListener implements View.OnClickListener {
	private PersonDetailBinder owner;
	private Author item;
	
	SecondItemClickListener(final PersonDetailBinder owner, final Author item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public final void onClick(final View v) {
        ActionHandler.open(owner.activity, item.secondGoods.actionItem, null);
    }
    
}
