/*
 * Appends a message the server accepted to the end of the history list and clears the input. First
 * it compares the entry's date with the last time the view recorded, blanks the entry's time if
 * they are under 20 minutes apart, and records the entry's date as the new last time. The list
 * gets a new adapter if it has none yet; otherwise it is refreshed and scrolled to the new last
 * row.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class SendMessageSuccessRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        try
        {
            // With no last time recorded the base is 0, so the gap is very large and the entry
            // keeps its time.
            long lastTime = WeShopMessageHistroyListView.getLastTime(task.host.view) != null && !WeShopMessageHistroyListView.getLastTime(task.host.view).equals("")
                    ? WeShopMessageHistroyListView.getDateFormat(task.host.view).parse(WeShopMessageHistroyListView.getLastTime(task.host.view)).getTime() : 0L;
            long minutes = (WeShopMessageHistroyListView.getDateFormat(task.host.view).parse(response.entry.addDate).getTime() - lastTime) / 1000L / 60L;
            // The last time is updated before blanking, so the next sent message is compared with
            // this entry's real date.
            WeShopMessageHistroyListView.setLastTime(task.host.view, response.entry.addDate);
            // Hide the time of a message sent less than 20 minutes after the previous one
            if (minutes < 20L)
            {
                response.entry.addDate = "";
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        WeShopMessageHistroyListView.getMessages(task.host.view).add(response.entry);
        if (task.host.view.adapter == null)
        {
            task.host.view.adapter = new MessageHistoryAdapter(task.host.view, WeShopMessageHistroyListView.getActivity(task.host.view), WeShopMessageHistroyListView.getMessages(task.host.view));
            WeShopMessageHistroyListView.getListView(task.host.view).setAdapter(task.host.view.adapter);
        }
        else
        {
            task.host.view.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(task.host.view).setSelection(WeShopMessageHistroyListView.getMessages(task.host.view).size() - 1);
        }
        WeShopMessageHistroyListView.getInput(task.host.view).setText("");
    }

    private SendMessageResponse response;
    private SendMessageRunnable task;

    SendMessageSuccessRunnable(SendMessageRunnable task, SendMessageResponse response)
    {
        this.task = task;
        this.response = response;
    }
}
