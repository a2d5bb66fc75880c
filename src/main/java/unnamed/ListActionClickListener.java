package unnamed;

import android.view.View;

/**
 * Runs the "more" action of the person page's item list.
 */
final class ListActionClickListener implements View.OnClickListener {
	private PersonDetailBinder owner;
	private ItemListInfo list;

	ListActionClickListener(PersonDetailBinder owner, ItemListInfo list) {
		this.owner = owner;
		this.list = list;
	}

	public final void onClick(View v) {
		ActionHandler.open(this.owner.activity, this.list.moreAction, null);
	}
}
