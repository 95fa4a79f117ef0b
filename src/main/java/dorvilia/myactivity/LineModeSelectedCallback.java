/*
 * Takes the index picked in the line-mode menu, shows options3 at that index as a toast and writes
 * the same text into d3Text.
 */
package dorvilia.myactivity;

import app.spotmap.myclass.IndexCallback;

class LineModeSelectedCallback implements IndexCallback{

	final Arrangements4travel father;

	LineModeSelectedCallback(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onIndexSelected(int index) {
		father.showToast(father.options3[index]);
		father.d3Text.setText(father.options3[index]);
	}
}
