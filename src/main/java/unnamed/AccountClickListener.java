package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

final class AccountClickListener implements View.OnClickListener
{
	final OptionListAdapter adapter;
	AccountClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Shows account details: the stored user name followed by several label and value lines taken
	 * from string resources.
	 */
	public final void onClick(View view){
		SharedPreferences sharedPreferences = this.adapter.activity.getSharedPreferences("login", 0);
        // Shows an empty name when no user name is stored under "login".
        String userName = sharedPreferences.getString("username", "");
        String message = this.adapter.activity.getString(2131165341) + "：" + userName + "\n";
        message += this.adapter.activity.getString(2131165278) + "：" + this.adapter.activity.getString(2131165601) + "\n";
        message += this.adapter.activity.getString(2131165279) + "：" + this.adapter.activity.getString(2131165603) + "\n";
        message += this.adapter.activity.getString(2131165280) + "：" + this.adapter.activity.getString(2131165625) + "\n";
        message += this.adapter.activity.getString(2131165281) + "：" + this.adapter.activity.getString(2131165623) + "\n";
        message += this.adapter.activity.getString(2131165282) + "：" + this.adapter.activity.getString(2131165624);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity).setIcon(2130837643).setTitle(2131165274).setMessage(message).setNegativeButton(2131165217, new EmptyCancelListener(this));
        // The manage button appears only when manageAccountHidden is false; the cancel button is
        // always there.
        if (!this.adapter.activity.manageAccountHidden) {
        	builder.setPositiveButton(2131165273, new ManageAccountListener(this));
        }
        builder.show();
	}
}
