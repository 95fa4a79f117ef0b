/*
 * Takes the index picked in the spot-type menu, shows options1 at that index as a toast and writes
 * the same text into d1Text.
 */
package dorvilia.myactivity;

import app.spotmap.myclass.IndexCallback;

class SpotTypeSelectedCallback implements IndexCallback{
	final Arrangements4travel father;

	SpotTypeSelectedCallback(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onIndexSelected(int index) {
		father.showToast(father.options1[index]);
		father.d1Text.setText(father.options1[index]);
	}
}
