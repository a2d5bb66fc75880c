package cn.ralrotra.client2320362.view;

import android.widget.GridView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GridOwner;
import unnamed.TagTextAdapter;

/**
 * The image-and-text grid: a paged grid whose tags are text rows (TagTextAdapter) and whose page
 * shows its category tiles above the items as topics (GridOwner), a tap on one loading its
 * category.
 */
public class CListGridImgTxtView extends CListGridView {

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity, item);
	}

	public void initCategories(ArrayList categories) {
		showTags(categories, new TagTextAdapter(this, categories));
		GridView topics = (GridView) findViewById(R.id.topics);
		topics.setVisibility(VISIBLE);
		topics.setAdapter(new GridOwner(this, getData(this).gridItems));
	}
}
