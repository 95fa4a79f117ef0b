/*
 * Marks the detail tab active: describeButton gets the green background and white text,
 * spotsButton gets gray with black text. Then the line's start date, tab-indented, is shown in
 * descriptionView. owner.lineData must already be set.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

class SwitchToDetailTabListener implements OnClickListener{

	final HotExistedStaticLine owner;

	SwitchToDetailTabListener(HotExistedStaticLine owner){
		this.owner = owner;
	}


	@Override
	public void onClick(View v) {
		owner.describeButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.green));
		owner.spotsButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.gray));
		owner.describeButton.setTextColor(Color.WHITE);
		owner.spotsButton.setTextColor(Color.BLACK);
		String content = "\t\t" + owner.lineData.getStartDate();
		owner.descriptionView.setText(content);
	}
}
