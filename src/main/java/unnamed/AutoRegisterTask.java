package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2320362.main;

public final class AutoRegisterTask extends AsyncTask {

    public AutoRegisterTask(Context context1)
    {
        success = false;
        context = context1;
    }

    protected final Object doInBackground(Object aobj[])
    {
        try
        {
        	Context ctx = context;
        	String path = AppConfig.getBaseUrl(ctx, "") +"/passport/UserRegAuto."+AppConfig.extension + "?DevName=" + ctx.getString(2131165619)+AppConfig.getCommonParams(ctx);
            
            result = new RegResult(new JsonMap(HttpClient.request(ctx, path, 0, false, true)));           
            success = result.status.success;
            message=result.status.returnCode;           
        }
        catch(Exception e) { 
        	e.printStackTrace();
        }
        return Boolean.valueOf(success);
    }

    protected final void onPostExecute(Object obj)
    {
        if(success)
        {
            AppConfig.loginString = result.loginString;
            String s1 = result.password;
            if(!context.getString(2131165614).equals(""))
            {
                 
            } else
            {
                String s = context.getString(2131165259);
                (new AlertDialog.Builder(context)).setIcon(2130837643).setTitle(message).setMessage((new StringBuilder()).append(s).append("：\n\n").append(context.getString(2131165250)).append("：").append(result.userName).append(context.getString(2131165244)).append("：").append(s1).append("\n\n").append(context.getString(2131165383)).toString()).show();
            }
            
            SharedPreferences.Editor editor = context.getSharedPreferences("login", 0).edit();
            editor.putString("loginstr",result.loginString);
            editor.putString("username",result.userName);
           
            
            editor.putString("password",s1);
            editor.commit();           
            main.registered = true;
            ApiClient.log("reg success");
            main.onAutoRegistered(context);
        } 
        
        super.onPostExecute(obj);
    }  
    private RegResult result;
    private String message;
    private Context context;
    private boolean success;
}
