/*
 * Builds the change-nickname screen from the nicknamechange layout. It finds the password and
 * new-name fields and wires the submit text view to a UsernameSubmitClickListener holding them,
 * then sets the activity's title. inflate must run first, because the lookups search the views it
 * adds to this layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2320362.ChangeUsernameActivity;
import cn.ralrotra.client2320362.R;

public final class UsernameChangeLayout extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public UsernameChangeLayout(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.nicknamechange, this);
        EditText passwordField = (EditText)findViewById(R.id.nickpassword);
        EditText newNameField = (EditText)findViewById(R.id.newnickname);
        TextView submitButton = (TextView)findViewById(R.id.submit_nickchg);
        // The listener keeps this layout, which is how the task later reaches the activity.
        submitButton.setOnClickListener(new UsernameSubmitClickListener(this, activity, passwordField, newNameField));
        String title = getResources().getString(R.string.UserMy_Summary_ChgNick);
        activity.setTitleText(title, null);
    }
}
