package unnamed;

import android.view.View;

/**
 * A tap on a row of the downloaded files: the "up" row, a folder or a file, which the list opens.
 */
final class FileItemClickListener implements View.OnClickListener {

	private FileListAdapter adapter;

	private int position;

	FileItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		this.adapter.activity.open(this.position);
	}
}
