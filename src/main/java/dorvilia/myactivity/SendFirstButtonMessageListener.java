/*
 * Sends a message to the owner's fallbackHandler, with what set to 0 when the clicked view is
 * pickDateButton. A new Message already has what 0, so any other view sends the same code.
 */
package dorvilia.myactivity;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

class SendFirstButtonMessageListener implements OnClickListener{
	final Arrangements4travel father;

	SendFirstButtonMessageListener(Arrangements4travel a_father){
		father = a_father;
	}
	@Override
	public void onClick(View v) {
		Message msg = new Message();
		if(father.pickDateButton.equals(v)){
			msg.what = 0;
		}
		father.fallbackHandler.sendMessage(msg);
	}
}
