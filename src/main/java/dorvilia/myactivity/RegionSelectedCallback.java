/*
 * Takes the index picked in the region menu, shows options2 at that index as a toast and writes
 * the same text into d2Text.
 */
package dorvilia.myactivity;

import app.spotmap.myclass.IndexCallback;

class RegionSelectedCallback implements IndexCallback{
	final Arrangements4travel father;

	RegionSelectedCallback(Arrangements4travel a_father){
		father = a_father;
	}

	@Override
	public void onIndexSelected(int index) {
		father.showToast(father.options2[index]);
		father.d2Text.setText(father.options2[index]);
	}

}
