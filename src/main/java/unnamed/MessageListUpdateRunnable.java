/*
 * Merges the page held in the history view's response into its message list, which is ordered with
 * the newest messages at the end. Each response item is inserted at the front, so a page given
 * newest first ends up above the messages already shown, with its oldest item first. Along the way
 * it blanks the time of any item within 20 minutes of the item processed before it, and keeps a
 * placeholder at the top while older pages remain. It then refreshes the existing adapter, or on
 * page one creates a new adapter.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageListUpdateRunnable
    implements Runnable
{

    public MessageListUpdateRunnable(WeShopMessageHistroyListView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // Drop the placeholder entry at the top of the list
        if (WeShopMessageHistroyListView.getMessages(view).size() > 0 && ((MessageItem)WeShopMessageHistroyListView.getMessages(view).get(0)).uid == 0L)
        {
            WeShopMessageHistroyListView.getMessages(view).remove(0);
        }
        if (WeShopMessageHistroyListView.getResponse(view).msgItems.size() > 0)
        {
            if (WeShopMessageHistroyListView.getPage(view) == 1)
            {
                // The cursor always holds the date of the previously processed item. On page one
                // it starts at the newest item's date. On later pages it still holds the oldest
                // date of the previous page, so the gap chains across pages. The last time is what
                // SendMessageSuccessRunnable compares a newly sent message with.
                WeShopMessageHistroyListView.setCursor(view, ((MessageItem)WeShopMessageHistroyListView.getResponse(view).msgItems.get(0)).addDate);
                WeShopMessageHistroyListView.setLastTime(view, ((MessageItem)WeShopMessageHistroyListView.getResponse(view).msgItems.get(0)).addDate);
            }
            for (int i = 0; i < WeShopMessageHistroyListView.getResponse(view).msgItems.size(); i++)
            {
                MessageItem item = (MessageItem)WeShopMessageHistroyListView.getResponse(view).msgItems.get(i);
                try
                {
                    // For example, dates of 10:30, 10:20 and 09:50 processed in that order with
                    // the cursor at 10:30 give gaps of 0, 10 and 30 minutes.
                    long minutes = (WeShopMessageHistroyListView.getDateFormat(view).parse(WeShopMessageHistroyListView.getCursor(view)).getTime() - WeShopMessageHistroyListView.getDateFormat(view).parse(item.addDate).getTime()) / 1000L / 60L;
                    WeShopMessageHistroyListView.setCursor(view, item.addDate);
                    // Hide the time of messages less than 20 minutes apart
                    if (minutes < 20L)
                    {
                        // The cursor was already moved to this item's date, so blanking does not
                        // affect the next comparison.
                        item.addDate = "";
                    }
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                WeShopMessageHistroyListView.getMessages(view).add(0, WeShopMessageHistroyListView.getResponse(view).msgItems.get(i));
            }
            // Placeholder entry while older pages remain
            if (WeShopMessageHistroyListView.getResponse(view).pageInfo.totalPages > WeShopMessageHistroyListView.getPage(view))
            {
                MessageItem placeholder = new MessageItem();
                WeShopMessageHistroyListView.getMessages(view).add(0, placeholder);
            }
            if (WeShopMessageHistroyListView.getPage(view) > 1)
            {
                view.adapter = (MessageHistoryAdapter)WeShopMessageHistroyListView.getListView(view).getAdapter();
                view.adapter.items = WeShopMessageHistroyListView.getMessages(view);
                view.adapter.notifyDataSetChanged();
                // Selecting the index equal to the number of new items keeps the view near its
                // place. With 10 new items and a new placeholder, index 10 is the last new item,
                // just above the previous first message.
                WeShopMessageHistroyListView.getListView(view).setSelection(WeShopMessageHistroyListView.getResponse(view).msgItems.size());
            }
            else
            {
                view.adapter = new MessageHistoryAdapter(view, WeShopMessageHistroyListView.getActivity(view), WeShopMessageHistroyListView.getMessages(view));
                WeShopMessageHistroyListView.getListView(view).setAdapter(view.adapter);
                // A fresh adapter is made for page one, and the list is scrolled to the last row,
                // which holds the newest message.
                WeShopMessageHistroyListView.getListView(view).setSelection(view.adapter.getCount() - 1);
            }
        }
        // Loading is cleared and the total page count is taken from the response even when the
        // page was empty, so the scroll listener can start another load.
        WeShopMessageHistroyListView.setLoading(view, false);
        WeShopMessageHistroyListView.setTotalPages(view, WeShopMessageHistroyListView.getResponse(view).pageInfo.totalPages);
    }

    private WeShopMessageHistroyListView view;
}
