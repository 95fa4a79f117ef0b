package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Date;

import app.spotmap.myclass.SoapService;

class SubmitTripPlanListener implements OnClickListener{

	final Arrangements4travel father;

	SubmitTripPlanListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		// Without a connection nothing is submitted and the activity stays open. Only a toast is
		// shown.
		if(MainActivity.isNetworkConnected(father)){
			// Defaults to 5, so any d3Text other than the three texts matched below is sent as 5.
			int phase0Sort = 5;
			int phase0Mode;

			// These texts must equal entries of options3, which LineModeSelectedCallback copies
			// into d3Text.
			if(father.d3Text.getText().toString().equals("星级优先")){
				phase0Sort = 3;
			}else{
				if(father.d3Text.getText().toString().equals("最少费用")){
					phase0Sort = 4;
				}else{
					if(father.d3Text.getText().toString().equals("最多景点")){
						phase0Sort = 5;
					}
				}
			}
			
			// Mode 1 only for an exact text match. Any other d5Text sends 0.
			if(father.d5Text.getText().toString().equals("自驾")){
				phase0Mode = 1;
			}else{
				phase0Mode = 0;
			}
			// If d4Text does not start with a digit, parseInt throws NumberFormatException before
			// anything is sent.
			// the day count is taken from the first character of the chosen option. If either call
			// fails, nothing more is sent and the form stays open with a toast.
			if(!SoapService.insertBasicInfo(MainActivity.deviceId, "我的出行计划"+DateFormat.getDateTimeInstance().format(new Date()), phase0Mode, 1, Integer.parseInt(father.d4Text.getText().toString().trim().substring(0, 1)), father.showDateText.getText().toString(), phase0Sort)
					|| !SoapService.getCustomPlanByPut(MainActivity.deviceId, "sfd")){
				Toast.makeText(father, "网络出错", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// Restarts Arrangements4travel with scjpage 3 and finishes this instance, so back does
			// not return here.
			bundle.putInt("scjpage", 3);
			intent.putExtras(bundle);
			intent.setClass(father, Arrangements4travel.class);
			father.startActivity(intent);
			father.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			father.finish();
		}else{
			Toast.makeText(father, "网络出错", Toast.LENGTH_SHORT).show();
		}
	}

}
