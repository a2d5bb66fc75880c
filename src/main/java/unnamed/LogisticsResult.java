/*
 * Parses a logistics query reply into its status, its logistics details and a title.
 */
package unnamed;

import java.io.Serializable;

/**
 * 物流结果
 */
public final class LogisticsResult implements Serializable {
	
	private static final long serialVersionUID = 3865222970888937086L;
	
	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;
	
	/**
	 * 物流信息
	 */
	public LogisticInfo logisticInfo;
	
	/**
	 * 标题
	 */
	public String title;
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public LogisticsResult(JsonMap object) throws JsonException {
		// With a null object all three fields stay null. Otherwise a missing title becomes an
		// empty string, while missing objects stay null.
		if (null != object) {
			this.statusInfo = object.has("StatusInfo") ? new StatusInfo(object.getObject("StatusInfo")) : null;
			this.logisticInfo = object.has("LogisticInfo") ? new LogisticInfo(object.getObject("LogisticInfo")) : null;
			this.title = object.has("Title") ? object.getString("Title") : "";
		}
	}
}
