package unnamed;

import java.io.Serializable;

/**
 * 传递结果
 */
public final class DeliveryResult implements Serializable {
	
	private static final long serialVersionUID = -2727716876178530304L;

	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public DeliveryResult(JsonMap object) throws JsonException {
		// No values are stored, so an instance carries no data after construction.
		if (null != object) {
			// 交付
			if (object.has("Deliver")) {
				object.getString("Deliver");
			}
			
			// 成本
			if (object.has("COST")) {
				new CostInfo(object.getObject("COST"));
			}
		}
	}
}
