package cn.ralrotra.client2320362.view;

import android.content.Context;
import android.widget.ListView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.GalleryAdapter;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryMessageHandler;
import unnamed.PageInfo;
import unnamed.StatusInfo;

/**
 * The gallery: the list's items as big images with their title and summary, a goods banner
 * (template 1) with its prices (GalleryAdapter).
 */
public class CListGalleryView extends CListView {

	private ArrayList contentItems = new ArrayList();

	public CListGalleryView(BaseActivity activity, ActionItem item) {
		super(activity, item, R.layout.clist_list);
		this.handler = new GalleryMessageHandler(this);
		load();
	}

	void show(PageInfo page) {
		this.contentItems = page.contentItems;
		((ListView) findViewById(R.id.list)).setAdapter(new GalleryAdapter(this, this.activity));
	}

	/**
	 * Offers a failed status's choices: its suggested actions, Retry, Close.
	 */
	public void showStatus(Context context, StatusInfo status) {
		CharSequence[] items = ActionHandler.getChoices(context, status);
		showChoices(context, status, items, new GalleryDialogClickListener(this, status, context, items));
	}

	public static ArrayList getContentItems(CListGalleryView gallery) {
		return gallery.contentItems;
	}

	public static int getImageWidth(CListGalleryView gallery) {
		return gallery.activity.screenWidth;
	}

	public static int getImageHeight(CListGalleryView gallery) {
		return gallery.activity.screenWidth / 2;
	}
}
