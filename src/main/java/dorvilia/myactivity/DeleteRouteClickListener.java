/*
 * Deletes the Plan_more screen's trip through SoapService when clicked and reports the outcome in
 * a toast. The screen is then closed whether the delete worked or not.
 */
package dorvilia.myactivity;

import android.view.View;

import app.spotmap.myclass.SoapService;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

final class DeleteRouteClickListener implements View.OnClickListener {
    final Plan_more activity;

	DeleteRouteClickListener(Plan_more activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		byte[] resultByte;
		try {
			resultByte = SoapService.deleteTripById(activity.tripPlan.getTripId());
			// No reply means the service could not be reached; it counts as a failed delete.
			if(resultByte==null){
				throw new IOException("no reply");
			}
			ByteArrayInputStream bais=new ByteArrayInputStream(resultByte);
			DataInputStream dis=new DataInputStream(bais);
			// The reply starts with a status int: 0 means deleted and any other value is a
			// failure. A reply shorter than four bytes makes readInt throw, which also counts as a
			// failure.
			if(dis.readInt()==0){
				activity.showToast("删除行程成功");
				MainActivity.defaultMode=3;
			}
			else{
				activity.showToast("删除行程失败");
			}
		} catch (IOException e) {
			e.printStackTrace();
			activity.showToast("删除行程失败");
		}
		// Reached after success, after a rejected delete and after an IOException, so the screen
		// always closes after the toast.
		activity.finish();
	}
}
