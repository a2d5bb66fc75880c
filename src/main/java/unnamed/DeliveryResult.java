package unnamed;

import java.io.Serializable;

/**
 * 传递结果
 */
public final class DeliveryResult implements Serializable {
	
	private static final long serialVersionUID = -2727716876178530304L;

	/**
	 * The mode: 1 charges shipping (cost), 0 and -1 show the label alone
	 */
	public int mode;

	/**
	 * The delivery's label
	 */
	public String label = "";

	/**
	 * The shipping cost
	 */
	public CostInfo cost;

	/**
	 * The delivery's value for the order (deliver_<group>)
	 */
	public String value;

	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public DeliveryResult(JsonMap object) throws JsonException {
		if (null != object) {
			this.mode = object.has("Mode") ? object.getInt("Mode") : 0;
			this.label = object.has("Title") ? object.getString("Title") : "";

			// 交付
			if (object.has("Deliver")) {
				this.value = object.getString("Deliver");
			}
			
			// 成本
			if (object.has("COST")) {
				this.cost = new CostInfo(object.getObject("COST"));
			}
		}
	}
}
