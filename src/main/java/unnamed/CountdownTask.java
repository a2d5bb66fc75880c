/*
 * Drives a countdown on the login view's countdown button through AsyncTask. onPreExecute disables
 * the button, and doInBackground counts down from the first argument, publishing each value about
 * a second apart. onProgressUpdate puts each value in place of # in the code_countdown text, and
 * onPostExecute enables the button again with the get_code label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask
{

    CountdownTask(WeShopLoginView view)
    {
        super();
        this.view = view;
    }

    private Void countdown(Integer params[])
    {
        int i;
        // The count includes zero, so a start of 3 publishes 3, 2, 1 and 0 and takes about four
        // seconds.
        for (i = params[0].intValue(); i >= 0; i--)
        {
            Integer secondsLeft[] = new Integer[1];
            secondsLeft[0] = Integer.valueOf(i);
            publishProgress(secondsLeft);
            try
            {
                Thread.sleep(1000L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        return countdown((Integer[])params);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        WeShopLoginView.getCountdownButton(view).setEnabled(true);
        WeShopLoginView.getCountdownButton(view).setText(R.string.get_code);
    }

    @Override
    protected final void onProgressUpdate(Object... values)
    {
        WeShopLoginView.getCountdownButton(view).setText(WeShopLoginView.getActivity(view).getString(R.string.code_countdown).replace("#", String.valueOf(values[0])));
    }

    @Override
    protected final void onPreExecute()
    {
        WeShopLoginView.getCountdownButton(view).setEnabled(false);
    }

    private WeShopLoginView view;
}
