package unnamed;

import android.content.Intent;

import cn.ralrotra.client2320362.view.WeShopReceiverAddressDetailView;

/**
 * Fills the address form from the returned receiver for request 60234 with result 10001.
 */
public final class ReceiverAddressResultHandler implements ActivityResultListener {

	private WeShopReceiverAddressDetailView view;
	
	public ReceiverAddressResultHandler(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 60234 && resultCode == 10001){
			ReceiverAddress receiverInfo = (ReceiverAddress)data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(this.view, receiverInfo);
			
			// The address is split on single spaces into province, city, district and detail, e.g.
			// "A B C D". The detail keeps the rest, spaces and all; a shorter address leaves the
			// parts it lacks blank.
			String[] parts = receiverInfo.address.split(" ", 4);
			String[] arrAddress = { "", "", "", "" };
			System.arraycopy(parts, 0, arrAddress, 0, parts.length);
			WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(arrAddress[0]);
			WeShopReceiverAddressDetailView.getCityView(this.view).setText(arrAddress[1]);
			WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(arrAddress[2]);
			WeShopReceiverAddressDetailView.getDetailAddressView(this.view).setText(arrAddress[3]);
			WeShopReceiverAddressDetailView.getNameView(this.view).setText(receiverInfo.name);
			WeShopReceiverAddressDetailView.getPhoneView(this.view).setText(receiverInfo.phone);
			WeShopReceiverAddressDetailView.getZipCodeView(this.view).setText(receiverInfo.zipCode);
		}
	}

}
