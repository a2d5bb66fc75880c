/*
 * Drives the module page's WebView. It logs page starts, aborts loads on SSL errors, and shows the
 * view and clears the loading flag when a page finishes. Each link goes to the WebView, to an
 * external app, or to ApiClient.handleUrl.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2320362.view.ModulePageView;

public final class PageWebViewClient extends WebViewClient
{
  private ModulePageView pageView;

  public PageWebViewClient(ModulePageView pageView)
  {
    this.pageView = pageView;
  }

  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
  }

  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Cancelling stops any page with a certificate error from loading.
    handler.cancel();
  }

  public final void onPageFinished(WebView view, String url)
  {
    ApiClient.log("ZhuiDebug", "onPageFinished");
    super.onPageFinished(view, url);
    // Network images are allowed again and the WebView is made visible once loading completes.
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    view.setVisibility(View.VISIBLE);
    ModulePageView.setLoading(this.pageView, false);
    // Cookies are synced to storage and the finished URL is passed to PageStatTask.
    CookieSyncManager.getInstance().sync();
    new PageStatTask(ModulePageView.getActivity(this.pageView), url, 0).execute(new Object[0]);
  }

  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
	  boolean result;
    // Mail, map and phone links open in an external app and are not loaded in the WebView.
    if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("tel:")))
    {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      ModulePageView.getActivity(this.pageView).startActivity(intent);
      result = true;
    }
    else
    {
      UrlResult urlResult = ApiClient.handleUrl(ModulePageView.getActivity(this.pageView), url);
      if (urlResult.loadInWebView)
      {
        // Returning false lets the WebView load the URL itself.
        super.shouldOverrideUrlLoading(view, url);
        result = false;
      }
      else
      {
        // For an action group, the parameter is the group's number; a non-numeric one opens
        // nothing.
        if (urlResult.actionType == UrlActionType.ACTIONGROUP)
        {
          String link = urlResult.actionParam;
          try
          {
            // A group number such as "15" is re-dispatched as "actionitems:15".
            int groupId = Integer.parseInt(link);
            link = "actionitems:" + groupId;
            ApiClient.handleUrl(ModulePageView.getActivity(this.pageView), link);
          }
          catch (NumberFormatException e)
          {
            e.printStackTrace();
          }
          result = true;
        }
        else
          result = true;
      }
    }

    // True means the WebView does not load the URL.
    return result;
  }
}
