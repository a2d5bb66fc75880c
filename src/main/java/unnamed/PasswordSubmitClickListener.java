/*
 * Click handler for the password submit button. It holds the layout and the two fields, and each
 * click starts a new PasswordChangeTask thread, so repeated clicks send parallel requests.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2320362.ChangePasswordActivity;

final class PasswordSubmitClickListener implements View.OnClickListener {
    final PasswordChangeLayout parent;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    /**
     * The activity argument is not stored; the task reaches the activity through parent.
     */
    PasswordSubmitClickListener(PasswordChangeLayout parent, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
        this.parent = parent;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new PasswordChangeTask(this)).start();
    }
}
