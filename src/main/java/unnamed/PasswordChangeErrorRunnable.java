package unnamed;

/**
 * Shows the password change's error.
 */
final class PasswordChangeErrorRunnable extends MessageToast {

	PasswordChangeErrorRunnable(PasswordChangeTask task, Exception e) {
		super(task.parent.parent.activity, e.getMessage());
	}
}
