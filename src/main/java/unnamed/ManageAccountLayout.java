/*
 * Builds the account-management screen: inflates manage_account_box, stores its list in the
 * activity's listView field, fills it with four menu strings, routes taps to
 * AccountMenuClickListener and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.ManageAccountActivity;
import cn.ralrotra.client2320362.R;

public final class ManageAccountLayout extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.manage_account_box, this);
        activity.listView = (ListView) findViewById(R.id.accountList);
        activity.listView.setDividerHeight(1);
        // The string order fixes positions 0 to 3 that AccountMenuClickListener maps to
        // activities, so the first row, change_customer_name, opens ChangeUsernameActivity.
        activity.listView.setAdapter(
                new ArrayAdapter(activity, android.R.layout.simple_list_item_1,
                                    (new String[] {
                                        activity.getString(R.string.change_customer_name),
                                        activity.getString(R.string.change_customer_pwd),
                                        activity.getString(R.string.change_customer_bind),
                                        activity.getString(R.string.change_customer_more)
                                    })));
        activity.listView.setOnItemClickListener(new AccountMenuClickListener(this, activity));
        activity.setTitleText(getResources().getString(R.string.menu_manager_customer), null);
    }
}
