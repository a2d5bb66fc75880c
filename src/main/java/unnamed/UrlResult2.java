/*
 * Parses a reply into its status only; a missing StatusInfo counts as success.
 */
package unnamed;

/**
 * 网址结果
 */
public final class UrlResult2 {
	
	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;

	/**
	 * 构造方法
	 */
	public UrlResult2(JsonMap info) throws JsonException {
		this.statusInfo = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		if (this.statusInfo.success) {
			if (info.has("URL")) {
				info.getString("URL");
			}
		}
	}
}
