/*
 * Opens a menu dialog with a prompt title that lists nearbyCategoryNames with categoryIcons, and
 * gives it activity.poiSelectionListener as its callback.
 */
package dorvilia.myactivity;

import android.view.View;

import app.spotmap.myclass.MyMenuDialog;

final class QuickSelectClickListener implements View.OnClickListener {
    final Search4spot activity;

	QuickSelectClickListener(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		new MyMenuDialog(activity, activity.nearbyCategoryNames, activity.categoryIcons, activity.poiSelectionListener, "请选择快捷方式").show();
	}
}
