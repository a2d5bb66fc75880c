/*
 * Parses an update check reply. Only on success does it read the latest id as text, the new item
 * count, the new content, and the zhui type and id.
 */
package unnamed;

/**
 * 更新结果信息
 */
public final class UpdateCheckResult {

	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;

	/**
	 * 值
	 */
	public String newLastId = "";
	
	/**
	 * 内容
	 */
	public String newContent = "";
	
	/**
	 * 追的类型
	 */
	public int zhuiType = 0;
	
	/**
	 * 追的编号
	 */
	public int zhuiId = 0;

	/**
	 * 新项目数量
	 */
	public int newCount = 0;
	
	/**
	 * 构造方法
	 */
	public UpdateCheckResult(JsonMap info) throws JsonException {
		// 状态信息
		this.statusInfo = new StatusInfo(info.getObject("StatusInfo"));
		
		// On success a missing NewLastID becomes "0", while a failed status leaves the
		// initializer's empty string, so callers can tell the two cases apart.
		if (this.statusInfo.success) {
			// 值
			this.newLastId = info.has("NewLastID") ? info.getString("NewLastID") : "0";
			
			// 新项目数量
			this.newCount = info.has("NewCount") ? info.getInt("NewCount") : 0;
			
			// 内容
			this.newContent = info.has("NewContent") ? info.getString("NewContent") : "";
			
			// 追的类型
			this.zhuiType = info.has("ZhuiType") ? info.getInt("ZhuiType") : 0;
			
			// 追的编号
			this.zhuiId = info.has("ZhuiID") ? info.getInt("ZhuiID") : 0;
		}
	}
}
