/*
 * Runnable that writes the searching label, then the query in quotes and an ellipsis, into the
 * search text view; query abc shows the label followed by "abc"...
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2320362.R;

final class SearchStatusRunnable implements Runnable
{

    SearchStatusRunnable(MainTaskOwner owner, String query)
    {
        this.owner = owner;
        this.query = query;
    }

    public final void run()
    {
        ((TextView)owner.activity.findViewById(R.id.TextView_Search_Q)).setText((new StringBuilder()).append(owner.activity.getString(R.string.searching)).append("\"").append(query).append("\"...").toString());
    }

    private MainTaskOwner owner;
    private String query;
}
