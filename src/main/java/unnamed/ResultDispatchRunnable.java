package unnamed;

final class ResultDispatchRunnable implements Runnable {
	private ResultLoadThread owner;
	private ActionListResult item;

	ResultDispatchRunnable(ResultLoadThread resultloadthread, ActionListResult resultdata) {
		owner = resultloadthread;
		item = resultdata;
	}

	@Override
	public final void run() {
		// Passes the result value and the owner's callback to ActionHandler.
		ActionHandler.open(owner.activity, item.value, owner.callback);
	}
}
