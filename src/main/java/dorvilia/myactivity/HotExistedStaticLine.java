/*
 * Shows one hot or classic trip line. It reads the line type, list position and name from the
 * starting Intent, binds the views, and sizes all text from MainActivity.textBaseSize. When a
 * network is available, it shows a progress dialog and starts LoadHotLineDataRunnable on a
 * background thread. The loader, the handler and every click listener receive this activity, so
 * they can reach its package-visible fields such as handler, lineData, lineList and listA to
 * listR. onPause closes the dialog if it is still open.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.spotmap.myclass.TripPlan;

import java.util.List;

public class HotExistedStaticLine extends Activity{

	ProgressDialog progressDialog;	
	private Button backButton = null;
	private TextView titleView = null;
	private Button goButton = null;

	TextView nameView = null;
	Button favoriteButton = null;
	private Button planButton = null;
	
	Button describeButton = null;
	Button spotsButton = null;
	
	Gallery picGallery;
	TextView descriptionView;
	
	private RadioGroup tabGroup;
	
	/**
	 * Defaults to 1, the value that picks the hot-line title in onCreate; any other value picks
	 * the classic title.
	 */
	private int lineType = 1;
	private int position = 0;
	String lineName = null;
	TripPlan lineData = new TripPlan();
	public List<Bitmap> lineList;
	private List itemList = null;
	
	List listA = null;
	List listB = null;
	List listC = null;
	List listD = null;
	List listE = null;
	List listF = null;
	List listG = null;
	List listH = null;
	List listI = null;
	List listJ = null;
	List listK = null;
	List listL = null;
	List listM = null;
	List listN = null;
	List listO = null;
	List listP = null;
	List listQ = null;
	List listR = null;
	
	/**
	 * Built once per activity instance when the fields are initialised, and given this activity,
	 * like the listeners and the loader.
	 */
	Handler handler = new StaticLineResultHandler(this);
	
	// 缩放图片到指定宽高，尺寸相同时原样返回
	static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight){
		// A null input passes straight through as null, so callers must still check the result.
		if(bitmap == null){
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if(width != newWidth || height != newHeight){
			// Each axis scales on its own, so the aspect ratio is not kept: a 200x100 bitmap asked
			// for 100x100 gets scaleWidth 0.5 and scaleHeight 1.0 and comes out squeezed sideways.
			float scaleWidth = (float)newWidth / width;
			float scaleHeight = (float)newHeight / height;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			// The filter flag true smooths the scaled pixels, and the result is a new bitmap built
			// from the source.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		}
		return bitmap;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        // Must run before the findViewById calls below, or those lookups return null.
        setContentView(R.layout.hotexistedstaticline);
        
        Intent intent = this.getIntent();
        // Missing extras fall back to type 1 (hot line) and position 0, while lineName stays null
        // if absent.
        lineType = intent.getIntExtra("linetype", 1);
        position = intent.getIntExtra("position", 0);
        lineName = intent.getStringExtra("linename");
        
        progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在搜索...");
		
		backButton = (Button)findViewById(R.id.btn_back);
		titleView = (TextView)findViewById(R.id.tv_title);
		goButton = (Button)findViewById(R.id.btn_go);
		
		nameView = (TextView)findViewById(R.id.tv_StaticLineName);
		favoriteButton = (Button)findViewById(R.id.btn_FavorateLine);
		planButton = (Button)findViewById(R.id.btn_tomyplan);
		
		picGallery = (Gallery)findViewById(R.id.gallerypic);
		
		describeButton = (Button)findViewById(R.id.btn_LineDescribe);
		spotsButton = (Button)findViewById(R.id.btn_LineScenicSpots);
		
		descriptionView = (TextView)findViewById(R.id.tv_LineDescribe);
		
		tabGroup = (RadioGroup) findViewById(R.id.main_tab);
		
        // The load starts only when connected. Offline, the dialog is never shown and only a toast
        // appears, so the views keep their layout contents and lineData stays the empty TripPlan
        // created above.
        if(MainActivity.isNetworkConnected(this)){
        	progressDialog.show();
        	Thread task = new Thread(new LoadHotLineDataRunnable(this));
        	task.start();
        }
        else{
        	Toast.makeText(getApplicationContext(), "网络出错", Toast.LENGTH_SHORT).show();
        }
        
        if(lineType == 1){
			titleView.setText("热门线路");
		}else{
			titleView.setText("经典线路");
	    }

		// Every size is an offset from one base, so they scale together: with a base of 20, the
		// back and go buttons get 14, the line name 18, the plan button 17 and the description 13.
		backButton.setTextSize(MainActivity.textBaseSize - 6);
		titleView.setTextSize(MainActivity.textBaseSize);
		goButton.setTextSize(MainActivity.textBaseSize - 6);
		
		nameView.setTextSize(MainActivity.textBaseSize - 2);
		planButton.setTextSize(MainActivity.textBaseSize - 3);
		
		describeButton.setTextSize(MainActivity.textBaseSize - 5);
		spotsButton.setTextSize(MainActivity.textBaseSize - 5);
		
		descriptionView.setTextSize(MainActivity.textBaseSize - 7);
		
		backButton.setOnClickListener(new CloseActivityListener(this));
		goButton.setOnClickListener(new OpenLineInMapListener(this));
		
		picGallery.setOnItemClickListener(new ShowPictureDialogListener(this));
		
		describeButton.setOnClickListener(new SwitchToDetailTabListener(this));
		spotsButton.setOnClickListener(new SwitchToHtmlTabListener(this));
		
		planButton.setOnClickListener(new OpenAddClassicListener(this));
		
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton1.setOnClickListener(new HotExistedLocationClick(this));
    	
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		radioButton2.setOnClickListener(new HotExistedSpotsClick(this));

		RadioButton radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
		radioButton3.setOnClickListener(new OpenSpotSearchFromHotListener(this));

		RadioButton radioButton4 = (RadioButton) findViewById(R.id.radio_button4);
		radioButton4.setOnClickListener(new ReturnToMainFromHotListener(this));
	
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		// Dismissing here keeps the dialog from outliving the visible screen when the activity
		// pauses before the loader has finished.
		if(progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	
}
