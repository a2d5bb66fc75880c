package unnamed;

/**
 * Shows the username change's error.
 */
final class UsernameChangeErrorRunnable extends MessageToast {

	UsernameChangeErrorRunnable(UsernameChangeTask task, Exception e) {
		super(task.parent.parent.activity, e.getMessage());
	}
}
