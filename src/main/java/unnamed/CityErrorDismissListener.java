/*
 * Closes the error dialog from a failed city fetch; the task argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class CityErrorDismissListener implements DialogInterface.OnClickListener
{
	CityErrorDismissListener(CitySelectTask task)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
}
