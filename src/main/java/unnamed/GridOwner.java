/*
 * Adapts the grid's topics for display: count, items and cell views come from a GridItemAdapter
 * built on the grid's activity. Each returned cell gets a click listener bound to the
 * GridImageData at its position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2320362.view.CListGridImgTxtView;
import cn.ralrotra.client2320362.view.CListGridView;

import java.util.ArrayList;

/**
 * The topics of the image-and-text grid: its category tiles as GridItemAdapter draws them, a tap
 * on one through ImageTopicClickListener.
 */
public final class GridOwner extends BaseAdapter {

	final CListGridImgTxtView grid;

	private final GridItemAdapter cells;

	public GridOwner(CListGridImgTxtView grid, ArrayList topics) {
		this.grid = grid;
		this.cells = new GridItemAdapter(grid, CListGridView.getActivity(grid));
		this.cells.data = topics;
	}

	public int getCount() {
		return this.cells.getCount();
	}

	public Object getItem(int position) {
		return this.cells.getItem(position);
	}

	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = this.cells.getView(position, convertView, parent);
		// The listener is replaced on every draw, so a recycled cell opens the topic of its new
		// position; the cast needs topics to hold GridImageData.
		cell.setOnClickListener(new ImageTopicClickListener(this, (GridImageData) getItem(position)));
		return cell;
	}
}
