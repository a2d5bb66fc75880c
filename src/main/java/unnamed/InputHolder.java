package unnamed;

import android.widget.EditText;
import android.widget.TextView;

/**
 * A form's text input and the counter under it
 */
public final class InputHolder {

	public EditText input;

	public TextView counter;
}
