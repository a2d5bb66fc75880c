/*
 * On confirmation, sets result code 1, opens BaseActivity for an ActionItem of type 200003 with
 * "buyok" false and the pay screen's toUID under request code 60234, then finishes the pay screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.WeShopPayActivity;

final class PayConfirmListener implements android.content.DialogInterface.OnClickListener {
    private PayClickListener owner;

    PayConfirmListener(PayClickListener payclicklistener) {
        owner = payclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.activity.setResult(1);
        Intent intent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.type = 200003;
        // PayResultHandler makes the same launch with "buyok" true after a payment status of
        // {9000}.
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
        intent.putExtra("ActionItem", actionitem);
        owner.activity.startActivityForResult(intent, 60234);
        owner.activity.finish();
    }
}
