/*
 * Marks the spots tab active, with the colours swapped from the detail tab, then fills
 * descriptionView with HTML that lists each spot's name in big text and its code in gray, one spot
 * per line.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;

class SwitchToHtmlTabListener implements OnClickListener{

	final HotExistedStaticLine owner;

	SwitchToHtmlTabListener(HotExistedStaticLine a_owner){
		owner = a_owner;
	}

	@Override
	public void onClick(View v) {

		owner.describeButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.gray));
		owner.spotsButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.green));

		owner.spotsButton.setTextColor(Color.WHITE);
		owner.describeButton.setTextColor(Color.BLACK);

		String strContent = "";
		// A null lineData shows a fixed message instead of the list.
		if (owner.lineData == null) {
			strContent = "亲，获取内容为空哦";
		} else {
			// The text is built with +=, so n spots create n intermediate strings. An empty spot
			// list leaves the view blank.
			for (int i = 0; i < owner.lineData.getSpots().size(); i++) {
				strContent += "<big>" + owner.lineData.getSpots().get(i).getName() + "："
						+ "</big><font color=#898989>"
						+ owner.lineData.getSpots().get(i).getCode()
						 +"</font>"
						 + "<br/>";
			}

		}
		owner.descriptionView.setText(Html.fromHtml(strContent));
	}
}
