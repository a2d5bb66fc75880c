/*
 * Supplies the related goods row: each item shows a picture loaded at 96 dp square and its sell
 * price, and tapping it opens that item's action. The list is taken from the detail view when the
 * adapter is built.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private ArrayList<RelatedGoods> relatedGoods;
	BaseActivity activity;

	public ImageListAdapter(CommodityDetailPageView view, BaseActivity activity) {
		this.activity = activity;
		this.layoutInflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.relatedGoods = CommodityDetailPageView.getRelatedGoods(view);
	}

	@Override
	public final int getCount() {
		return this.relatedGoods.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.relatedGoods.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0.
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RelatedGoods goods = this.relatedGoods.get(position);

		ViewHolder holder;
		// A null entry gets no new view; the recycled view, which may be null, is returned
		// unchanged.
		if (goods == null) {
			return convertView;
		}
		// A recycled view without a holder tag is replaced by a fresh inflation, so a holder is
		// always present below.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new ViewHolder(this, (byte) 0);
			convertView = this.layoutInflater.inflate(R.layout.related_goods_item, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.img_icon));
			holder.title = ((TextView) convertView.findViewById(R.id.title));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (!goods.picture.equals("")) {
			// On a density 2 screen, 96 dp becomes 192 pixels, used for both sides of the image
			// request.
			int size = BitmapCompressor.dpToPx(activity, 96.0F);
			this.activity.imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, goods.picture, size, size),
					holder.icon, this.activity.imageCache, 0, 0, null, 0);
		}

		if (!goods.sellPrice.equals("")) {
			holder.title.setText(goods.sellPrice);
		}

		// A new listener is set on each bind, so a recycled view opens the item it now shows.
		convertView.setOnClickListener(new ActionClickListener(this, goods));

		return convertView;
	}

}
