/*
 * Map point kept as decimal-degree doubles whose E6 getters scale on demand, with text in
 * longitude,latitude order.
 */
package app.spotmap.myclass;

import com.sydedex.mapapi.core.GeoPoint;

public class Vertex extends GeoPoint {
	//经度
	public double longitude=0;
	//纬度
	public double latitude=0;
	
	//因为是地图API公用地图点，所以是1e6
	@Override
	public int getLatitudeE6(){
		// The int cast truncates toward zero, e.g. -0.0000015 degrees gives -1.5 and becomes -1,
		// not -2.
		return (int)(latitude*1E6);
	}
	@Override
	public int getLongitudeE6(){
		return (int)(longitude*1E6);
	}
	@Override
	public String toString(){
		 StringBuilder builder = new StringBuilder();
	        // Longitude comes first, e.g. 116.4 and 39.9 give 116.4,39.9.
	        builder.append(String.valueOf(longitude)).append(",").append(String.valueOf(latitude));
	        return builder.toString();
	}
}
