/*
 * Shows one scenic spot. It reads the spot type, list position and name from the starting Intent,
 * sets a hot or category title, and binds the name, ticket, opening time, star level, gallery and
 * introduction views. When a network is available, it starts HotScenicLoadTask on a background
 * thread. The task, the handler and every listener receive this activity, so they can reach its
 * package-visible fields such as handler, spotData and spotList. All font sizes are offsets from
 * MainActivity.textBaseSize.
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

import app.spotmap.myclass.RouteData;

import java.util.List;

public class HotScenicSpots extends Activity{

	ProgressDialog progressDialog;
	private Button backButton;
	private TextView titleView;
	private Button goButton;
	
	Gallery picGallery;
	TextView nameView ;
	private TextView ticketView1;
	TextView ticketView;
	private TextView openTimeView1;
	TextView openTimeView;
	private TextView starLevelView;
	Button starLevelButton;
	Button introButton;
	Button activityButton;
	Button commentsButton;
	
	TextView introView;
	
	private RadioGroup tabGroup;
	
	/**
	 * 1 selects the hot-spot title; any other value selects the category title.
	 */
	private int spotType = 1;
	private int position = 0;
	String spotName = null;
	/**
	 * Starts as an empty RouteData, so it is not null before any load completes or when the device
	 * is offline.
	 */
	RouteData spotData = new RouteData();
	public List spotList;
	
	/**
	 * Created with this activity at field initialisation, the same way each listener and the load
	 * task receive it.
	 */
	Handler handler = new HotScenicSpotsHandler(this);
	
	// 缩放图片到指定宽高，尺寸相同时原样返回
	static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight){
		// Null in, null out.
		if(bitmap == null){
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// When both sizes already match, the same bitmap object is returned rather than a copy.
		if(width != newWidth || height != newHeight){
			// The axes scale separately: 300x600 to 150x150 gives factors 0.5 and 0.25, so the
			// image is distorted unless the target keeps the source ratio.
			float scaleWidth = (float)newWidth / width;
			float scaleHeight = (float)newHeight / height;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		}
		return bitmap;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.hotscenicspots);
        
        Intent intent = this.getIntent();
        // Absent extras give type 1 (hot title) and position 0, while spotName stays null.
        spotType = intent.getIntExtra("spottype", 1);
        position = intent.getIntExtra("position", 0);
        spotName = intent.getStringExtra("spotname");
                
        progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在搜索...");
		
		backButton = (Button)findViewById(R.id.btn_back);
		titleView = (TextView)findViewById(R.id.tv_title);
		goButton = (Button)findViewById(R.id.btn_go);

        // Needs titleView, so it comes after that lookup and before the other views are bound.
        if(spotType == 1){
			titleView.setText("热门景点");
		}else{
			titleView.setText("分类景点");
	    }
		
		nameView = (TextView)findViewById(R.id.tv_ScenicSpotsName);
		ticketView1 = (TextView)findViewById(R.id.tv_StandardTicket1);
		ticketView = (TextView)findViewById(R.id.tv_StandardTicket);
		openTimeView = (TextView)findViewById(R.id.tv_SecnicSpotsOpentime);
		openTimeView1 = (TextView)findViewById(R.id.tv_SecnicSpotsOpentime1);
		starLevelView = (TextView)findViewById(R.id.tv_SecnicSpotsStarLevel);
		starLevelButton = (Button)findViewById(R.id.btn_ScenicSpotsStarLevel);
		
		picGallery = (Gallery)findViewById(R.id.gallerypic);
		
		introButton = (Button)findViewById(R.id.btn_SecnicSpotsIntroduction);
		activityButton = (Button)findViewById(R.id.btn_SecnicSpotsActivity);
		commentsButton = (Button)findViewById(R.id.btn_PeopleComments);	

		introView = (TextView)findViewById(R.id.tv_SecnicSpotsIntroduction);
		
		tabGroup = (RadioGroup) findViewById(R.id.main_tab);
		
        /*触发数据加载操作*/      
        if(MainActivity.isNetworkConnected(this)){
        	// The dialog is shown only in the connected branch, while the task runs on its own
        	// thread. Offline, only a toast appears and the views keep their layout contents.
        	progressDialog.show();
        	Thread task = new Thread(new HotScenicLoadTask(this));
        	task.start();
        }
        else{
        	Toast.makeText(getApplicationContext(), "网络出错", Toast.LENGTH_SHORT).show();
        }
		
		// With a base of 20, the title is 20, the name 18, the ticket value 17, most labels and
		// tab buttons 15 and the introduction text 12.
		backButton.setTextSize(MainActivity.textBaseSize - 6);
		titleView.setTextSize(MainActivity.textBaseSize);
		goButton.setTextSize(MainActivity.textBaseSize - 6);
		
		nameView.setTextSize(MainActivity.textBaseSize - 2);
		ticketView1.setTextSize(MainActivity.textBaseSize - 5);
		ticketView.setTextSize(MainActivity.textBaseSize - 3);
		openTimeView.setTextSize(MainActivity.textBaseSize - 5);
		openTimeView1.setTextSize(MainActivity.textBaseSize - 5);
		starLevelView.setTextSize(MainActivity.textBaseSize - 5);
		
		introButton.setTextSize(MainActivity.textBaseSize - 5);
		activityButton.setTextSize(MainActivity.textBaseSize - 5);
		commentsButton.setTextSize(MainActivity.textBaseSize - 5);
		
		introView.setTextSize(MainActivity.textBaseSize - 8);
		
		backButton.setOnClickListener(new HotScenicFinishClick(this));
		goButton.setOnClickListener(new HotScenicSpotInMapClick(this));
		
		// A gallery tap goes to HotScenicItemClick, and each of the three tab buttons below gets
		// its own listener.
		picGallery.setOnItemClickListener(new HotScenicItemClick(this));
		
		introButton.setOnClickListener(new HotScenicTabOneClick(this));
		activityButton.setOnClickListener(new HotScenicTabTwoClick(this));
		commentsButton.setOnClickListener(new HotScenicTabThreeClick(this));
		
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton1.setOnClickListener(new HotScenicLocationClick(this));
    	
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		radioButton2.setOnClickListener(new HotScenicSpotsClick(this));

		RadioButton radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
		radioButton3.setOnClickListener(new HotScenicSearchClick(this));

		RadioButton radioButton4 = (RadioButton) findViewById(R.id.radio_button4);
		radioButton4.setOnClickListener(new HotScenicMainClick(this));

	}
	
}
