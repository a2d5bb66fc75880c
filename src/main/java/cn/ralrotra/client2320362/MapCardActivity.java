package cn.ralrotra.client2320362;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ContentInfo;
import unnamed.MapCardPopulator;
import unnamed.MapCardView;

/**
 * A place's card, from the map list ("Card"): its image, title (also the screen's), address,
 * phone and detail, and a Dial button that opens the dialer with the phone number (MapCardView,
 * MapCardPopulator).
 */
public class MapCardActivity extends BaseActivity {

	private ContentInfo card;

	private ImageView imageView;

	private TextView titleView;

	private TextView phoneView;

	private TextView addressView;

	private TextView detailView;

	private RelativeLayout dialButton;

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		this.card = (ContentInfo) getIntent().getSerializableExtra("Card");
		setContentView(new MapCardView(this, this));
	}

	/**
	 * Fills the card's views, on the UI thread.
	 */
	public static void fillCard(MapCardActivity activity) {
		activity.runOnUiThread(new MapCardPopulator(activity));
	}

	public static ContentInfo getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.screenWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.screenWidth / 2;
	}

	public static ImageView getImageView(MapCardActivity activity) {
		return activity.imageView;
	}

	public static void setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	/**
	 * The card's line under the title: the phone number
	 */
	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getDetailView(MapCardActivity activity) {
		return activity.detailView;
	}

	public static void setDetailView(MapCardActivity activity, TextView view) {
		activity.detailView = view;
	}

	/**
	 * The card's action bar, which dials
	 */
	public static RelativeLayout getDialButton(MapCardActivity activity) {
		return activity.dialButton;
	}

	public static void setDialButton(MapCardActivity activity, RelativeLayout button) {
		activity.dialButton = button;
	}
}
