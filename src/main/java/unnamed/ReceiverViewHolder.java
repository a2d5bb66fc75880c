/*
 * Holds a receiver row's child views so ReceiverListAdapter looks them up once per inflated row;
 * the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
	TextView addressView;
	TextView nameView;
	TextView defaultMark;
	//选择
	TextView selectButton;
	//编辑
	TextView editButton;
	
	ReceiverViewHolder(WeShopReceiverAddressMgtView view){
		
	}
}
