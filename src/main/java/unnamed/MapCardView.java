package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.MapCardActivity;

public final class MapCardView extends LinearLayout
{
	/**
	 * Inflates the card layout, then hands each child view to the activity through its static
	 * setters.
	 */
	public MapCardView(MapCardActivity activity, Context context){
		super(context);
		inflate(context, 2130903090, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(2131296481));
        MapCardActivity.setTitleView(activity, (TextView)findViewById(2131296432));
        MapCardActivity.setSubtitleView(activity, (TextView)findViewById(2131296486));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(2131296484));
        MapCardActivity.setDetailView(activity, (TextView)findViewById(2131296490));
        MapCardActivity.setActionLayout(activity, (RelativeLayout)findViewById(2131296488));
        // Runs after every setter, so all card views are in place before the card is filled.
        MapCardActivity.fillCard(activity);
	}
}
