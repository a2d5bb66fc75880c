package unnamed;

import java.io.Serializable;

/**
 * A reply of the passport: its status and, on success, the login string (LoginStr)
 */
public class ApiResponse implements Serializable {

	/**
	 * 状态信息
	 */
	public StatusInfo status;

	/**
	 * 登录串
	 */
	public String data = "";

	/**
	 * Whether the reply carries the data asked for (set by the subclasses)
	 */
	public boolean hasData;

	/**
	 * The reply as parsed, for the subclasses' own keys
	 */
	final transient JsonMap info;

	public ApiResponse(String text) throws JsonException {
		this.info = new JsonMap(text);
		this.status = new StatusInfo(this.info.has("StatusInfo") ? this.info.getObject("StatusInfo") : null);
		if (this.status.success && this.info.has("LoginStr")) {
			this.data = this.info.getString("LoginStr");
		}
	}
}
