/*
 * Holds one area's id and name, read from the server's JSON or rebuilt from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 城市: one area of the city tree (province, city or district)
 */
public class CityItem implements Parcelable, Serializable {

	public int id;

	public String name = "";

	public CityItem(JsonMap object) throws JsonException {
		this.id = object.getInt("ID");
		this.name = object.getString("Name");
	}

	/**
	 * Reads the fields in the order writeToParcel writes them, id then name; changing one order
	 * without the other would mix them up.
	 */
	private CityItem(Parcel in) {
		this.id = in.readInt();
		this.name = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.id);
		out.writeString(this.name);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public Object[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
