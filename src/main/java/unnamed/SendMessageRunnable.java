package unnamed;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * Runs off the UI thread. It sends the input text with the view's query and posts success or error
 * to the handler.
 */
public final class SendMessageRunnable
    implements Runnable
{

    public SendMessageRunnable(MessageHistoryTaskHost messagehistorytaskhost)
    {
        host = messagehistorytaskhost;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopMessageHistroyListView.getActivity(host.view);
            String s1 = WeShopMessageHistroyListView.getParams(host.view).actionParam;
            String s = WeShopMessageHistroyListView.getInput(host.view).getText().toString();
            // Only the message is URL-encoded. The query is appended as it is.
            String url = (new StringBuilder()).append(AppConfig.getBaseUrl(baseactivity, "")).append("/weshop/user/WsMsgAdd.").append(AppConfig.extension).append("?").append(s1).append("&Msg=").append(URLEncoder.encode(s)).append(AppConfig.getCommonParams(baseactivity)).toString();
            SendMessageResponse response = new SendMessageResponse(HttpClient.request(baseactivity, url, 0, true, false));
            if (!response.status.success)
            {
                WeShopMessageHistroyListView.getHandler(host.view).post(new SendMessageErrorRunnable(this, response));
            }
            else
            {
                WeShopMessageHistroyListView.getHandler(host.view).post(new SendMessageSuccessRunnable(this, response));
            }
        }
        catch (final Exception exception)
        {
            // An exception shows its message, and the input keeps its text.
            exception.printStackTrace();
            WeShopMessageHistroyListView.getHandler(host.view).post(new Runnable() {
                public void run()
                {
                    WeShopMessageHistroyListView.showMessage(host.view, WeShopMessageHistroyListView.getActivity(host.view), exception.getMessage());
                }
            });
        }
    }

    final MessageHistoryTaskHost host;
}
