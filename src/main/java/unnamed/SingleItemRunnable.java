package unnamed;

/**
 * Opens the one item an action's result gives.
 */
final class SingleItemRunnable implements Runnable {

	private ResultLoadThread caller;

	private ActionItem item;

	SingleItemRunnable(ResultLoadThread caller, ActionItem item) {
		this.caller = caller;
		this.item = item;
	}

	public final void run() {
		ActionHandler.open(this.caller.activity, this.item, this.caller.callback);
	}
}
