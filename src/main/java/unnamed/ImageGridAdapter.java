/*
 * Supplies the detail page's picture gallery with one full-width image per URL. Each row inflates
 * weshop_gallery_item once and keeps its ImageView as the tag, so reused rows skip the lookup;
 * every call then resizes the image and asks the activity's image loader for a URL sized to match.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List imageUrls;
	private WeShopDetailPageView detailView;

	public ImageGridAdapter(WeShopDetailPageView detailView, List imageUrls) {
		this.detailView = detailView;
		this.imageUrls = imageUrls;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
	}

	@Override
	public final int getCount() {
		return this.imageUrls.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.imageUrls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		View layout;
		if (convertView == null) {
			layout = inflater.inflate(R.layout.weshop_gallery_item, null);
			image = (ImageView) layout.findViewById(R.id.imageThumb);
			layout.setTag(image);
		} else {
			layout = convertView;
			image = (ImageView) convertView.getTag();
		}
		
		// The image takes the screen width and 739/1000 of it as height; on a 1080 pixel screen
		// that is 1080 by 798, the integer division dropping the fraction of 798.12.
		image.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailView).screenWidth;
		image.getLayoutParams().height = WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000;
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The same size goes into the requested URL, and the activity's default image is passed
		// along too.
		WeShopDetailPageView.getActivity(this.detailView).imageLoader.load(WeShopDetailPageView.getActivity(this.detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), (String)this.imageUrls.get(position), WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000), image, WeShopDetailPageView.getActivity(this.detailView).defaultImage, 0, 0, null, 0);
		return layout;
	}

}
