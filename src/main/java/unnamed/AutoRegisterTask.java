/*
 * Registers an account automatically. doInBackground requests a registration URL built from the
 * base URL, the device name and the common parameters, parses the JSON reply, and records success
 * and the return code. onPostExecute then runs on the UI thread and shows the credentials unless
 * silent registration is configured. It saves the login string, user name and password to the
 * private "login" preferences and notifies the main activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.main;

public final class AutoRegisterTask extends AsyncTask {

    public AutoRegisterTask(Context context)
    {
        success = false;
        this.context = context;
    }

    protected final Object doInBackground(Object... params)
    {
        try
        {
        	Context ctx = context;
        	String path = AppConfig.getBaseUrl(ctx, "") +"/passport/UserRegAuto."+AppConfig.extension + "?DevName=" + ctx.getString(R.string.device_name)+AppConfig.getCommonParams(ctx);
            
            result = new RegResult(new JsonMap(HttpClient.request(ctx, path, 0, false, true)));           
            success = result.status.success;
            // The return code is kept as message and later used as the dialog title.
            message=result.status.returnCode;           
        }
        catch(Exception e) { 
        	// Any exception from the request or the parsing is printed and leaves success false,
        	// so onPostExecute only calls super.
        	e.printStackTrace();
        }
        // onPostExecute reads the success field, not this returned value.
        return Boolean.valueOf(success);
    }

    protected final void onPostExecute(Object outcome)
    {
        if(success)
        {
            // The login string is held globally in AppConfig as well as stored in preferences
            // below.
            AppConfig.loginString = result.loginString;
            String password = result.password;
            // A non-empty silent_register resource skips the dialog; the credentials are still
            // saved below.
            if(!context.getString(R.string.silent_register).equals(""))
            {
                 
            } else
            {
                String heading = context.getString(R.string.quick_register);
                (new AlertDialog.Builder(context)).setIcon(R.drawable.ic_dialog_notice).setTitle(message).setMessage((new StringBuilder()).append(heading).append("：\n\n").append(context.getString(R.string.user_name_label)).append("：").append(result.userName).append(context.getString(R.string.password_line)).append("：").append(password).append("\n\n").append(context.getString(R.string.keep_account_note)).toString()).show();
            }
            
            SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr",result.loginString);
            editor.putString("username",result.userName);
           
            
            editor.putString("password",password);
            // commit() writes synchronously before the registered flag is set and the activity is
            // notified.
            editor.commit();           
            main.registered = true;
            ApiClient.log("reg success");
            main.onAutoRegistered(context);
        } 
        
        super.onPostExecute(outcome);
    }  
    private RegResult result;
    private String message;
    private Context context;
    private boolean success;
}
