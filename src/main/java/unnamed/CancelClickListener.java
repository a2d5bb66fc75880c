/*
 * Does nothing on the logout dialog's cancel button, so the click only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    CancelClickListener(LogoutClickListener owner) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
