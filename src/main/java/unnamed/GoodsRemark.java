/*
 * Parses one goods remark: the nickname, remark time, content and an optional action item.
 */
package unnamed;

import java.io.Serializable;

/**
 * 商品备注
 */
public final class GoodsRemark implements Serializable {
	
	private static final long serialVersionUID = 244202403611814230L;
	
	/**
	 * 昵称
	 */
	public String nick = "";
	
	/**
	 * 备注日期
	 */
	public String remarkTime = "";
	
	/**
	 * 内容
	 */
	public String content = "";
	
	/**
	 * 操作项
	 */
	public ActionItem actionItem = new ActionItem();
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public GoodsRemark(JsonMap object) throws JsonException {
		if (null != object) {
			this.nick = object.has("Nick") ? object.getString("Nick") : "";
			this.remarkTime = object.has("RemarkTime") ? object.getString("RemarkTime") : "";
			this.content = object.has("Content") ? object.getString("Content") : "";
			// Unlike the other fields, actionItem becomes null when ActionItem is absent,
			// replacing its default empty instance, so callers must check it for null.
			this.actionItem = object.has("ActionItem") ? new ActionItem(object.getObject("ActionItem")) : null;
		}
	}
}
