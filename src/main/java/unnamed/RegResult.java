/*
 * Parses an auto-registration reply: its StatusInfo, and only on success the login string, user
 * name and password, which otherwise stay "".
 */
package unnamed;

/**
 * 自动注册结果
 */
public final class RegResult {

	/**
	 * 状态信息
	 */
	public StatusInfo status;

	/**
	 * 登录串
	 */
	public String loginString = "";

	/**
	 * 用户名
	 */
	public String userName = "";

	/**
	 * 密码
	 */
	public String password = "";

	public RegResult(JsonMap info) throws JsonException {
		// A reply without StatusInfo hands StatusInfo a null object.
		this.status = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		if (this.status.success) {
			this.loginString = info.getString("LoginStr");
			this.userName = info.getString("UserName");
			this.password = info.getString("Password");
		}
	}
}
