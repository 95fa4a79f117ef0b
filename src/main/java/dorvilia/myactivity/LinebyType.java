/*
 * Lists the trip lines of one theme type. It reads two type values from the Intent and titles the
 * screen from typeNames. When online, it shows a progress dialog and starts LineDataLoader on a
 * thread. The loader, LineTypeHandler and the listeners each receive this activity, so they can
 * reach its package-visible fields such as lineType2, listView, progressDialog and the three field
 * lists.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class LinebyType extends Activity{
	
	ProgressDialog progressDialog;
	private Button backButton = null;
	private TextView titleView = null;
	private int lineType;
	int lineType2;
	/**
	 * Sixteen ids whose order differs from numeric order: position 0 holds "3", and positions 1
	 * and 2 hold "1" and "2".
	 */
	public String[] typeIds = {"3",
    					   		"1",
    					   		"2",
    					   		"4",  
    					   		"5",
								"6",
								"7",
								"8",
								"9",
								"10",
								"11",
								"12",
								"13",
								"14",
								"15",
								"16"
							};
	
	/**
	 * Sixteen names. onCreate indexes this array with lineType2, so that extra must lie between 0
	 * and 15; its default of 1 selects the second name.
	 */
	public String[] typeNames = {"免费门票游",
								 "经典一日游", 
				    		     "经典二日游",	
				    			 "六朝怀古游",
				    			 "大明胜迹游", 
				    			 "民国文化游", 
								 "文博科技游", 
								 "佛都金陵游",
								 "郑和遗踪游",
								 "江宁寻古养生游",
								 "溧水山水文化游",
								 "高淳民俗文化游",
								 "浦口生态休闲游",
								 "六合地质探秘游",
								 "城郊山水民俗游",
								 "城郊地址生态游"
				    			};
	
	ListView listView;
	List firstFields = null;
	List secondFields = null;
	List thirdFields = null;

	Handler handler = new LineTypeHandler(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.linebytypelist);
        
        Intent intent = this.getIntent();
        lineType = intent.getIntExtra("linetype", 1);
        lineType2 = intent.getIntExtra("linetype2", 1);
        
        progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在搜索...");
		
		backButton = (Button)findViewById(R.id.btn_back);
		titleView = (TextView)findViewById(R.id.tv_title);
		listView = (ListView)findViewById(R.id.mychildlist1);
		
		titleView.setText(typeNames[lineType2]);
		titleView.setTextSize(MainActivity.textBaseSize);

		/*触发数据加载操作*/      
        if(MainActivity.isNetworkConnected(this)){
        	// The dialog is shown here, and the thread starts only if the network check passes
        	// again. Offline, no loader runs, only a toast appears and the list stays empty.
        	progressDialog.show();
        	Thread task = new Thread(new LineDataLoader(this));
        	if(MainActivity.isNetworkConnected(this)){
        		task.start();
        	}
        }
        else{
        	Toast.makeText(this, "网络出错", Toast.LENGTH_SHORT).show();
        }

		backButton.setOnClickListener(new LinebyTypeCloseListener(this));
    
		// The four bottom radio buttons each open their own destination through a listener given
		// this activity, the same four slots the other screens bind.
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton1.setOnClickListener(new OpenLocationFromLineListener(this));
    	
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		radioButton2.setOnClickListener(new OpenSpotsFromLineListener(this));

		RadioButton radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
		radioButton3.setOnClickListener(new OpenSearchFromLineListener(this));

		RadioButton radioButton4 = (RadioButton) findViewById(R.id.radio_button4);
		radioButton4.setOnClickListener(new OpenMainFromLineListener(this));
	    
	}
	
}
