package unnamed;

/**
 * The reply of the shop's login and login check: the token, and the filters of the two preset
 * lists
 */
public final class UserLoginResponse extends ApiResponse {

	/**
	 * 登录令牌
	 */
	public String token = "";

	public String presetFirst = "";

	public String presetSecond = "";

	public UserLoginResponse(String text) throws JsonException {
		super(text);
		if (this.status.success) {
			this.token = this.info.getString("Token");
			this.presetFirst = this.info.has("PresetFirst") ? this.info.getString("PresetFirst") : "";
			this.presetSecond = this.info.has("PresetSecond") ? this.info.getString("PresetSecond") : "";
		}
	}
}
