package unnamed;

import android.view.View;

final class ContentClickListener implements android.view.View.OnClickListener {
	ContentClickListener(ContentAdapter contentadapter,
			ActionItem actionitemholder) {
		adapter = contentadapter;
		item = actionitemholder;
	}

	public final void onClick(View view) {
		ActionHandler.open(adapter.context, item, null);
	}

	private ContentAdapter adapter;
	private ActionItem item;
}
