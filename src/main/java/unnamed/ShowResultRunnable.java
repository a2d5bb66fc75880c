/*
 * Runs on the grid's handler after FetchDataRunnable gets an unsuccessful status. It shows that
 * StatusInfo through the grid's showStatus, with the grid's activity as context.
 */
package unnamed;

import cn.ralrotra.client2320362.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ShowResultRunnable implements Runnable {
    private FetchDataRunnable outer;
    private StatusInfo result;
    /**
     * Holds the status's returnCode.
     */
    private String text;

    ShowResultRunnable(FetchDataRunnable outer, StatusInfo result, String text) {
        this.outer = outer;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run() {
        outer.grid.showStatus(CListGridView.getActivity(outer.grid), result);
        ArrayList<Map<String, String>> cates = new ArrayList<Map<String, String>>();
        Map<String, String> hash = new HashMap<String, String>();
        hash.put("text", text);
        cates.add(hash);
    }
}
