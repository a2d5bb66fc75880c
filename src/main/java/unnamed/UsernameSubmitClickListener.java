/*
 * Click handler for the nickname submit button. It holds the layout and the two fields, and each
 * click starts a new UsernameChangeTask thread, so repeated clicks send parallel requests.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2320362.ChangeUsernameActivity;

final class UsernameSubmitClickListener implements View.OnClickListener {
    final UsernameChangeLayout parent;
    final EditText passwordField;
    final EditText newNameField;

    /**
     * The activity argument is not stored; the task reaches the activity through parent.
     */
    UsernameSubmitClickListener(UsernameChangeLayout parent, ChangeUsernameActivity activity, EditText passwordField, EditText newNameField) {
        this.parent = parent;
        this.passwordField = passwordField;
        this.newNameField = newNameField;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new UsernameChangeTask(this)).start();
    }
}
