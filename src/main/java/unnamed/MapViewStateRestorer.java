/*
 * Passes a saved Bundle to the map view returned by CListMapView's static accessor so it can
 * restore its state. The constructor's view is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2320362.view.CListMapView;

public class MapViewStateRestorer {
    public MapViewStateRestorer(CListMapView mapView) {}

    public void restoreState(Bundle savedState) {
        CListMapView.getMapView().onRestoreInstanceState(savedState);
    }
}
