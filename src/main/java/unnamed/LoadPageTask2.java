/*
 * Fetches a page for an action item in the background, then either opens it in a new BaseActivity
 * or builds a detail view inside a given container. The constructor shows a cancelable spinner
 * right away, so it must run on the UI thread; onPostExecute dismisses it. The item's type picks
 * both the request parameters in fetchData and the view class built for inline display. The mode
 * picks between the two outcomes.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.component.LayoutRelative;
import cn.ralrotra.client2320362.view.CommodityDetailPageView;
import cn.ralrotra.client2320362.view.ContentShowView;
import cn.ralrotra.client2320362.view.PersonDetailPageView;
import cn.ralrotra.client2320362.view.WeiboDetailPageView;

public final class LoadPageTask2 extends AsyncTask
{
  private Context context;
  private ActionItem item;
  /**
   * Below 0 the page is built inline in container; 0 starts the activity, and 1 starts it for a
   * result.
   */
  private int mode;
  /**
   * Stays null when fetchData throws, which makes onPostExecute skip both display and error.
   */
  private PageInfo result;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  /**
   * Appended to the item's action parameter in every request.
   */
  private String urlSuffix;
  private ProgressDialog progressDialog;

  protected final Object doInBackground(Object... params)
  {
    return fetchData();
  }

  protected final void onPostExecute(Object result)
  {
    if ((this.result != null) && (this.result.status.success))
    {
      // The result, the item and its ids, and the inner item travel as intent extras.
      if (this.mode >= 0)
      {
        Intent intent = new Intent(this.context, BaseActivity.class);
        intent.putExtra("HtmlPageInfo", this.result);
        intent.putExtra("ActionItem", this.item);
        intent.putExtra("ZID", this.item.zid);
        intent.putExtra("ActionID", this.item.actionId);
        intent.putExtra("SourceID", this.item.sourceId);
        intent.putExtra("ActionParam", this.item.actionParam);
        intent.putExtra("InnerItem", this.innerItem);
        // Items that should not stay in history start with FLAG_ACTIVITY_NO_HISTORY, so the page
        // is finished once the user leaves it.
        if (!this.item.keepHistory)
          intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        // Only modes 0 and 1 launch the intent.
        if (this.mode == 0)
        {
          this.context.startActivity(intent);
        }
        else if (this.mode == 1)
          ((Activity)this.context).startActivityForResult(intent, 60234);

      }
      else
        switch (this.item.type)
        {
        // For inline display the context must be a BaseActivity; each view gets the stored layout
        // params, is bound to the item and result, then added to container.
        case 2:
          CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(this.context);
          commodityDetailPageView.setLayoutParams(this.layoutParams);
          commodityDetailPageView.bind((BaseActivity)this.context, this.item, this.result);
          this.container.addView(commodityDetailPageView);

          break;
        
        case 3:
          WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(this.context);
          weiboDetailPageView.setLayoutParams(this.layoutParams);
          weiboDetailPageView.bind((BaseActivity)this.context, this.item, this.result);
          this.container.addView(weiboDetailPageView);
        
       	  break;
       	
        case 0:
      	  ContentShowView contentShowView = new ContentShowView(this.context);
      	  contentShowView.setLayoutParams(this.layoutParams);
      	  contentShowView.bind((BaseActivity)this.context, this.item, this.result);
      	  this.container.addView(contentShowView); 
      	  
      	  break;
      	
        case 301:
          PersonDetailPageView personDetailPageView = new PersonDetailPageView(this.context);
          personDetailPageView.setLayoutParams(this.layoutParams);
          personDetailPageView.bind((BaseActivity)this.context, this.item, this.result);
          this.container.addView(personDetailPageView);
        
          break;
        
        

        // Type 0 and any unknown type both get a ContentShowView.
        default:
          ContentShowView webShowView = new ContentShowView(this.context);
          webShowView.setLayoutParams(this.layoutParams);
          webShowView.bind((BaseActivity)this.context, this.item, this.result);
          this.container.addView(webShowView);

          break;
        }
    }
    else
    {
      if (this.result != null)
      {
        // A failed status shows its return code; a null result shows nothing more here because
        // fetchData already reported the exception.
        ActionHandler.showError((Activity)this.context, this.result.status.returnCode, this.result.status);
      }

    }
    // Dismissed on every path, including when fetchData already dismissed it.
    this.progressDialog.dismiss();
    super.onPostExecute(result);
  }

  public LoadPageTask2(Context context, ActionItem item, String urlSuffix, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.urlSuffix = urlSuffix;
    // The spinner is shown before execute is called and can be closed by back or an outside touch;
    // closing it does not stop the task.
    this.progressDialog = new ProgressDialog(context);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.setMessage(context.getString(R.string.loading_page));
    this.progressDialog.setCancelable(true);
    this.progressDialog.setCanceledOnTouchOutside(true);
    this.progressDialog.show();
  }

  private PageInfo fetchData()
  {
    try
    {
      // Detail types 2, 3 and 301 send an empty source id, width 200, 0 in place of NoOptimize and
      // a final true. Other types send the source id, the measured width and the saved NoOptimize
      // setting, with a final false.
      switch (this.item.type)
      {
	      	case 0:
	      	
    	  default:
    		  DisplayMetrics metrics = new DisplayMetrics();
    		  ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    		  // Width is the screen width less 40 pixels, so 720 becomes 680; a result of exactly
    		  // 0 falls back to 280.
    		  int width = metrics.widthPixels - 40;
    		  if (width == 0)
    			  width = 280;
    		  // NoOptimize is read from the private "htmlshow" preferences and defaults to 0.
    		  SharedPreferences preferences = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    		  int noOptimize = preferences.getInt("NoOptimize", 0);
    		  this.result = ApiClient.fetchPage(this.context, this.item.zid, 
              this.item.actionId, this.item.sourceId, this.item.actionParam + this.urlSuffix, 
              1, noOptimize, "", "", width, this.item, false);
            
    		  break;

        case 2:
          this.result = ApiClient.fetchPage(this.context, this.item.zid, 
              this.item.actionId, "", 
              this.item.actionParam + this.urlSuffix, 1, 0, "", "", 200, this.item, true);
          break;
        
        case 301:
        case 3:
          this.result = ApiClient.fetchPage(this.context, this.item.zid, 
              this.item.actionId, "", this.item.actionParam + this.urlSuffix, 
              1, 0, "", "", 200, this.item, true);
              
          break;
      }

    }
    catch (Exception e)
    {
    	e.printStackTrace();
      // On failure the spinner is closed and the message shown from here, leaving result null.
      this.progressDialog.dismiss();
      ActionHandler.showError((Activity)this.context, e.getMessage(), null);
    }

    return this.result;
  }
}
