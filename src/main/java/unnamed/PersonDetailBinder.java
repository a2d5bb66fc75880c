/*
 * Binds a PersonDetailInfo to the person detail page. It fills the author header, which has an
 * avatar, name, badge, two more text lines and three goods tiles. It also fills the more and save
 * buttons, and the item list with its more link. Each part is shown when its data is present and
 * set to GONE otherwise, so missing parts take no space. It is a Runnable that sets view
 * properties, so it has to run on the UI thread.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.PersonDetailPageView;

public final class PersonDetailBinder implements Runnable {
    private PersonDetailPageView view;
    private PersonDetailInfo data;
    
    /**
     * Read by the click listeners created here, which open actions with it.
     */
    final BaseActivity activity;

    public PersonDetailBinder(final PersonDetailPageView view, final PersonDetailInfo data, final BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
	public final void run() {
        // A null data object leaves every view as it was.
        if (this.data != null) {
            final Author author = this.data.header.author;
            // The whole header, including the more and save buttons, is bound only when an author
            // is present. Without one, the header is hidden and the buttons are not touched.
            if (author != null) {
            	PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
                if (author != null) {
                    // Author strings must be non-null, since equals is called on them; an empty
                    // one hides its view.
                    if (!author.avatarUrl.equals("")) {
                    	PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                    	// The pixel size from dpToPx is used for both the width and the height, so
                    	// the image URL asks for a square avatar.
                    	final int avatarSize = BitmapCompressor.dpToPx(this.activity, 64.0f);
                        PersonDetailPageView.getActivity(view).imageLoader.load(this.activity, ApiClient.getImageUrl(this.activity, author.avatarUrl, avatarSize, avatarSize), PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).imageCache, 0, 0, null, 0);
                    }
                    else {
                    	PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                    }
                    if (!author.name.equals("")) {
                    	PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                    	PersonDetailPageView.getNameView(view).setText(author.name);
                    }
                    else {
                    	PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                    }
                    // The badge only switches between two background drawables; it is never
                    // hidden.
                    if (author.highlighted) {
                    	PersonDetailPageView.getBadgeView(view).setBackgroundResource(R.drawable.badge_highlighted);
                    }
                    else {
                    	PersonDetailPageView.getBadgeView(view).setBackgroundResource(R.drawable.badge_normal);
                    }
                    if (!author.secondLine.equals("")) {
                    	PersonDetailPageView.getSecondLineView(view).setVisibility(View.VISIBLE);
                    	PersonDetailPageView.getSecondLineView(view).setText(author.secondLine);
                    }
                    else {
                    	PersonDetailPageView.getSecondLineView(view).setVisibility(View.GONE);
                    }
                    if (!author.thirdLine.equals("")) {
                    	PersonDetailPageView.getThirdLineView(view).setVisibility(View.VISIBLE);
                    	PersonDetailPageView.getThirdLineView(view).setText(author.thirdLine);
                    }
                    else {
                    	PersonDetailPageView.getThirdLineView(view).setVisibility(View.GONE);
                    }
                    // Each tile is a third of the screen width less 10 px, for example 1080 / 3 -
                    // 10 = 350. Integer division drops any remainder.
                    PersonDetailPageView.getFirstItemView(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getSecondItemView(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getThirdItemView(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    // The empty-string prefix turns the numeric sell price into text. Each label
                    // shows the goods' picture field as it stands.
                    PersonDetailPageView.getFirstValueView(view).setText("" + author.firstGoods.sellPrice);
                    PersonDetailPageView.getFirstLabelView(view).setText(author.firstGoods.picture);
                    PersonDetailPageView.getSecondValueView(view).setText("" + author.secondGoods.sellPrice);
                    PersonDetailPageView.getSecondLabelView(view).setText(author.secondGoods.picture);
                    PersonDetailPageView.getThirdValueView(view).setText("" + author.thirdGoods.sellPrice);
                    PersonDetailPageView.getThirdLabelView(view).setText(author.thirdGoods.picture);
                    // Each tile opens its own goods' action item when clicked.
                    PersonDetailPageView.getFirstItemView(view).setOnClickListener(new FirstItemClickListener(this, author));
                    PersonDetailPageView.getSecondItemView(view).setOnClickListener(new SecondItemClickListener(this, author));
                    PersonDetailPageView.getThirdItemView(view).setOnClickListener(new ThirdItemClickListener(this, author));
                }
                final ActionButton more = this.data.header.moreButton;
                if (more != null) {
                	PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
                	PersonDetailPageView.getMoreButton(view).setText(more.text);
                    // A selected button gets the filled background and white text.
                    if (more.selected) {
                    	PersonDetailPageView.getMoreButton(view).setBackgroundResource(R.drawable.btn_more_selected);
                    	PersonDetailPageView.getMoreButton(view).setTextColor(Color.WHITE);
                    }
                    else {
                    	PersonDetailPageView.getMoreButton(view).setBackgroundResource(R.drawable.btn_more_normal);
                    	PersonDetailPageView.getMoreButton(view).setTextColor(view.getResources().getColor(R.color.more_button_text));
                    }
                    PersonDetailPageView.getMoreButton(view).setOnClickListener(new DetailClickListener(this, more));
                }
                else {
                	PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
                }
                final ActionButton saveButton = this.data.header.saveButton;
                if (saveButton != null) {
                	PersonDetailPageView.getSaveButton(view).setVisibility(View.VISIBLE);
                    // An unselected save button stays visible but disabled. It keeps whatever text
                    // and click listener it had before.
                    if (saveButton.selected) {
                    	PersonDetailPageView.getSaveButton(view).setEnabled(true);
                    	PersonDetailPageView.getSaveButton(view).setText(saveButton.text);
                    	PersonDetailPageView.getSaveButton(view).setOnClickListener(new SecondButtonClickListener(this, saveButton));
                    }
                    else {
                    	PersonDetailPageView.getSaveButton(view).setEnabled(false);
                    }
                }
                else {
                	PersonDetailPageView.getSaveButton(view).setVisibility(View.GONE);
                }
            }
            else {
            	PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
            }
            final ItemListInfo itemList = this.data.itemList;
            if (itemList != null) {
            	PersonDetailPageView.getListView(view).setVisibility(View.VISIBLE);
                // A new adapter is created on every bind, replacing the previous one.
                final PersonDetailAdapter listAdapter = new PersonDetailAdapter(view, this.activity, itemList.items);
                PersonDetailPageView.getListView(view).setAdapter(listAdapter);
                // The list's more link appears only when the list has a more action.
                if (itemList.moreAction != null) {
                	PersonDetailPageView.getListMoreView(view).setVisibility(View.VISIBLE);
                	PersonDetailPageView.getListMoreView(view).setOnClickListener(new ListActionClickListener(this, itemList));
                }
                else {
                	PersonDetailPageView.getListMoreView(view).setVisibility(View.GONE);
                }
            }
            else {
            	// Without an item list, both the list and its more link are hidden.
            	PersonDetailPageView.getListView(view).setVisibility(View.GONE);
            	PersonDetailPageView.getListMoreView(view).setVisibility(View.GONE);
            }
        }
    }
}
