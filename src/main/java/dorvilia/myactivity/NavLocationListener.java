/*
 * Location listener that stores each new fix on the NavMapView and starts a NavLocationFetcher
 * thread to look it up. The provider callbacks do nothing.
 */
package dorvilia.myactivity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.sydedex.mapapi.core.GeoPoint;

final class NavLocationListener implements LocationListener
{
	final NavMapView mapView;
	
	NavLocationListener(NavMapView navmapview)
	{
		mapView = navmapview;
	}
	
	public final void onProviderDisabled(String provider) {
	}

	public final void onProviderEnabled(String provider) {
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public final void onLocationChanged(Location location) {
		if (location != null) {
			   mapView.currentLat = location.getLatitude();
			   mapView.currentLng = location.getLongitude();
			   
			   // Degrees become whole microdegrees, so a latitude of 30.5 becomes 30500000; the
			   // cast drops any fraction.
			   mapView.currentPoint = new GeoPoint((int)(mapView.currentLat*1000000.0), (int)(mapView.currentLng*1000000.0));
			     
			      Thread thd = new Thread(new NavLocationFetcher(this));
			      thd.start();
			    }
	}
}
