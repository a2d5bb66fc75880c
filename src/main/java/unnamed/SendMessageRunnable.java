/*
 * Sends the text typed into the message history input to the server. The view's action parameter
 * leads the query, and the text is URL-encoded as Msg. The blocking HTTP reply is parsed. A
 * reported failure or success goes through the view's handler to SendMessageErrorRunnable or to
 * SendMessageSuccessRunnable, which show the return code or add the entry to the list.
 */
package unnamed;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageRunnable
    implements Runnable
{

    public SendMessageRunnable(MessageHistoryTaskHost host)
    {
        this.host = host;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(host.view);
            String query = WeShopMessageHistroyListView.getParams(host.view).actionParam;
            String message = WeShopMessageHistroyListView.getInput(host.view).getText().toString();
            // The action parameter is appended without encoding, so it must already be valid query
            // text, such as name=value pairs joined by &.
            String url = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, "")).append("/weshop/user/WsMsgAdd.").append(AppConfig.extension).append("?").append(query).append("&Msg=").append(URLEncoder.encode(message)).append(AppConfig.getCommonParams(activity)).toString();
            SendMessageResponse response = new SendMessageResponse(HttpClient.request(activity, url, 0, true, false));
            if (!response.status.success)
            {
                WeShopMessageHistroyListView.getHandler(host.view).post(new SendMessageErrorRunnable(this, response));
            }
            else
            {
                WeShopMessageHistroyListView.getHandler(host.view).post(new SendMessageSuccessRunnable(this, response));
            }
        }
        catch (final Exception e)
        {
            // An exception shows its message, and the input keeps its text.
            e.printStackTrace();
            // The view is touched only from this runnable posted to the handler; e is declared
            // final so the anonymous runnable can capture it.
            WeShopMessageHistroyListView.getHandler(host.view).post(new Runnable() {
                public void run()
                {
                    WeShopMessageHistroyListView.showMessage(host.view, WeShopMessageHistroyListView.getActivity(host.view), e.getMessage());
                }
            });
        }
    }

    final MessageHistoryTaskHost host;
}
