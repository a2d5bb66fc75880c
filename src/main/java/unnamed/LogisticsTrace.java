package unnamed;

import java.io.Serializable;

/**
 * 物流跟踪
 */
public final class LogisticsTrace implements Serializable {
	
	private static final long serialVersionUID = 4271385170587446957L;
	
	/**
	 * 日期和时间
	 */
	public String time;
	
	/**
	 * 上下文
	 */
	public String context;
	
	/**
	 * 注释
	 */
	public String note;
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public LogisticsTrace(JsonMap object) throws JsonException {
		// The time is read from the key "FTime", the note from "Remark".
		if (null != object) {
			this.time = object.has("FTime") ? object.getString("FTime") : "";
			this.context = object.has("Context") ? object.getString("Context") : "";
			this.note = object.has("Remark") ? object.getString("Remark") : "";
		}
	}
}
