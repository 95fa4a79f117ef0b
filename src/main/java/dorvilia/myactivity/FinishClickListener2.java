package dorvilia.myactivity;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {
    final Search4spot activity;

	FinishClickListener2(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		// Ends Search4spot without setting any result first.
		activity.finish();
	}
}
