package unnamed;

/**
 * The owner of a dialog that asks the user to log in first: its Login button (LoginRedirectListener)
 * opens the login from parent's screen for request 1. Nothing in the code builds one yet.
 */
final class LoginOwner {
	final UserInfoLayout parent;

	LoginOwner(UserInfoLayout parent) {
		this.parent = parent;
	}
}
