/*
 * Sends the favorite toggle off the UI thread. A favorited item gets a delete request, any other
 * an add request, each built from the item and group ids plus the common parameters. The count is
 * changed here on the worker thread before the reply is checked, and the runnable posted to the
 * handler either keeps the change and updates the view or undoes it and shows the server's
 * message.
 */
package unnamed;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopDetailPageView;

final class FavoriteRequestRunnable
  implements Runnable
{
	final FavoriteClickListener outer;
	FavoriteRequestRunnable(FavoriteClickListener outer)
	{
		this.outer = outer;
	}
	
	public final void run()
	{
		try
	    {
	      if (WeShopDetailPageView.getDetail(this.outer.detailView).item.favorited)
	      {
	        BaseActivity activity = WeShopDetailPageView.getActivity(this.outer.detailView);
	        long itemId = WeShopDetailPageView.getDetail(this.outer.detailView).item.itemId;
	        long groupId = WeShopDetailPageView.getDetail(this.outer.detailView).item.groupId;
	        String url = AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsUserFavDel." + AppConfig.extension + "?itemId=" + itemId + "&gid=" + groupId + AppConfig.getCommonParams(activity);
	        String response = HttpClient.request(activity, url, 0, true, false);
	        FavoriteResult favoriteResult = new FavoriteResult(response);
	        // Lowered whatever the reply says; FavoriteErrorRunnable raises it again on a refusal.
	        WeShopDetailPageView.getDetail(this.outer.detailView).item.favoriteCount--;
	        if (!favoriteResult.statusInfo.success)
	          WeShopDetailPageView.getHandler(this.outer.detailView).post(new FavoriteErrorRunnable(this, favoriteResult));
	        else
	          WeShopDetailPageView.getHandler(this.outer.detailView).post(new UnfavoriteDoneRunnable(this, favoriteResult));
	      }
	      else
	      {
	        BaseActivity activity = WeShopDetailPageView.getActivity(this.outer.detailView);
	        long itemId = WeShopDetailPageView.getDetail(this.outer.detailView).item.itemId;
	        long groupId = WeShopDetailPageView.getDetail(this.outer.detailView).item.groupId;
	        String url = AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsUserFavAdd." + AppConfig.extension + "?ItemId=" + itemId + "&gid=" + groupId + AppConfig.getCommonParams(activity);
	        String response = HttpClient.request(activity, url, 0, true, false);
	        FavoriteResult favoriteResult = new FavoriteResult(response);
	        // Raised whatever the reply says; FavoriteErrorRunnable2 lowers it again on a refusal.
	        WeShopDetailPageView.getDetail(this.outer.detailView).item.favoriteCount++;
	        if (!favoriteResult.statusInfo.success)
	          WeShopDetailPageView.getHandler(this.outer.detailView).post(new FavoriteErrorRunnable2(this, favoriteResult));
	        else
	          WeShopDetailPageView.getHandler(this.outer.detailView).post(new FavoriteDoneRunnable(this, favoriteResult));
	      }
	      // The dialog shown by FavoriteClickListener is dismissed on both the normal and the
	      // exception path.
	      WeShopDetailPageView.getProgressDialog(this.outer.detailView).dismiss();
	    }
	    catch (Exception e)
	    {
	      // An exception from the request or from parsing comes before the count changes, so the
	      // count stays and nothing is posted; only the stack trace is printed.
	      WeShopDetailPageView.getProgressDialog(this.outer.detailView).dismiss();
	      e.printStackTrace();
	    }
	}
}
