/*
 * Sends a message to the owner's fallbackHandler, with what set to 2 when the clicked view is
 * pickTimeButton. For any other view, what keeps its default of 0 and the message carries that
 * code instead.
 */
package dorvilia.myactivity;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

class SendSecondButtonMessageListener implements OnClickListener{

	final Arrangements4travel father;

	SendSecondButtonMessageListener(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message(); 

		if(father.pickTimeButton.equals(v)){
			msg.what = 2;
		}
		father.fallbackHandler.sendMessage(msg);
	}
}
