/*
 * Opens a dialog for editing the checkout note. The input starts with the note's current text
 * unless that text is just the cart's hint. OK copies any non-empty input back to the note view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopOrderCartView;

/**
 * The checkout's note: a dialog to write the note to the seller, which the note then shows; it
 * opens with the note written before.
 */
public final class NoteClickListener implements View.OnClickListener {

	private final WeShopOrderCartView view;

	public NoteClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public void onClick(View note) {
		final TextView noteView = (TextView) note;
		final EditText input = new EditText(note.getContext());
		String hint = WeShopOrderCartView.accessCartData(this.view).noteHint;
		input.setHint(hint);
		// While nothing is written, the note view shows the hint, so a match means there is no
		// note yet; the input then stays empty with the hint as its placeholder.
		if (!noteView.getText().toString().equals(hint)) {
			input.setText(noteView.getText());
		}
		new AlertDialog.Builder(note.getContext()).setTitle(hint).setView(input)
				.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// An empty input on OK keeps the old text, so the note cannot be reset to
						// the hint from here.
						if (input.getText().length() > 0) {
							noteView.setText(input.getText().toString());
						}
					}
				}).setNegativeButton(R.string.dialog_cancel, null).show();
	}
}
