package cn.ralrotra.client2320362;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActionItem;
import unnamed.FileListAdapter;

/**
 * The downloaded files: the download folder's folders, then its files, below an "up" row; a folder
 * opens in the list, "up" goes to the folder above (from the download folder, back), a file opens
 * in the app that views its type.
 */
public class FileListActivity extends Activity {

	/**
	 * The download folder, where the list starts
	 */
	private File root;

	private File folder;

	/**
	 * The rows' names and, by the same index, their paths: the folder above first
	 */
	private final ArrayList names = new ArrayList();

	private final ArrayList filePaths = new ArrayList();

	private FileListAdapter adapter;

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setTitle(((ActionItem) getIntent().getSerializableExtra("ActionItem")).title);
		ListView list = new ListView(this);
		this.adapter = new FileListAdapter(this, this, this.names);
		list.setAdapter(this.adapter);
		setContentView(list);
		this.root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		this.root.mkdirs();
		showFolder(this.root);
	}

	private void showFolder(File folder) {
		this.folder = folder;
		this.names.clear();
		this.filePaths.clear();
		this.names.add("..");
		this.filePaths.add(folder.getParent());
		File[] files = folder.listFiles();
		Arrays.sort(files);
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory() == (pass == 0)) {
					this.names.add(files[i].getName());
					this.filePaths.add(files[i].getPath());
				}
			}
		}
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Opens the row at position: the folder above, a folder, or a file in its viewer.
	 */
	public void open(int position) {
		File file = new File((String) this.filePaths.get(position));
		if (position == 0 && this.folder.equals(this.root)) {
			finish();
		} else if (position == 0 || file.isDirectory()) {
			showFolder(file);
		} else {
			String name = file.getName();
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
			startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type));
		}
	}

	public static ArrayList getFilePaths(FileListActivity activity) {
		return activity.filePaths;
	}
}
