/*
 * Adapter for the receiver-address list. It reads the view's receiver data on every call instead
 * of keeping a copy, so the count, items and rows follow whatever that data currently holds. Each
 * bound row shows the address, name and default mark, and gets new select and edit listeners for
 * its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopReceiverAddressMgtView;

public final class ReceiverListAdapter extends BaseAdapter {
	
	BaseActivity activity;
	final WeShopReceiverAddressMgtView view;
	private LayoutInflater inflater;
	
	public ReceiverListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {
		return WeShopReceiverAddressMgtView.getReceiverData(this.view).addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getReceiverData(this.view).addresses.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ReceiverViewHolder viewHolder;
		View view = convertView;
		// Any non-null convertView is taken to be a row from this adapter with a
		// ReceiverViewHolder tag.
		if (view == null){
			view = this.inflater.inflate(R.layout.receiver_list_item, null);
			
			viewHolder = new ReceiverViewHolder(this.view);
			viewHolder.selectButton = (TextView)view.findViewById(R.id.select_button);
			viewHolder.editButton = (TextView)view.findViewById(R.id.edit_receiver_button);
			viewHolder.addressView = (TextView) view.findViewById(R.id.address_view);
			viewHolder.nameView = (TextView) view.findViewById(R.id.name_view);
			viewHolder.defaultMark = (TextView) view.findViewById(R.id.select_address_mark);
			
			view.setTag(viewHolder);
		}else{
			viewHolder = (ReceiverViewHolder) view.getTag();
		}
		
		ReceiverAddress address = (ReceiverAddress)WeShopReceiverAddressMgtView.getReceiverData(this.view).addresses.get(position);
		// Visibility is set both ways because a reused row may have shown the mark for another
		// address.
		if(address.isDefault){
			viewHolder.defaultMark.setVisibility(View.VISIBLE);
		}else
			viewHolder.defaultMark.setVisibility(View.GONE);
			
		viewHolder.addressView.setText(address.address);
		viewHolder.nameView.setText(address.name);
		
		// New listeners on each bind keep the position matched to the address the row now shows.
		viewHolder.selectButton.setOnClickListener(new SelectReceiverClickListener(this, position));
		viewHolder.editButton.setOnClickListener(new EditReceiverClickListener(this, position));
		
		return view;
	}
}
