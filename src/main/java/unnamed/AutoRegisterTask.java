package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2320362.R;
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
        	String path = AppConfig.getBaseUrl(ctx, "") +"/passport/UserRegAuto."+AppConfig.extension + "?DevName=" + ctx.getString(R.string.device_name)+AppConfig.getCommonParams(ctx);
            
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
            if(!context.getString(R.string.silent_register).equals(""))
            {
                 
            } else
            {
                String s = context.getString(R.string.quick_register);
                (new AlertDialog.Builder(context)).setIcon(R.drawable.ic_dialog_notice).setTitle(message).setMessage((new StringBuilder()).append(s).append("：\n\n").append(context.getString(R.string.user_name_label)).append("：").append(result.userName).append(context.getString(R.string.password_line)).append("：").append(s1).append("\n\n").append(context.getString(R.string.keep_account_note)).toString()).show();
            }
            
            SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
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
