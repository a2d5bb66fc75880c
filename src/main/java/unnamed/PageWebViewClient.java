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

/**
 * Routes page events and link clicks for the WebView of one ModulePageView.
 */
public final class PageWebViewClient extends WebViewClient
{
  private ModulePageView pageView;

  public PageWebViewClient(ModulePageView paramModulePageView)
  {
    this.pageView = paramModulePageView;
  }

  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    ApiClient.log("ZhuiDebug", "onPageStarted:" + paramString);
  }

  /**
   * Any certificate error cancels the load, so a page with a failing certificate is never shown.
   */
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    paramSslErrorHandler.cancel();
  }

  /**
   * Runs once the page is complete. It re-enables images, shows the WebView, clears the loading
   * flag, flushes cookies and records a page statistic for the finished URL.
   */
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    ApiClient.log("ZhuiDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(View.VISIBLE);
    ModulePageView.setLoading(this.pageView, false);
    CookieSyncManager.getInstance().sync();
    new PageStatTask(ModulePageView.getActivity(this.pageView), paramString, 0).execute(new Object[0]);
  }

  /**
   * Returns true when the link is handled here and the WebView must not load it. Returns false
   * when the WebView should load it itself.
   */
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
	  boolean result;
    // Mail, map and phone links are passed to the system, because the WebView cannot open these
    // schemes.
    if ((paramString.startsWith("mailto:")) || (paramString.startsWith("geo:")) || (paramString.startsWith("tel:")))
    {
      Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(paramString));
      ModulePageView.getActivity(this.pageView).startActivity(localIntent);
      result = true;
    }
    else
    {
      UrlResult localUrlResult = ApiClient.handleUrl(ModulePageView.getActivity(this.pageView), paramString);
      // Links that resolveUrl reports as handled are loaded in the WebView itself.
      if (localUrlResult.loadInWebView)
      {
        super.shouldOverrideUrlLoading(paramWebView, paramString);
        result = false;
      }
      else
      {
        // For an action group, the parameter is the group's number; a non-numeric one opens
        // nothing.
        if (localUrlResult.actionType == UrlActionType.ACTIONGROUP)
        {
          String str = localUrlResult.actionParam;
          try
          {
            int groupId = Integer.parseInt(str);
            str = "actionitems:" + groupId;
            ApiClient.handleUrl(ModulePageView.getActivity(this.pageView), str);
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

    return result;
  }
}
