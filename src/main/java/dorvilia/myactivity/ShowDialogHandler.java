/*
 * Turns button messages into managed dialogs on the owning activity: what 0 shows dialog id 1,
 * what 2 shows dialog id 3, and any other code is ignored.
 */
package dorvilia.myactivity;

import android.os.Handler;
import android.os.Message;

class ShowDialogHandler extends Handler{

	final Arrangements4travel father;

	ShowDialogHandler(Arrangements4travel a_father){
		super();
		father = a_father;
	}


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			father.showDialog(1);
			break;

		case 2:
			father.showDialog(3);
			break;
		}
	}
}
