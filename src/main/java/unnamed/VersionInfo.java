/*
 * Parses a version check reply into a status and, only on success, the version name, comment and
 * download address, each empty when missing or on failure.
 */
package unnamed;

/**
 * 版本信息
 */
public final class VersionInfo {
	
	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;
	
	/**
	 * 版本名称
	 */
	public String versionName = "";
	
	/**
	 * 注释
	 */
	public String comment = "";
	
	/**
	 * 下载网址
	 */
	public String downUrl = "";

	/**
	 * 构造方法
	 */
	public VersionInfo(JsonMap info) throws JsonException {
		// 状态信息
		this.statusInfo = new StatusInfo(info.has("StatusInfo") ? info.getObject("StatusInfo") : null);
		
		// A missing StatusInfo counts as success, so the version fields are still read.
		if (this.statusInfo.success) {
			// 版本名称
			this.versionName = info.has("VersionName") ? info.getString("VersionName") : "";
			
			// 注释
			this.comment = info.has("Comment") ? info.getString("Comment") : "";
			
			// 下载网址
			this.downUrl = info.has("DownURL") ? info.getString("DownURL") : "";
		}
	}
}
