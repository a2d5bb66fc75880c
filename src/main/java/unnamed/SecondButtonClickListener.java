package unnamed;

import android.view.View;

/**
 * Runs the action of the person page's save button.
 */
final class SecondButtonClickListener implements View.OnClickListener {
	private PersonDetailBinder owner;
	private ActionButton button;

	SecondButtonClickListener(PersonDetailBinder owner, ActionButton button) {
		this.owner = owner;
		this.button = button;
	}

	public final void onClick(View v) {
		ActionHandler.open(this.owner.activity, this.button.actionItem, null);
	}
}
