/*
 * Takes the index picked in the travel-mode menu, shows options5 at that index as a toast and
 * writes the same text into d5Text.
 */
package dorvilia.myactivity;

import app.spotmap.myclass.IndexCallback;

class TravelModeSelectedCallback implements IndexCallback{

	final Arrangements4travel father;

	TravelModeSelectedCallback(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onIndexSelected(int index) {
		father.showToast(father.options5[index]);
		father.d5Text.setText(father.options5[index]);
	}

}
