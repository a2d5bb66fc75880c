/*
 * Wires the address screen: the add button gets an AddReceiverClickListener and the list view gets
 * a new ReceiverListAdapter. It touches views, so it has to run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;

public final class ReceiverListLoader implements Runnable {
	
	final WeShopReceiverAddressMgtView view;

	public ReceiverListLoader(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	@Override
	public void run() {
			
		//新建地址按钮
		WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddReceiverClickListener(this));
		
		//初始化
		ReceiverListAdapter adapter = new ReceiverListAdapter(view, WeShopReceiverAddressMgtView.getActivity(view));
		WeShopReceiverAddressMgtView.getListView(view).setAdapter(adapter);
	}

}
