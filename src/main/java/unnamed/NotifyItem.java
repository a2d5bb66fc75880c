package unnamed;

/**
 * 提醒项目
 */
public final class NotifyItem {
	
	/**
	 * 值
	 */
	public int notifyId = 0;
	
	/**
	 * 文本
	 */
	public String notifyText = "";
	
	/**
	 * 下载网址
	 */
	public String downUrl = "";

	/**
	 * 构造方法
	 */
	public NotifyItem(JsonMap info) throws JsonException {
		// 值
		this.notifyId = info.has("NotifyID") ? info.getInt("NotifyID") : 0;
		
		// 文本
		this.notifyText = info.has("NotifyTxt") ? info.getString("NotifyTxt") : "";
		
		// 下载网址
		this.downUrl = info.has("DownURL") ? info.getString("DownURL") : "";
	}
}
