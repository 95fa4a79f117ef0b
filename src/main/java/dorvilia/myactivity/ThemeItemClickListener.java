/*
 * Opens LinebyType for the tapped theme list item. It passes linetype 2 and sets linetype2 to the
 * item position plus 3.
 */
package dorvilia.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
	final Linebytheme theme;

	ThemeItemClickListener(Linebytheme theme) {
		this.theme = theme;
	}

	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{

		Intent intent = new Intent();
		Bundle b=new Bundle();
		b.putInt("linetype", 2);
		// Position 0 gives 3 and position 1 gives 4, so these values never fall in the range 0 to
		// 2.
		b.putInt("linetype2", position+3);
		intent.putExtras(b);
		intent.setClass(theme,LinebyType.class);
		theme.startActivity(intent);		
	}
}
