/*
 * Builds the map info card. It inflates the card layout into itself and hands each child view
 * (image, title, phone, address, detail and the action area) to the map card activity through its
 * static setters. It then asks the activity to fill the card. Inflation has to come first, since
 * findViewById finds the card's children only after they are added to this layout.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.MapCardActivity;
import cn.ralrotra.client2320362.R;

public final class MapCardView extends LinearLayout
{
	public MapCardView(MapCardActivity activity, Context context){
		super(context);
		inflate(context, R.layout.map_card, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.card_image));
        MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.item_title));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.card_subtitle));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.card_address));
        MapCardActivity.setDetailView(activity, (TextView)findViewById(R.id.card_detail));
        MapCardActivity.setDialButton(activity, (RelativeLayout)findViewById(R.id.card_actions));
        MapCardActivity.fillCard(activity);
	}
}
