/*
 * Narrows a CListGridImgTxtView to a tapped item's category. It goes back to page 1, sets
 * categoryId on the request params, and marks the list for reset. It then shows the progress
 * dialog and starts the view's fetch runnable on a new thread, reaching the view through
 * owner.grid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.CListGridImgTxtView;

/**
 * Grid图片点击监听
 */
final class ImageTopicClickListener implements View.OnClickListener {
    private GridOwner owner;
    private GridImageData item;

    ImageTopicClickListener(GridOwner owner, GridImageData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CListGridImgTxtView.setPage(this.owner.grid, 1);
        CListGridImgTxtView.getRequestParams(this.owner.grid).categoryId = this.item.categoryId;
        CListGridImgTxtView.setResetList(this.owner.grid, true);
        CListGridImgTxtView.getProgressDialog(this.owner.grid).show();
        new Thread(CListGridImgTxtView.getFetchRunnable(this.owner.grid)).start();
    }
}
