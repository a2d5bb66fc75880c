package unnamed;

import java.io.Serializable;

/**
 * 收货人: one receiver address of the user. The address reads "province city district detail";
 * the region's ids are set only by the form, when a region is picked.
 */
public class ReceiverAddress implements Serializable {

	public int id;

	public String name = "";

	public String phone = "";

	public String address = "";

	public String zipCode = "";

	/**
	 * 默认地址
	 */
	public boolean isDefault;

	public int provinceId;

	public int cityId;

	public int districtId;

	public ReceiverAddress() {
	}

	public ReceiverAddress(JsonMap object) throws JsonException {
		this.id = object.getInt("ID");
		this.name = object.getString("Name");
		this.phone = object.getString("Phone");
		this.address = object.getString("Address");
		this.zipCode = object.getString("ZipCode");
		this.isDefault = object.getBoolean("IsDefault");
	}
}
