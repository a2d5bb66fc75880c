package unnamed;

import cn.ralrotra.client2320362.view.CShakeView;

/**
 * Holds a CShakeView and starts the shake detector that CShakeView's static accessor returns for
 * it.
 */
public class ShakeViewWrapper {
    public ShakeViewWrapper(CShakeView view) {
        this.shakeView = view;
    }

    public void startShake() {
        CShakeView.getShakeDetector(shakeView).start();
    }

    public final CShakeView shakeView;
}
