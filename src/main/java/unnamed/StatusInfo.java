/*
 * Parses the status block of a reply: success comes from Status being exactly "1", plus the return
 * code, a no-retry flag and suggested action items kept in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 状态信息
 */
public final class StatusInfo implements Serializable {
	
	private static final long serialVersionUID = -1090175750159272106L;
	
	/**
	 * 是否成功
	 */
	public boolean success = false;
	
	/**
	 * 返回代码
	 */
	public String returnCode = "";
	
	/**
	 * 是否不重试
	 */
	public Boolean noRetry = true;
	
	/**
	 * 建议操作
	 */
	public ArrayList suggestActions = new ArrayList();

	/**
	 * 构造方法
	 */
	public StatusInfo() {
	}

	/**
	 * 构造方法
	 */
	public StatusInfo(JsonMap object) throws JsonException {
		if (null != object) {
			// Only the string "1" means success; "0", "true" and "01" all give false.
			this.success = object.getString("Status").equals("1");
			
			this.returnCode = object.getString("ReturnCode");
			
			object.getString("ErrorDetailCode");
			
			object.getInt("Version");
			
			// noRetry is false when the key is missing, unlike the initializer's true.
			this.noRetry = object.has("NoRetry") ? object.getBoolean("NoRetry") : false;
			
			if (object.has("SuggestActionItems")) {
				JsonArray array = object.getArray("SuggestActionItems");
				for (int i = 0, size = array.list.size(); i < size; i++) {
					this.suggestActions.add(new ActionItem(array.getObject(i)));
				}
			}
			
			if (object.has("IsStartUp")) {
				object.getBoolean("IsStartUp");
			}
		} else {
			// A null object counts as success with no retry, which is what callers that pass null
			// for a missing StatusInfo rely on.
			this.success = true;
			this.returnCode = "";
			this.noRetry = false;
		}
	}
}
