/*
 * Plots a trip line on a map. onCreate reads a TripPlan from the Intent, fetches each spot's
 * details by name through SoapService on the calling thread, and converts their coordinates to
 * GeoPoints. It hands these to drawRoute, which starts LineRouteTask on a background thread to
 * request a route from the first spot to the last through the ones between. The same fetched spots
 * feed a SpotOverlay of red markers. LineRouteHandler and the task both receive this activity. The
 * route-overlay callbacks from the map library return false or do nothing.
 */
package dorvilia.myactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.spotmap.myclass.RouteData;
import app.spotmap.myclass.SegmentData;
import app.spotmap.myclass.SoapService;
import app.spotmap.myclass.TripPlan;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapController;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.RouteMessageHandler;
import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Route;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LineInMapview extends MapActivity implements RouteMessageHandler{

	private ProgressDialog loadingDialog;	
	public MapView mapView;
	public MapController mapController;
	private GeoPoint centerPoint;
	
	public Button backButton;
	public TextView titleView;
	public TripPlan lineData;
	public List coordinateList;// 每个地点的经纬度
	List pointList;
	
	RouteOverlay routeOverlay;
	ProgressDialog progressDialog;
	
	/**
	 * The initial zoom is applied in onCreate before any route arrives.
	 */
	int zoomLevel = 12;
	
	Handler handler = new LineRouteHandler(this);
	
	/**
	 * Fewer than two points draw no route. The first point is the start, the last is the end, and
	 * the rest become via points. The passed list loses both endpoints, so callers must not reuse
	 * it.
	 */
	private void drawRoute(List tripList){
		if(tripList.size()<2){
			return;
		}
		GeoPoint start = (GeoPoint)tripList.get(0);
		GeoPoint end = (GeoPoint)tripList.get(tripList.size()-1);
		
		// Removing index 0 first shifts the rest down, so size()-1 still names the original last
		// point. Example: [A,B,C,D] gives start A, end D and via points [B,C]; exactly two points
		// give an empty via list.
		tripList.remove(0);
		tripList.remove(tripList.size()-1);
		// FromAndTo receives this ArrayList copy of the via points rather than the trimmed list
		// itself.
		ArrayList list = new ArrayList();  // 存放中间点集合
		for(int i=0;i<tripList.size();i++){
			list.add((GeoPoint)tripList.get(i));
		}
		
		// Indeterminate and cancelable, so the user can dismiss it while the route request runs.
		progressDialog = ProgressDialog.show(this, null, "正在获取线路", true, true);
		Route.FromAndTo location = new Route.FromAndTo(start, end, 0, list);

		// The route request runs off the UI thread; LineRouteTask gets this activity and the
		// start, end and via points.
		Thread task = new Thread(new LineRouteTask(this, location));
		task.start();

	}
	
	/**
	 * Runs on the calling thread and makes one service request per spot, in the same order as
	 * lineData.getSpots(). That order becomes the route order. A spot without a reply is left out.
	 */
	private void loadCoordinates(){
		coordinateList = new LinkedList();
		// An empty spot list makes no requests and leaves coordinateList empty, so no route and no
		// markers follow.
		for(int i=0;i<lineData.getSpots().size();i++){
			byte[] data = SoapService.getSpotByName(((SegmentData)lineData.getSpots().get(i)).getName());
			if(data==null){
				continue;
			}
			RouteData spotData = new RouteData();
			// Each reply fills a fresh RouteData, so no state carries over between spots.
			spotData.readFromBytes(data);
			coordinateList.add(spotData); 
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.mapview4line);
        loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("正在搜索...");
		loadingDialog.show();
		
		Intent intent = this.getIntent();
		// The caller must supply this extra, because its city is used for the title just below.
		lineData = (TripPlan)intent.getSerializableExtra("myLineclass");
		
		backButton = (Button)findViewById(R.id.btn_back); 
		titleView = (TextView)findViewById(R.id.tv_title);
		
		mapView = (MapView) findViewById(R.id.mymapView);
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		// A fixed starting center in integer millionths of a degree, kept until the user moves the
		// map.
		centerPoint = new GeoPoint(32027386, 118773237);
		
		titleView.setText(lineData.getCity());
		
		mapController.setCenter(centerPoint);
		mapController.setZoom(zoomLevel);
		
		/*触发数据加载操作*/      
        if(MainActivity.isNetworkConnected(this)){
        	// Runs synchronously, one request per spot, before the code below reads
        	// coordinateList.
        	loadCoordinates();
        }
        else{
        	Toast.makeText(this, "网络出错", Toast.LENGTH_SHORT).show();
        	// No spots are loaded, so the map shows neither markers nor a route.
        	coordinateList = new LinkedList();
        }
        
        loadingDialog.dismiss();
        
        double latitude;
		double longitude;
		
        List tripList = new LinkedList();
		// A separate list is built because drawRoute strips its endpoints, while coordinateList
		// must keep every spot for the marker overlay.
		for(int i=0;i<coordinateList.size();i++){
			latitude = ((RouteData)coordinateList.get(i)).getLatitude();
			longitude = ((RouteData)coordinateList.get(i)).getLongitude();
			// Degrees become integer millionths, truncated, latitude first. Example: 32.027386 gives 32027386.
			tripList.add(new GeoPoint((int)(latitude*1e6),(int)(longitude*1e6)));
		}
		drawRoute(tripList);
        
        // A Drawable has empty bounds until they are set; these bounds make the marker draw at its
        // own intrinsic size.
        Drawable marker = getResources().getDrawable(R.drawable.da_marker_red);
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		
		// The markers use coordinateList, not tripList, so they include the route endpoints as
		// well.
		mapView.getOverlays().add(new SpotOverlay(marker, this, coordinateList));
		
		titleView.setTextSize(MainActivity.textBaseSize);
		
		backButton.setOnClickListener(new LineFinishClick(this));
		
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton1.setOnClickListener(new LineLocationClick(this));
    	
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		radioButton2.setOnClickListener(new LineSpotsClick(this));

		RadioButton radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
		radioButton3.setOnClickListener(new LineSearchClick(this));

		RadioButton radioButton4 = (RadioButton) findViewById(R.id.radio_button4);
		radioButton4.setOnClickListener(new LineMainClick(this));
        
	}
	
	@Override
	public boolean onRouteEvent(MapView view, RouteOverlay overlay, int index,
			int event) {
		// Returning false leaves every route event unhandled by this activity.
		return false;
	}

	@Override
	public void onDrag(MapView view, RouteOverlay overlay, int index, GeoPoint point) {
		
	}

	@Override
	public void onDragBegin(MapView view, RouteOverlay overlay, int index,
			GeoPoint point) {
		
	}

	@Override
	public void onDragEnd(MapView view, RouteOverlay overlay, int index,
			GeoPoint point) {
		
	}
	
}
