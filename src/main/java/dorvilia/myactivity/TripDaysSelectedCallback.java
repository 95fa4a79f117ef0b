/*
 * Takes the index picked in the trip-days menu, shows options4 at that index as a toast and writes
 * the same text into d4Text.
 */
package dorvilia.myactivity;

import app.spotmap.myclass.IndexCallback;

class TripDaysSelectedCallback implements IndexCallback{
	
	final Arrangements4travel father;

	TripDaysSelectedCallback(Arrangements4travel a_father){
		father = a_father;
	}
	
	@Override
	public void onIndexSelected(int index) {
		father.showToast(father.options4[index]);
		father.d4Text.setText(father.options4[index]);
	}

}
