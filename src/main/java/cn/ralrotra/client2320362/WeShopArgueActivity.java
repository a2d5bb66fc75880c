package cn.ralrotra.client2320362;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueClickListener;
import unnamed.BackClickListener;

/**
 * The dispute of an order (type 245, the order's parameters in its ActionItem's ActionParam): the
 * user says what went wrong and sends it (ArgueClickListener); a dispute taken closes the screen, a
 * refusal shows the server's message; Back closes it.
 */
public class WeShopArgueActivity extends Activity {

	private ActionItem order;

	private EditText messageInput;

	private ProgressDialog progressDialog;

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.weshop_argue);
		this.order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(this.order.title);
		this.messageInput = (EditText) findViewById(R.id.argue_message);
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage(getString(R.string.processing));
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueClickListener(this));
		findViewById(R.id.argue_back).setOnClickListener(new BackClickListener(this));
	}

	public static ActionItem getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
