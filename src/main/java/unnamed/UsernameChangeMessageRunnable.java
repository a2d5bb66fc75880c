package unnamed;

/**
 * Shows the username change's reply message.
 */
final class UsernameChangeMessageRunnable extends MessageToast {

	UsernameChangeMessageRunnable(UsernameChangeTask task, String message) {
		super(task.parent.parent.activity, message);
	}
}
