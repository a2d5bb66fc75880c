package unnamed;

final class ResultDispatchRunnable implements Runnable {
	private ResultLoadThread caller;
	private ActionListResult response;

	ResultDispatchRunnable(ResultLoadThread caller, ActionListResult response) {
		this.caller = caller;
		this.response = response;
	}

	@Override
	public final void run() {
		// Passes the result value and the caller's callback to ActionHandler.
		ActionHandler.open(caller.activity, response.value, caller.callback);
	}
}
