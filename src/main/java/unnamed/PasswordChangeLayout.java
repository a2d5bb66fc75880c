/*
 * Builds the change-password screen from the passwordchange layout. It finds the old and new
 * password fields and wires the submit text view to a PasswordSubmitClickListener holding them,
 * then sets the activity's title. inflate must run first, because the lookups search the views it
 * adds to this layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.ChangePasswordActivity;
import cn.ralrotra.client2320362.R;

public final class PasswordChangeLayout extends RelativeLayout {
    final ChangePasswordActivity activity;

    public PasswordChangeLayout(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.passwordchange, this);
        EditText oldPasswordField = (EditText)findViewById(R.id.oldpassword);
        EditText newPasswordField = (EditText)findViewById(R.id.newpassword);
        TextView submitButton = (TextView)findViewById(R.id.submit_pswchg);
        // The listener keeps this layout, which is how the task later reaches the activity.
        submitButton.setOnClickListener(new PasswordSubmitClickListener(this, activity, oldPasswordField, newPasswordField));
        String title = getResources().getString(R.string.UserMy_Summary_ChgPwd);
        activity.setTitleText(title, null);
    }
}
