/*
 * Handles the not-logged-in dialog's log-in button: it starts LoginActivity with "isExtends" set
 * to true, then finishes the activity that showed the dialog so that screen is not left behind.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2320362.LoginActivity;

final class LoginNavigateListener implements android.content.DialogInterface.OnClickListener {
    private LogoutClickListener owner;

    LoginNavigateListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(owner.owner.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        owner.owner.activity.startActivity(intent);
        owner.owner.activity.finish();
    }
}
