package unnamed;

/**
 * The reply to a change of user name: the new login string
 */
public final class UsernameChangeResponse extends ApiResponse {

	public String loginString;

	public UsernameChangeResponse(String text) throws JsonException {
		super(text);
		this.loginString = this.data;
	}
}
