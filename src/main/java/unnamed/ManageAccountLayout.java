package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2320362.ManageAccountActivity;
import cn.ralrotra.client2320362.R;

/**
 * Account menu screen. It fills the activity's list with four fixed entries.
 */
public final class ManageAccountLayout extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity manageaccountactivity, Context context) {
        super(context);
        activity = manageaccountactivity;
        inflate(context, R.layout.manage_account_box, this);
        // The list is stored on the activity, so the activity can reach it later.
        manageaccountactivity.listView = (ListView) findViewById(R.id.accountList);
        manageaccountactivity.listView.setDividerHeight(1);
        // Row order must match the positions 0 to 3 switched on in AccountMenuClickListener: name,
        // password, bind, more.
        manageaccountactivity.listView.setAdapter(
                new ArrayAdapter(manageaccountactivity, android.R.layout.simple_list_item_1,
                                    (new String[] {
                                        manageaccountactivity.getString(R.string.change_customer_name),
                                        manageaccountactivity.getString(R.string.change_customer_pwd),
                                        manageaccountactivity.getString(R.string.change_customer_bind),
                                        manageaccountactivity.getString(R.string.change_customer_more)
                                    })));
        manageaccountactivity.listView.setOnItemClickListener(new AccountMenuClickListener(this, manageaccountactivity));
        manageaccountactivity.setTitleText(getResources().getString(R.string.menu_manager_customer), null);
    }
}
