/*
 * Shows a fixed, numbered list of thirteen theme names with a back button and the four bottom
 * navigation tabs. Nothing is loaded from the network, and a tap on a row is handled by
 * ThemeItemClickListener, which receives this activity.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

public class Linebytheme extends Activity{

	public Button backButton;
	public TextView titleView;
	public ListView themeList;
	/**
	 * The numbers are part of the display text, so they start at 1 while ListView positions start
	 * at 0.
	 */
	public String[] themeNames = {"1. 六朝怀古游",
							   "2. 大明胜迹游",
							   "3. 民国文化游",
							   "4. 文博科技游",
							   "5. 佛都金陵游",
							   "6. 郑和遗踪游",
							   "7. 江宁寻古养生游",
							   "8. 溧水山水文化游",
							   "9. 高淳民俗文化游",
							   "10. 浦口生态休闲游",
							   "11. 六合地质探秘游",
							   "12. 城郊山水民俗游",
							   "13. 城郊地址生态游"};
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.linebytheme);
		
		backButton = (Button)findViewById(R.id.btn_back); 
		titleView = (TextView)findViewById(R.id.tv_title);
		themeList = (ListView)findViewById(R.id.mychildlist1);
        
		// listviewlayout2 must be a layout holding a single TextView, because this ArrayAdapter
		// constructor binds each string to that view.
		themeList.setAdapter(new ArrayAdapter<String>(this, R.layout.listviewlayout2,
				themeNames));

		// Offsets from MainActivity.textBaseSize: a base of 20 gives a back button of 14 and a
		// title of 20.
		backButton.setTextSize(MainActivity.textBaseSize - 6);
		titleView.setTextSize(MainActivity.textBaseSize);
		
		themeList.setOnItemClickListener(new ThemeItemClickListener(this));
		
		RadioButton radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton1.setOnClickListener(new OpenLocationFromThemeListener(this));
    	
		RadioButton radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		radioButton2.setOnClickListener(new OpenSpotsFromThemeListener(this));

		RadioButton radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
		radioButton3.setOnClickListener(new OpenSearchFromThemeListener(this));

		RadioButton radioButton4 = (RadioButton) findViewById(R.id.radio_button4);
		radioButton4.setOnClickListener(new OpenMainFromThemeListener(this));
	}
	
}
