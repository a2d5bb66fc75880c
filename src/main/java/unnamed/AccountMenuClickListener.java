/*
 * Turns a tap on one of the four account-menu rows into a screen launch: the row position picks
 * the target activity, every launch carries "isExtends" set to true, and the layout's activity
 * starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2320362.ChangePasswordActivity;
import cn.ralrotra.client2320362.ChangeUsernameActivity;
import cn.ralrotra.client2320362.LoginActivity;
import cn.ralrotra.client2320362.ManageAccountActivity;
import cn.ralrotra.client2320362.UserInfoActivity;

final class AccountMenuClickListener implements android.widget.AdapterView.OnItemClickListener {
    private ManageAccountLayout layout;

    AccountMenuClickListener(ManageAccountLayout layout, ManageAccountActivity activity) {
        this.layout = layout;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions follow the order of the four strings ManageAccountLayout gives its adapter, so
        // row 1 opens ChangePasswordActivity; reordering either list breaks the mapping.
        switch (position) {
        case 0:
            intent.setClass(layout.activity, ChangeUsernameActivity.class);
            break;

        case 1:
            intent.setClass(layout.activity, ChangePasswordActivity.class);
            break;

        case 2:
            intent.setClass(layout.activity, LoginActivity.class);
            break;

        case 3:
            intent.setClass(layout.activity, UserInfoActivity.class);
            break;
        }
        intent.putExtra("isExtends", true);
        layout.activity.startActivity(intent);
    }
}
