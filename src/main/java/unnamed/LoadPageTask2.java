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

/**
 * Fetches a page for an action item in the background. It then opens it in a new BaseActivity or
 * embeds a detail view in the given container.
 */
public final class LoadPageTask2 extends AsyncTask
{
  private Context context;
  private ActionItem item;
  private int mode;
  private PageInfo result;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private String urlSuffix;
  private ProgressDialog progressDialog;

  protected final Object doInBackground(Object... paramArrayOfObject)
  {
    return fetchData();
  }

  /**
   * Reads this.result rather than the parameter. Both hold the value fetchData returned.
   */
  protected final void onPostExecute(Object paramObject)
  {
    PageInfo localPageInfo = (PageInfo)paramObject;
    if ((this.result != null) && (this.result.status.success))
    {
      // A mode of 0 or more opens a new activity. Mode 0 starts it plainly, and mode 1 starts it
      // for a result, which needs the context to be an Activity. Any other non-negative mode
      // builds the intent but starts nothing.
      if (this.mode >= 0)
      {
        Intent localIntent = new Intent(this.context, BaseActivity.class);
        localIntent.putExtra("HtmlPageInfo", this.result);
        localIntent.putExtra("ActionItem", this.item);
        localIntent.putExtra("ZID", this.item.zid);
        localIntent.putExtra("ActionID", this.item.actionId);
        localIntent.putExtra("SourceID", this.item.sourceId);
        localIntent.putExtra("ActionParam", this.item.actionParam);
        localIntent.putExtra("InnerItem", this.innerItem);
        // Without keepHistory, the opened screen is left out of the back stack.
        if (!this.item.keepHistory)
          localIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        if (this.mode == 0)
        {
          this.context.startActivity(localIntent);
        }
        else if (this.mode == 1)
          ((Activity)this.context).startActivityForResult(localIntent, 60234);

      }
      else
        switch (this.item.type)
        {
        case 2:
          CommodityDetailPageView localCommodityDetailPageView = new CommodityDetailPageView(this.context);
          localCommodityDetailPageView.setLayoutParams(this.layoutParams);
          localCommodityDetailPageView.bind((BaseActivity)this.context, this.item, this.result);
          this.container.addView(localCommodityDetailPageView);

          break;
        
        case 3:
          WeiboDetailPageView localWeiboDetailPageView = new WeiboDetailPageView(this.context);
          localWeiboDetailPageView.setLayoutParams(this.layoutParams);
          localWeiboDetailPageView.bind((BaseActivity)this.context, this.item, this.result);
          this.container.addView(localWeiboDetailPageView);
        
       	  break;
       	
        case 0:
      	  ContentShowView localContentShowView = new ContentShowView(this.context);
      	  localContentShowView.setLayoutParams(this.layoutParams);
      	  localContentShowView.bind((BaseActivity)this.context, this.item, this.result);
      	  this.container.addView(localContentShowView); 
      	  
      	  break;
      	
        case 301:
          PersonDetailPageView localPersonDetailPageView = new PersonDetailPageView(this.context);
          localPersonDetailPageView.setLayoutParams(this.layoutParams);
          localPersonDetailPageView.bind((BaseActivity)this.context, this.item, this.result);
          this.container.addView(localPersonDetailPageView);
        
          break;
        
        

        // Unknown action types fall back to the same content view as type 0.
        default:
          ContentShowView localWebShowView = new ContentShowView(this.context);
          localWebShowView.setLayoutParams(this.layoutParams);
          localWebShowView.bind((BaseActivity)this.context, this.item, this.result);
          this.container.addView(localWebShowView);

          break;
        }
    }
    else
    {
      // A null result means fetchData threw and has already shown its error. Only a fetched
      // failure status is reported here.
      if (this.result != null)
      {
        ActionHandler.showError((Activity)this.context, this.result.status.returnCode, this.result.status);
      }

    }
    // The dialog is dismissed on every outcome. It may already have been dismissed by fetchData's
    // catch block.
    this.progressDialog.dismiss();
    super.onPostExecute(paramObject);
  }

  /**
   * Builds the task and shows the progress dialog at once, so construction belongs on the UI
   * thread. The dialog can be cancelled by back or an outside touch.
   */
  public LoadPageTask2(Context paramContext, ActionItem paramActionItem, String paramString, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.item = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.urlSuffix = paramString;
    this.progressDialog = new ProgressDialog(paramContext);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.progressDialog.setMessage(paramContext.getString(R.string.loading_page));
    this.progressDialog.setCancelable(true);
    this.progressDialog.setCanceledOnTouchOutside(true);
    this.progressDialog.show();
  }

  /**
   * Runs on the background thread. It returns the fetched page, or null if the fetch threw.
   */
  private PageInfo fetchData()
  {
    try
    {
      switch (this.item.type)
      {
	      	// Type 0 falls through to the default fetch.
	      	case 0:
	      	
    	  default:
    		  DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    		  ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    		  // The width passed to the server is the screen width less 40 pixels, for example 480
    		  // becoming 440. A result of exactly 0 is replaced by 280.
    		  int width = localDisplayMetrics.widthPixels - 40;
    		  if (width == 0)
    			  width = 280;
    		  SharedPreferences localSharedPreferences = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    		  // Reads the NoOptimize preference from the "htmlshow" store, which defaults to 0.
    		  int j = localSharedPreferences.getInt("NoOptimize", 0);
    		  this.result = ApiClient.fetchPage(this.context, this.item.zid, 
              this.item.actionId, this.item.sourceId, this.item.actionParam + this.urlSuffix, 
              1, j, "", "", width, this.item, false);
            
    		  break;

        // Type 2 fetches with a fixed width of 200, an empty source id and the final flag set.
        case 2:
          this.result = ApiClient.fetchPage(this.context, this.item.zid, 
              this.item.actionId, "", 
              this.item.actionParam + this.urlSuffix, 1, 0, "", "", 200, this.item, true);
          break;
        
        // Types 301 and 3 use the typed fetch, also with a width of 200.
        case 301:
        case 3:
          this.result = ApiClient.fetchPage(this.context, this.item.zid, 
              this.item.actionId, "", this.item.actionParam + this.urlSuffix, 
              1, 0, "", "", 200, this.item, true);
              
          break;
      }

    }
    catch (Exception paramContext)
    {
    	paramContext.printStackTrace();
      this.progressDialog.dismiss();
      ActionHandler.showError((Activity)this.context, paramContext.getMessage(), null);
    }

    return this.result;
  }
}
