/*
 * Pauses the map view returned by CListMapView's static accessor; the constructor argument is not
 * kept.
 */
package unnamed;

import cn.ralrotra.client2320362.view.CListMapView;

public class MapViewPauser {
    public MapViewPauser(CListMapView mapView) {}

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}
