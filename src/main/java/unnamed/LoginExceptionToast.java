/*
 * Shows a failed login's exception message as a long toast; LoginTask posts it through the login
 * activity's Handler instead of toasting from its worker thread.
 */
package unnamed;

import android.widget.Toast;

final class LoginExceptionToast
    implements Runnable {
    private Exception exception;
    private LoginTask task;

    LoginExceptionToast(LoginTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.layout.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
