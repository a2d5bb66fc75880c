/*
 * Closes the notice shown when a picked city has no sub-areas; keeps no state.
 */
package unnamed;

import android.content.DialogInterface;

final class CityNoDataDismissListener implements DialogInterface.OnClickListener
{
	CityNoDataDismissListener(CitySelectTask task)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	
}
