package unnamed;

final class ResultDispatchRunnable implements Runnable {
	private ResultLoadThread owner;
	private ResultData item;

	ResultDispatchRunnable(ResultLoadThread resultloadthread, ResultData resultdata) {
		owner = resultloadthread;
		item = resultdata;
	}

	@Override
	public final void run() {
		// Passes the result value and the owner's callback to ActionHandler.
		ActionHandler.handle(owner.activity, item.value, owner.callback);
	}
}
