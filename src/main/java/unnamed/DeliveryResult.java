package unnamed;

import java.io.Serializable;

/**
 * 传递结果
 */
public final class DeliveryResult implements Serializable {
	
	private static final long serialVersionUID = -2727716876178530304L;

	/**
	 * The mode: 1 charges shipping (c), 0 and -1 show the label alone
	 */
	public int a;

	/**
	 * The delivery's label
	 */
	public String b = "";

	/**
	 * The shipping cost
	 */
	public CostInfo c;

	/**
	 * The delivery's value for the order (deliver_<group>)
	 */
	public String d;

	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public DeliveryResult(JsonMap object) throws JsonException {
		if (null != object) {
			this.a = object.has("Mode") ? object.getInt("Mode") : 0;
			this.b = object.has("Title") ? object.getString("Title") : "";

			// 交付
			if (object.has("Deliver")) {
				this.d = object.getString("Deliver");
			}
			
			// 成本
			if (object.has("COST")) {
				this.c = new CostInfo(object.getObject("COST"));
			}
		}
	}
}
