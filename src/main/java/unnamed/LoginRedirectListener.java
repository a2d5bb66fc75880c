/*
 * Dialog button listener that starts the login activity from the owner's parent activity, with the
 * isExtends flag set and a result expected.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2320362.LoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
    LoginRedirectListener(LoginOwner owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.setClass(owner.parent.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        // The result returns to that activity's onActivityResult under request code 1.
        owner.parent.activity.startActivityForResult(intent, 1);
    }
    
    private LoginOwner owner;
}
