/*
 * Grid adapter for the evaluation pictures. It keeps the PicItem list it is given rather than a
 * copy, so UploadTask and UploadFailRunnable change a cell by editing its PicItem and calling
 * notifyDataSetChanged. Each cell is one of three kinds. A null entry is an empty cell, and type 3
 * is an add cell that reopens the picker. Any other entry is a picture cell that loads its image
 * for type 1, shows an upload overlay until progress reaches 100, and shows a button wired to
 * RetryUploadClickListener when failed is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicGridAdapter extends BaseAdapter {
	/**
	 * This initial list is always replaced by the constructor's argument.
	 */
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final WeShopEvaluationView view;

	@Override
	public final Object getItem(int position) {
		// Returns the entry cast to PicItem, so a non-PicItem element throws ClassCastException.
		return getPicItem(position);
	}

	public PicGridAdapter(WeShopEvaluationView view, ArrayList items) {
		this.view = view;
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final ArrayList getItems() {
		return this.items;
	}

	public final PicItem getPicItem(int position) {
		return (PicItem) this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PicItem item = (PicItem) this.items.get(position);
		View v;

		// A null entry reuses the recycled view unchanged, or is an empty cell without one.
		if (item == null) {
			v = convertView != null ? convertView : new View(parent.getContext());
		} else if (item.type == 3) {
			// The add cell is inflated fresh on every call and never tagged, so the tag checks
			// below never reuse it as a picture cell.
			v = this.inflater.inflate(R.layout.pic_grid_item_add, null);
			ImageView imageView = (ImageView) v.findViewById(R.id.gridItemAdd);
			imageView.setImageResource(R.drawable.pic_grid_add);
			imageView.setOnClickListener(new PicPickClickListener(this));
		} else {
			PicViewHolder picViewHolder;

			// A convertView is reused only when its tag is a PicViewHolder. Add cells and newly
			// made empty cells have no tag.
			if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof PicViewHolder))) {
				picViewHolder = new PicViewHolder(this);
				v = this.inflater.inflate(R.layout.pic_grid_item, null);
				picViewHolder.picImage = (ImageView) v.findViewById(R.id.picImage);
				picViewHolder.progressText = (TextView) v.findViewById(R.id.progressText);
				picViewHolder.overlay = v.findViewById(R.id.overlay);
				picViewHolder.deleteButton = (ImageView) v.findViewById(R.id.deleteButton);
				v.setTag(picViewHolder);
			} else {
				picViewHolder = (PicViewHolder) convertView.getTag();
				v = convertView;
			}

			// Only type 1 loads an image, using the string form of source.
			if (item.type == 1) {
				WeShopEvaluationView.getActivity(view).imageLoader.load(WeShopEvaluationView.getActivity(view), "" + item.source,
						picViewHolder.picImage, null, 0, 0,
						null, 5);
			}

			// While progress is below 100, an overlay covers the part still to upload. For
			// example, an image height of 200 at progress 30 gives an overlay height of 200 * 70 /
			// 100 = 140.
			if (item.progress != 100) {
				picViewHolder.progressText.setVisibility(View.VISIBLE);
				picViewHolder.overlay.setVisibility(View.VISIBLE);
				picViewHolder.progressText.setText(item.progress + "%");

				// The catch logs any failure, such as a view without layout params, and the cell
				// is still returned.
				try {
					int viewHeight = picViewHolder.picImage.getLayoutParams().height;
					ViewGroup.LayoutParams layoutParams = picViewHolder.overlay.getLayoutParams();
					layoutParams.height = (viewHeight * (100 - item.progress) / 100);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				picViewHolder.progressText.setVisibility(View.GONE);
				picViewHolder.overlay.setVisibility(View.GONE);
			}

			// Any non-zero failed value shows the button. Its RetryUploadClickListener keeps this
			// position, so a retry uploads the same cell.
			if (item.failed != 0) {
				picViewHolder.deleteButton.setVisibility(View.VISIBLE);
				picViewHolder.deleteButton.setOnClickListener(new RetryUploadClickListener(this, position));
			} else {
				picViewHolder.deleteButton.setVisibility(View.GONE);
			}
		}

		return v;
	}
}
