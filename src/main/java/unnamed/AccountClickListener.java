package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.ralrotra.client2320362.R;

final class AccountClickListener implements View.OnClickListener
{
	/**
	 * Package-visible because ManageAccountListener reaches the activity through this field.
	 */
	final OptionListAdapter adapter;
	AccountClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View view){
		SharedPreferences sharedPreferences = this.adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        // An empty string is shown when no user name has been saved.
        String userName = sharedPreferences.getString("username", "");
        String message = this.adapter.activity.getString(R.string.account_label) + "：" + userName + "\n";
        message += this.adapter.activity.getString(R.string.current_version_label) + "：" + this.adapter.activity.getString(R.string.app_version) + "\n";
        message += this.adapter.activity.getString(R.string.app_id_label) + "：" + this.adapter.activity.getString(R.string.app_id_text) + "\n";
        message += this.adapter.activity.getString(R.string.publisher_label) + "：" + this.adapter.activity.getString(R.string.publisher) + "\n";
        message += this.adapter.activity.getString(R.string.support_label) + "：" + this.adapter.activity.getString(R.string.support_contact) + "\n";
        message += this.adapter.activity.getString(R.string.copyright_label) + "：" + this.adapter.activity.getString(R.string.copyright);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.account_info).setMessage(message).setNegativeButton(R.string.dialog_ok, new EmptyCancelListener(this));
        // When manageAccountHidden is true, the dialog has only the OK button.
        if (!this.adapter.activity.manageAccountHidden) {
        	builder.setPositiveButton(R.string.manage_account, new ManageAccountListener(this));
        }
        builder.show();
	}
}
