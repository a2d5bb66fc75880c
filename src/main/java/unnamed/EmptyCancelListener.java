/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog. Both
 * constructors ignore their argument.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyCancelListener implements DialogInterface.OnClickListener
{
	EmptyCancelListener(AccountClickListener listener){

	}

	/**
	 * The update prompt's No
	 */
	EmptyCancelListener(UpdateDialogTask task){
	}
	public final void onClick(DialogInterface dialog, int which){

	}
}
