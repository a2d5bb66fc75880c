package unnamed;

/**
 * Shows the password change's reply message.
 */
final class PasswordChangeMessageRunnable extends MessageToast {

	PasswordChangeMessageRunnable(PasswordChangeTask task, String message) {
		super(task.parent.parent.activity, message);
	}
}
