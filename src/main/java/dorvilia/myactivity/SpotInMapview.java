/*
 * Shows one spot on a map. onCreate reads a RouteData from the "mySpotclass" extra and uses its
 * name as the title. It centres the map on a fixed point at zoom 18, adds a red marker overlay for
 * the spot, and then animates the map to the spot's own coordinates. The back button and four
 * bottom radio buttons get their listeners at the end.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapController;
import com.sydedex.mapapi.map.MapView;

import app.spotmap.myclass.RouteData;

public class SpotInMapview extends MapActivity {
	public Button btnBack;
	public TextView tvTitle;
	/**
	 * The default instance is replaced in onCreate by the extra; if the extra is missing, the
	 * field becomes null and getName throws.
	 */
	public RouteData spotInfo=new RouteData();
	public MapView mapView;
	public MapController mapController;
	private GeoPoint centerPoint;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapview4spot);
		
		Intent intent = getIntent();
		spotInfo =  (RouteData) intent.getSerializableExtra("mySpotclass");
		
		btnBack = (Button) findViewById(R.id.btn_back); 
		tvTitle = (TextView) findViewById(R.id.tv_title); 
		mapView = (MapView) findViewById(R.id.mymapView);
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		
		centerPoint = new GeoPoint(32027386, 118773237);

		tvTitle.setText( spotInfo.getName());
		// The map first centres on this fixed point; the animateTo call below then moves it to the
		// spot.
		mapController.setCenter(centerPoint);
		mapController.setZoom(18);

		Drawable marker=getResources().getDrawable(R.drawable.da_marker_red);
		// A Drawable starts with empty bounds, so without this call the marker would draw at zero
		// size; these bounds give it its natural width and height.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		double la =spotInfo.getLatitude();
		double ln =spotInfo.getLongitude();
		// Converts degrees to millionths, latitude first, truncated by the int cast: 32.0273869
		// becomes 32027386.
		GeoPoint pit = new GeoPoint((int)(la * 1E6), (int)(ln * 1E6));
		mapView.getOverlays().add(new PoiItemOverlay(marker, this, spotInfo));
		// The view moves to the spot's own coordinates, not to the fixed centre set above.
		mapController.animateTo(pit);
		tvTitle.setTextSize(MainActivity.textBaseSize);
	
		btnBack.setOnClickListener(new SpotInMapviewCloseListener(this));
		
		RadioButton firstRadioButton = (RadioButton) findViewById(R.id.radio_button1);
		RadioButton secondRadioButton = (RadioButton) findViewById(R.id.radio_button2);
		RadioButton thirdRadioButton = (RadioButton) findViewById(R.id.radio_button3);
		RadioButton uRadioButton = (RadioButton) findViewById(R.id.radio_button4);

		firstRadioButton.setOnClickListener(new MyLocationClickListener(this));
		secondRadioButton.setOnClickListener(new SpotsByClassClickListener(this));
		thirdRadioButton.setOnClickListener(new SearchClickListener(this));
		uRadioButton.setOnClickListener(new HomeClickListener(this));
		
	}

	

}
