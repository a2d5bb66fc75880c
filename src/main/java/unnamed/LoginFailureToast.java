/*
 * Shows the server's returnCode from a refused login as a long toast, posted by LoginTask through
 * the login activity's Handler.
 */
package unnamed;

import android.widget.Toast;

final class LoginFailureToast
    implements Runnable {
    private ApiResponse result;
    private LoginTask task;

    LoginFailureToast(LoginTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.layout.activity, result.status.returnCode, Toast.LENGTH_LONG).show();
    }
}
