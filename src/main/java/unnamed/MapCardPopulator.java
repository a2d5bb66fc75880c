/*
 * Fills the map card screen from the activity's card: it loads the card image, sized by the
 * activity's image width and height, into the image view, sets the title, address, phone and
 * detail texts, attaches a PhoneDialListener to the dial button and uses the card title as the
 * screen title.
 */
package unnamed;

import cn.ralrotra.client2320362.MapCardActivity;

public final class MapCardPopulator implements Runnable {
	final MapCardActivity activity;

	public MapCardPopulator(MapCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.imageLoader.load(activity,
                             ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl,
                                    MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)),
                             MapCardActivity.getImageView(activity), activity.defaultImage, 0, 0, null, 0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		MapCardActivity.getDetailView(activity).setText(MapCardActivity.getCard(activity).detail);
		MapCardActivity.getDialButton(activity).setOnClickListener(new PhoneDialListener(this));
		activity.setTitleText(MapCardActivity.getCard(activity).title, null);
	}
}
