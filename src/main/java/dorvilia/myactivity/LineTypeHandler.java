/*
 * Parses the line list posted under "result", which is a single UTF string whose ";"-separated
 * values form consecutive triples. The triples fill three parallel lists on the activity, which
 * back a multiple-choice ListView through StaticLineAdapter. The progress dialog is closed once
 * this is done.
 */
package dorvilia.myactivity;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;

import app.spotmap.myclass.StaticLineAdapter;

final class LineTypeHandler extends Handler {
	final LinebyType activity;

	LineTypeHandler(LinebyType activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		byte[] lineData = msg.getData().getByteArray("result");
		String[] linedata = null;
		DataInputStream dis;
		try {
			// New lists are created on each message, so earlier results are replaced rather than
			// appended.
			activity.firstFields = new LinkedList<String>();
			activity.secondFields = new LinkedList<String>();
			activity.thirdFields = new LinkedList<String>();
			ByteArrayInputStream bais = new ByteArrayInputStream(lineData);
			dis = new DataInputStream(bais);
			String line = dis.readUTF();
			// entries come as ";"-separated triples
			linedata = line.split(";");
			// Steps by three. For example, "a;b;c;d;e;f" gives rows (a,b,c) and (d,e,f). A value
			// count that is not a multiple of three throws ArrayIndexOutOfBoundsException, which
			// the IOException catch does not handle.
			for (int j = 0; j < linedata.length; j = j + 3) {
				activity.firstFields.add(linedata[j]);
				activity.secondFields.add(linedata[j + 1]);
				activity.thirdFields.add(linedata[j + 2]);
			}
			StaticLineAdapter adapter = new StaticLineAdapter(activity,
					activity.firstFields, activity.secondFields, activity.thirdFields);
			activity.listView.setAdapter(adapter);
			activity.listView.setItemsCanFocus(false);
			activity.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs after an IOException as well, so a malformed stream still closes the dialog.
		activity.progressDialog.dismiss();
	}

}
