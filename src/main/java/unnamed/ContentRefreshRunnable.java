/*
 * Shows a module page once its data is loaded. An HTML string goes into the WebView; otherwise the
 * native content view is shown, styled, filled and rendered. Both paths end with finishRefresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.ModulePageView;

public final class ContentRefreshRunnable
  implements Runnable
{
  private ModulePageView pageView;

  public ContentRefreshRunnable(ModulePageView pageView)
  {
    this.pageView = pageView;
  }

  public final void run()
  {
    if (!ModulePageView.getPageInfo(this.pageView).html.equals(""))
    {
      // Non-empty HTML wins over native content; only the native path clears the loading flag
      // here.
      ModulePageView.getContentView(this.pageView).setVisibility(View.GONE);
      ModulePageView.getWebView(this.pageView).setVisibility(View.VISIBLE);
      ModulePageView.getWebView(this.pageView).loadDataWithBaseURL(
          AppConfig.getBaseUrl(ModulePageView.getActivity(this.pageView), ""), 
          ModulePageView.getPageInfo(this.pageView).html, "text/html", "utf-8", "");
    }
    else
    {
      ModulePageView.getWebView(this.pageView).setVisibility(View.GONE);
      ModulePageView.getContentView(this.pageView).setVisibility(View.VISIBLE);
      // A background color of 0 keeps the view's current background.
      if (ModulePageView.getPageInfo(this.pageView).backgroundColor != 0)
        ModulePageView.getContentView(this.pageView).setBackgroundColor(ModulePageView.getPageInfo(this.pageView).backgroundColor);
      // A non-empty URL also starts an HtmlLoadTask into the content view, alongside the native
      // render.
      if ((ModulePageView.getPageInfo(this.pageView).url != null) && (!ModulePageView.getPageInfo(this.pageView).url.equals("")))
        new HtmlLoadTask(ModulePageView.getActivity(this.pageView), ModulePageView.getContentView(this.pageView), ModulePageView.getPageInfo(this.pageView).url).execute(new Object[0]);  
        
      ModulePageView.getPageRenderer(this.pageView).render(ModulePageView.getPageInfo(this.pageView), ModulePageView.getActivity(this.pageView));
      ModulePageView.setLoading(this.pageView, false);
    }
    ModulePageView.finishRefresh(this.pageView);
  }
}
