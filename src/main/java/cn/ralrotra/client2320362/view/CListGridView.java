package cn.ralrotra.client2320362.view;

import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.FetchDataRunnable;
import unnamed.GridReloadCallback;
import unnamed.GridResultCallback;
import unnamed.ItemDialogClickListener;
import unnamed.ItemHighlightListener;
import unnamed.ListRequest;
import unnamed.LoadMoreScrollListener;
import unnamed.NoopTouchListener;
import unnamed.PageInfo;
import unnamed.StatusInfo;
import unnamed.TagListAdapter;
import unnamed.UpdateListRunnable;

/**
 * A paged grid: the list's content items as image cells, or its category tiles, which load their
 * category; its tags, when it has them, in a list beside it. The end of the grid loads the next
 * page while there is one (LoadMoreScrollListener); FetchDataRunnable fetches, UpdateListRunnable
 * shows. The screen's Refresh reloads page 1, its action button lists the page's actions.
 */
public class CListGridView extends CListView {

	GridView gridView;

	ListView tagList;

	private final ArrayList contentItems = new ArrayList();

	private final ArrayList gridItems = new ArrayList();

	/**
	 * The tags shown, and the one picked (-1: none)
	 */
	ArrayList categories = new ArrayList();

	private ActionItem selectedItem;

	private int selectedIndex = -1;

	private int page = 1;

	private int lastVisiblePosition = -1;

	private boolean loading;

	/**
	 * Set when the next page fetched replaces the items
	 */
	private boolean resetList;

	private boolean fetchPending;

	private int itemSize;

	public CListGridView(BaseActivity activity, ActionItem item) {
		super(activity, item, R.layout.clist_grid);
		this.gridView = (GridView) findViewById(R.id.grid);
		this.tagList = (ListView) findViewById(R.id.tags);
		this.itemSize = activity.screenWidth / 3;
		this.gridView.setColumnWidth(this.itemSize);
		this.fetchRunnable = new FetchDataRunnable(this);
		this.gridView.setOnScrollListener(new LoadMoreScrollListener(this));
		this.gridView.setOnItemSelectedListener(new ItemHighlightListener(this));
		this.gridView.setOnTouchListener(new NoopTouchListener(this));
		activity.addListener(new GridReloadCallback(this));
		activity.addListener(new GridResultCallback(this));
		load();
	}

	/**
	 * The grid's pages come through FetchDataRunnable and UpdateListRunnable.
	 */
	void show(PageInfo page) {
	}

	/**
	 * Shows the tags of the first page (TagListAdapter).
	 */
	public void initCategories(ArrayList categories) {
		showTags(categories, new TagListAdapter(this, categories));
	}

	void showTags(ArrayList categories, ListAdapter adapter) {
		this.categories = categories;
		this.tagList.setVisibility(categories.size() > 0 ? VISIBLE : GONE);
		this.tagList.setAdapter(adapter);
	}

	/**
	 * A later page's tags replace those shown.
	 */
	public static void updateCategories(CListGridView grid, ArrayList categories) {
		if (categories != grid.categories && grid.tagList.getAdapter() != null) {
			grid.categories.clear();
			grid.categories.addAll(categories);
			((BaseAdapter) grid.tagList.getAdapter()).notifyDataSetChanged();
		}
	}

	/**
	 * Offers a failed status's choices: its suggested actions, Retry, Close.
	 */
	public void showStatus(Context context, StatusInfo status) {
		this.progressDialog.dismiss();
		this.loading = false;
		CharSequence[] items = ActionHandler.getChoices(context, status);
		showChoices(context, status, items, new ItemDialogClickListener(this, status, context, items));
	}

	/**
	 * Loads page 1 again, of the tag picked when there is one.
	 */
	public static void reload(CListGridView grid) {
		if (grid.selectedItem != null) {
			grid.request.categoryId = grid.selectedItem.sourceId;
		}
		grid.page = 1;
		grid.resetList = true;
		grid.lastVisiblePosition = -1;
		grid.load();
	}

	public static void setSelectedItem(CListGridView grid, ActionItem item) {
		grid.selectedItem = item;
		grid.selectedIndex = grid.categories.indexOf(item);
	}

	public static int getSelectedIndex(CListGridView grid) {
		return grid.selectedIndex;
	}

	/**
	 * Shows the page fetched (UpdateListRunnable), on the UI thread.
	 */
	public static void postUpdate(CListGridView grid) {
		grid.handler.post(new UpdateListRunnable(grid));
	}

	public static void nextPage(CListGridView grid) {
		grid.page++;
	}

	public static int getPageCount(CListGridView grid) {
		return grid.data == null || grid.data.content.page == null ? 1 : grid.data.content.page.totalPages;
	}

	public static PageInfo getData(CListGridView grid) {
		return grid.data;
	}

	public static void setData(CListGridView grid, PageInfo data) {
		grid.data = data;
	}

	public static ArrayList getContentItems(CListGridView grid) {
		return grid.contentItems;
	}

	public static ArrayList getGridItems(CListGridView grid) {
		return grid.gridItems;
	}

	public static GridView getGridView(CListGridView grid) {
		return grid.gridView;
	}

	public static Handler getHandler(CListGridView grid) {
		return grid.handler;
	}

	public static int getItemSize(CListGridView grid) {
		return grid.itemSize;
	}

	public static int getFetchOption(CListGridView grid) {
		return grid.item.fetchOption;
	}

	public static ListRequest getRequestParams(CListGridView grid) {
		return grid.request;
	}

	public static int getPage(CListGridView grid) {
		return grid.page;
	}

	public static void setPage(CListGridView grid, int page) {
		grid.page = page;
	}

	public static int getLastVisiblePosition(CListGridView grid) {
		return grid.lastVisiblePosition;
	}

	public static void setLastVisiblePosition(CListGridView grid, int position) {
		grid.lastVisiblePosition = position;
	}

	public static boolean isLoading(CListGridView grid) {
		return grid.loading;
	}

	public static void setLoading(CListGridView grid, boolean loading) {
		grid.loading = loading;
	}

	public static boolean isResetList(CListGridView grid) {
		return grid.resetList;
	}

	public static void setResetList(CListGridView grid, boolean reset) {
		grid.resetList = reset;
	}

	public static void setFetchPending(CListGridView grid, boolean pending) {
		grid.fetchPending = pending;
	}
}
