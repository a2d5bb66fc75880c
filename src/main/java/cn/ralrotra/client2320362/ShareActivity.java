package cn.ralrotra.client2320362;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

import unnamed.ApiClient;
import unnamed.ImageLoader;

/**
 * 分享: shows what is shared (title, image, text and link, each only when given) and sends it to
 * WeChat, which answers through wxapi.WXEntryActivity.
 */
public class ShareActivity extends Activity {

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.share);
		final SendMessageToWX message = new SendMessageToWX();
		message.title = show(R.id.share_title, "Title");
		message.description = show(R.id.share_description, "Description");
		message.webpageUrl = show(R.id.share_url, "URL");
		message.imageUrl = getIntent().getStringExtra("ImageURL");
		ImageView image = (ImageView) findViewById(R.id.share_image);
		if (message.imageUrl == null || message.imageUrl.length() == 0) {
			image.setVisibility(View.GONE);
		} else {
			new ImageLoader().load(this, ApiClient.getImageUrl(this, message.imageUrl, 0, 0), image, null, 0, 0, null, 0);
		}
		findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				MyApplication.wxApi.sendReq(message);
			}
		});
	}

	/**
	 * Shows the text of extra in the view id, or leaves the view out when there is none.
	 */
	private String show(int id, String extra) {
		String text = getIntent().getStringExtra(extra);
		TextView view = (TextView) findViewById(id);
		if (text == null || text.length() == 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setText(text);
		}
		return text;
	}
}
