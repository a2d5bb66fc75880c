/*
 * Inflates the shared list layout and starts the base fetch. On success, show keeps the page's
 * items and attaches a new adapter, which reads them through getItems.
 */
package cn.ralrotra.client2320362.view;

import android.widget.ListView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentAdapterHolder;
import unnamed.PageInfo;

/**
 * The full list: a row per item with its image, texts and action buttons (ContentAdapterHolder).
 */
public class CListFullView extends CListView {

	private ArrayList items = new ArrayList();

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity, item, R.layout.clist_list);
		load();
	}

	/**
	 * Each fetched page replaces both the items and the adapter; nothing is appended.
	 */
	void show(PageInfo page) {
		this.items = page.contentItems;
		getListView(this).setAdapter(new ContentAdapterHolder(this, this.activity));
	}

	public static ArrayList getItems(CListFullView view) {
		return view.items;
	}

	public static ListView getListView(CListFullView view) {
		return (ListView) view.findViewById(R.id.list);
	}
}
