package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;

/**
 * Fetches the receiver list and fills the view. An exception shows its message.
 */
public final class ReceiverLoadTask implements Runnable {
	
	private WeShopReceiverAddressMgtView view;
	
	
	public ReceiverLoadTask(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	@Override
	public void run() {
		try {
			//1>加载数据
			ApiResponse response = ApiClient.getReceiverList(WeShopReceiverAddressMgtView.getActivity(this.view));
			if(response.status.success){//成功，显示地址列表
				// A successful reply without data leaves the view unchanged.
				if(response.hasData){
					
					//加载地址
					WeShopReceiverAddressMgtView.setReceiverData(this.view, response);
					
					//初始化view
					WeShopReceiverAddressMgtView.initView(view);
				}
				
			}else{//失败，提示错误信息
				// The neutral button only dismisses the dialog.
				// shown on the UI thread: this task runs on a worker
				final ApiResponse failed = response;
				WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(new Runnable() { public void run() {
				new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view)).setIcon(R.drawable.popup_icon).setTitle(R.string.receiver_info_prompt).setMessage(failed.status.returnCode).setNeutralButton(R.string.receiver_info_retry, new RetryDismissListener(ReceiverLoadTask.this)).show();
				}});
			}
		} catch (Exception e){
			e.printStackTrace();
			ActionHandler.showError(WeShopReceiverAddressMgtView.getActivity(this.view), e.getMessage(), null);
		}
	}
}
