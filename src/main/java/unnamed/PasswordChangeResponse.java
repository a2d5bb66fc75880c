package unnamed;

/**
 * The reply to a change of password: its status alone
 */
public final class PasswordChangeResponse extends ApiResponse {

	public PasswordChangeResponse(String text) throws JsonException {
		super(text);
	}
}
