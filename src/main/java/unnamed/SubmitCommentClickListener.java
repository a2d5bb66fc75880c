/*
 * Posts a comment on click: after the login check it shows the progress dialog and starts
 * SubmitCommentRunnable on a new thread, which dismisses the dialog on both its paths.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

/* 处理评论按钮的点击事件 */
public final class SubmitCommentClickListener implements View.OnClickListener
{
	final WeShopDetailPageView detailView;
	public SubmitCommentClickListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (WeShopDetailPageView.checkLogin(this.detailView)){
			WeShopDetailPageView.getProgressDialog(this.detailView).show();
			new Thread(new SubmitCommentRunnable(this)).start();
		}
		
	}
}
