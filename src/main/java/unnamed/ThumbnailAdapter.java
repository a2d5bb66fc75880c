/*
 * Feeds the favorite users' avatars to the favorite grid as square cells an eighth of the favorite
 * panel's width wide; on a 720 pixel panel each cell is 90 by 90. Every call builds a new
 * ImageView rather than reusing convertView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter
{
	private ArrayList favorites;
	private WeShopDetailPageView detailView;
	public ThumbnailAdapter(WeShopDetailPageView detailView, ArrayList favorites){
		super();
		this.detailView = detailView;
		this.favorites = favorites;
	}
	@Override
	public final int getCount() {
		return favorites.size();
	}

	@Override
	public final Object getItem(int position) {
		return favorites.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FavoriteUser userFav = (FavoriteUser)favorites.get(position);
		// A null entry returns convertView unchanged, which may itself be null.
		if(userFav == null)
			return convertView;
		ImageView image = new ImageView(WeShopDetailPageView.getActivity(this.detailView));
		image.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getFavoritePanel(this.detailView).getWidth() / 8, WeShopDetailPageView.getFavoritePanel(this.detailView).getWidth() / 8));
		// The URL is requested at size 0 by 0, while the loader gets the cell size and no default
		// image.
		WeShopDetailPageView.getActivity(this.detailView).imageLoader.load(WeShopDetailPageView.getActivity(this.detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), userFav.avatarUrl, 0, 0), image, null, WeShopDetailPageView.getFavoritePanel(this.detailView).getWidth() / 8, WeShopDetailPageView.getFavoritePanel(this.detailView).getWidth() / 8, null, 0);
		return image;
	}
}
