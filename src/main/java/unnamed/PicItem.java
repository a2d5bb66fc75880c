package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cell of the evaluation's picture grid: a local picture (type 1, source its URI) with its
 * upload's progress (0 to 100) and whether it failed, or the add cell (type 3)
 */
public final class PicItem implements Parcelable {

	public int type;

	public String source;

	public int progress;

	public int failed;

	public PicItem(int type, String source) {
		this.type = type;
		this.source = source;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.type);
		out.writeString(this.source);
		out.writeInt(this.progress);
		out.writeInt(this.failed);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			PicItem item = new PicItem(in.readInt(), in.readString());
			item.progress = in.readInt();
			item.failed = in.readInt();
			return item;
		}

		public Object[] newArray(int size) {
			return new PicItem[size];
		}
	};
}
