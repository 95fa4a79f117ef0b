/*
 * Shows a list of news entries. onCreate shows a loading dialog, starts SpotNewsFetchRunnable on a
 * new thread, and then sets up text sizes and click listeners. bindNewsList wraps the current
 * newsList in a NewsAdapter and attaches it to the ListView. It reads newsList when it is called,
 * so the list must be filled before that call.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import app.spotmap.myclass.NewsAdapter;

public class Spotnews extends Activity{
	private Button btnBack;
	private TextView tvTitle;
	private Button btnTab1;
	private Button btnFirst;
	private TextView tvSubtitle;
	private Button btnNote;
	private ListView noteListView;
	public List newsList;
	ProgressDialog loadingDialog;
	/**
	 * The field initializer creates the handler with this, so it exists before onCreate starts the
	 * fetch thread.
	 */
	Handler handler=new SpotNewsHandler(this);
	
	public final void bindNewsList(){
		
		NewsAdapter newsAdapter=new NewsAdapter(this, newsList);
		noteListView.setAdapter(newsAdapter);
		// With focus off for row children, taps go to the list's item click listener instead of
		// being taken by focusable views inside a row.
		noteListView.setItemsCanFocus(false);
		noteListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);  //设置listview多个选项可以选中
	}
	


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spotnews);
		loadingDialog=new ProgressDialog(this);
		loadingDialog.setMessage("正在加载，请稍后");
		btnBack = (Button) findViewById(R.id.btn_back); 
		tvTitle = (TextView) findViewById(R.id.tv_title); 
		btnTab1 = (Button) findViewById(R.id.tv1); 
		btnFirst = (Button) findViewById(R.id.btn1); 
		tvSubtitle = (TextView) findViewById(R.id.tv2); 
		btnNote = (Button) findViewById(R.id.btn_note); 
		noteListView = (ListView) findViewById(R.id.mynotelist);
		
		// The thread is created first and started only after the dialog is shown, so the dialog is
		// already visible when the fetch begins.
		Thread thread =new Thread(new SpotNewsFetchRunnable(this));
		loadingDialog.show();
		thread.start();
		
		// Sizes are offsets from MainActivity.textBaseSize; with a base of 20 the back button gets
		// 14 and the subtitle gets 15.
		btnBack.setTextSize(MainActivity.textBaseSize-6);
		tvTitle.setTextSize(MainActivity.textBaseSize);
		btnTab1.setTextSize(MainActivity.textBaseSize-2);
		tvSubtitle.setTextSize(MainActivity.textBaseSize-5);
		btnNote.setTextSize(MainActivity.textBaseSize-3);
		btnBack.setOnClickListener(new BackClickListener(this));
		noteListView.setOnItemClickListener(new EmptyItemClickListener(this));

		RadioButton mLocationBtn = (RadioButton) findViewById(R.id.radio_button1);
		RadioButton spotListBtn = (RadioButton) findViewById(R.id.radio_button2);
		RadioButton myPoiBtn = (RadioButton) findViewById(R.id.radio_button3);
		RadioButton homeBtn = (RadioButton) findViewById(R.id.radio_button4);

		mLocationBtn.setOnClickListener(new MyLocationButtonListener(this));
		spotListBtn.setOnClickListener(new SpotsByClassButtonListener(this));
	    myPoiBtn.setOnClickListener(new OpenSearchClickListener(this));
		homeBtn.setOnClickListener(new OpenMainClickListener(this));
	}

}
