/*
 * Removes the checked names from whichever category list currentTab selects on the shared
 * Trip_editview and redraws poiListView with what remains. For tabs 1 to 6 it copies that
 * category's names array into a list and drops every entry found in selectedItems. It writes the
 * rest back over the array, builds one unchecked row per name, installs a fresh CheckableAdapter,
 * clears selectedItems and binds the matching category row listener. That listener then indexes
 * the new array by row position, so array order and row order must stay the same. Tab 7 and any
 * other value leave everything as it was.
 */
package dorvilia.myactivity;

import android.view.View;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.spotmap.myclass.CheckableAdapter;

final class ListFilterClickListener implements View.OnClickListener {
	/**
	 * Screen whose currentTab, name arrays, selectedItems and poiListView are read and replaced
	 * here; the row listeners reach it through this field too.
	 */
	final Trip_editview editView;

	ListFilterClickListener(Trip_editview trip_editview) {
		editView = trip_editview;
	}
	
	@Override
	public final void onClick(View view) {
		// currentTab picks which names array is filtered; values 2 to 7 are set by the EditMode
		// listeners.
		switch (editView.currentTab) {
		case 1:
			{
				List<String> list = new LinkedList<String>();
				list.clear();
				for (int i = 0; i < editView.morningNames.length; i++)
					list.add(editView.morningNames[i]);
				// After a match is removed, j steps back because the next name slides into slot j.
				// With names [A,B,C] and selected [B,C], B goes at j=1, the loop returns to j=1
				// and C is removed too, leaving [A]. Without the step back C would be skipped.
				// Duplicate names equal to a selection are all dropped the same way.
				for (int j = 0; j < list.size(); j++)
					for (int j1 = 0; j1 < editView.selectedItems.size(); j1++)
						if (((String) list.get(j)).equals(editView.selectedItems.get(j1))) {
							list.remove(editView.selectedItems.get(j1));
							// 删除后重新检查当前位置
							j--;
							break;
						}
				// The array is replaced by one sized to the survivors, so in the example above
				// length 3 becomes 1.
				editView.morningNames = new String[list.size()];

				for (int k = 0; k < list.size(); k++)
					editView.morningNames[k] = (String) list.get(k);
				// Each row is a map keyed by item_tv for the name and item_cb for the checkbox,
				// paired in order with the view ids tv_poiname and cb_state; every box starts
				// false.
				LinkedList linkedlist = new LinkedList();
				for (int l = 0; l < editView.morningNames.length; l++) {
					HashMap hashmap1 = new HashMap();
					hashmap1.put("item_tv", editView.morningNames[l]);
					hashmap1.put("item_cb", Boolean.valueOf(false));
					linkedlist.add(hashmap1);
				}

				CheckableAdapter checkableadapter1 = new CheckableAdapter(
						editView, linkedlist, new String[] {
								"item_tv", "item_cb" }, new int[] {
								R.id.tv_poiname, R.id.cb_state });
				editView.poiListView.setAdapter(checkableadapter1);
				// Clearing after the rows are rebuilt unchecked keeps selectedItems matching the
				// boxes on screen, and the removed names are gone from both.
				editView.selectedItems.clear();
				// Bound after the adapter swap so taps index the new morningNames; the listener
				// gets this object to reach editView.
				editView.poiListView.setOnItemClickListener(new Category1ItemClickListener(this));
				return;
			}
			
		// Same steps as case 1 on afternoonNames, ending with Category2ItemClickListener bound to
		// the rebuilt rows.
		case 2:
			{
				List<String> list1 = new LinkedList<String>();
				list1.clear();
				for (int i1 = 0; i1 < editView.afternoonNames.length; i1++)
					list1.add(editView.afternoonNames[i1]);
				for (int i = 0; i < list1.size(); i++)
					for (int k1 = 0; k1 < editView.selectedItems.size(); k1++)
						if (((String) list1.get(i)).equals(editView.selectedItems.get(k1))) {
							list1.remove(editView.selectedItems.get(k1));
							// As in case 1, i steps back after a removal so the name that shifts
							// into slot i is still compared.
							i--;
							break;
						}
				editView.afternoonNames = new String[list1.size()];
				for (int l1 = 0; l1 < list1.size(); l1++)
					editView.afternoonNames[l1] = (String) list1.get(l1);
				LinkedList linkedlist1 = new LinkedList();
				for (int i2 = 0; i2 < editView.afternoonNames.length; i2++) {
					HashMap hashmap = new HashMap();
					hashmap.put("item_tv", editView.afternoonNames[i2]);
					hashmap.put("item_cb", Boolean.valueOf(false));
					linkedlist1.add(hashmap);
				}
				CheckableAdapter checkableadapter = new CheckableAdapter(
						editView, linkedlist1, new String[] {
								"item_tv", "item_cb" }, new int[] {
								R.id.tv_poiname, R.id.cb_state });
				editView.poiListView.setAdapter(checkableadapter);
				editView.selectedItems.clear();
				editView.poiListView.setOnItemClickListener(new Category2ItemClickListener(this));
				return;
			}
		// Same steps as case 1 on eveningNames, ending with Category3ItemClickListener bound to
		// the rebuilt rows.
		case 3:
			{
				List<String> list2 = new LinkedList<String>();
				list2.clear();
				for (int j2 = 0; j2 < editView.eveningNames.length; j2++)
					list2.add(editView.eveningNames[j2]);
				for (int k2 = 0; k2 < list2.size(); k2++)
					for (int l2 = 0; l2 < editView.selectedItems.size(); l2++)
						if (((String) list2.get(k2)).equals(editView.selectedItems.get(l2))) {
							list2.remove(editView.selectedItems.get(l2));
							k2--;
							break;
						}
				editView.eveningNames = new String[list2.size()];
				for (int i3 = 0; i3 < list2.size(); i3++)
					editView.eveningNames[i3] = (String) list2.get(i3);

				LinkedList linkedlist2 = new LinkedList();
				for (int j3 = 0; j3 < editView.eveningNames.length; j3++) {
					HashMap hashmap2 = new HashMap();
					hashmap2.put("item_tv", editView.eveningNames[j3]);
					hashmap2.put("item_cb", Boolean.valueOf(false));
					linkedlist2.add(hashmap2);

				}

				CheckableAdapter checkableadapter2 = new CheckableAdapter(
						editView, linkedlist2, new String[] {
								"item_tv", "item_cb" }, new int[] {
								R.id.tv_poiname, R.id.cb_state });
				editView.poiListView.setAdapter(checkableadapter2);
				editView.selectedItems.clear();
				editView.poiListView.setOnItemClickListener(new Category3ItemClickListener(this));
				return;
			}
			
		// Same steps as case 1 on lunchNames, ending with Category4ItemClickListener bound to the
		// rebuilt rows.
		case 4:
			{
				List<String> list3 = new LinkedList<String>();
				list3.clear();
				for (int k3 = 0; k3 < editView.lunchNames.length; k3++)
					list3.add(editView.lunchNames[k3]);
				for (int l3 = 0; l3 < list3.size(); l3++)
					for (int i4 = 0; i4 < editView.selectedItems.size(); i4++)
						if (((String) list3.get(l3)).equals(editView.selectedItems.get(i4))) {
							list3.remove(editView.selectedItems.get(i4));
							l3--;
							break;
						}

				editView.lunchNames = new String[list3.size()];
				for (int j4 = 0; j4 < list3.size(); j4++)
					editView.lunchNames[j4] = (String) list3.get(j4);
				LinkedList linkedlist3 = new LinkedList();
				for (int k4 = 0; k4 < editView.lunchNames.length; k4++) {
					HashMap hashmap3 = new HashMap();
					hashmap3.put("item_tv", editView.lunchNames[k4]);
					hashmap3.put("item_cb", Boolean.valueOf(false));
					linkedlist3.add(hashmap3);
				}
				CheckableAdapter checkableadapter3 = new CheckableAdapter(
						editView, linkedlist3, new String[] {
								"item_tv", "item_cb" }, new int[] {
								R.id.tv_poiname, R.id.cb_state });
				editView.poiListView.setAdapter(checkableadapter3);
				editView.selectedItems.clear();
				editView.poiListView.setOnItemClickListener(new Category4ItemClickListener(this));
				return;
			}
			
		// Same steps as case 1 on dinnerNames, ending with Category5ItemClickListener bound to the
		// rebuilt rows.
		case 5:
			{
				List<String> list4 = new LinkedList<String>();
				list4.clear();
				for (int l4 = 0; l4 < editView.dinnerNames.length; l4++)
					list4.add(editView.dinnerNames[l4]);
				for (int i5 = 0; i5 < list4.size(); i5++)
					for (int j5 = 0; j5 < editView.selectedItems.size(); j5++)
						if (((String) list4.get(i5)).equals(editView.selectedItems.get(j5))) {
							list4.remove(editView.selectedItems.get(j5));
							i5--;
							break;
						}

				editView.dinnerNames = new String[list4.size()];
				for (int k5 = 0; k5 < list4.size(); k5++)
					editView.dinnerNames[k5] = (String) list4.get(k5);

				LinkedList linkedlist4 = new LinkedList();
				for (int l5 = 0; l5 < editView.dinnerNames.length; l5++) {
					HashMap hashmap4 = new HashMap();
					hashmap4.put("item_tv", editView.dinnerNames[l5]);
					hashmap4.put("item_cb", Boolean.valueOf(false));
					linkedlist4.add(hashmap4);

				}
				CheckableAdapter checkableadapter4 = new CheckableAdapter(
						editView, linkedlist4, new String[] {
								"item_tv", "item_cb" }, new int[] {
								R.id.tv_poiname, R.id.cb_state });
				editView.poiListView.setAdapter(checkableadapter4);

				editView.selectedItems.clear();
				editView.poiListView.setOnItemClickListener(new Category5ItemClickListener(this));
				return;
			}
		// Same steps as case 1 on lodgingNames, ending with Category6ItemClickListener bound to
		// the rebuilt rows.
		case 6:
			{
				List<String> list5 = new LinkedList<String>();
				list5.clear();
				for (int i6 = 0; i6 < editView.lodgingNames.length; i6++)
					list5.add(editView.lodgingNames[i6]);
				for (int j6 = 0; j6 < list5.size(); j6++)
					for (int k6 = 0; k6 < editView.selectedItems.size(); k6++)
						if (((String) list5.get(j6)).equals(editView.selectedItems.get(k6))) {
							list5.remove(editView.selectedItems.get(k6));
							j6--;
							break;
						}

				editView.lodgingNames = new String[list5.size()];
				for (int l6 = 0; l6 < list5.size(); l6++)
					editView.lodgingNames[l6] = (String) list5.get(l6);

				LinkedList linkedlist5 = new LinkedList();
				for (int i7 = 0; i7 < editView.lodgingNames.length; i7++) {
					HashMap hashmap5 = new HashMap();
					hashmap5.put("item_tv", editView.lodgingNames[i7]);
					hashmap5.put("item_cb", Boolean.valueOf(false));
					linkedlist5.add(hashmap5);

				}
				CheckableAdapter checkableadapter5 = new CheckableAdapter(
						editView, linkedlist5, new String[] {
								"item_tv", "item_cb" }, new int[] {
								R.id.tv_poiname, R.id.cb_state });
				editView.poiListView.setAdapter(checkableadapter5);
				editView.selectedItems.clear();
				editView.poiListView.setOnItemClickListener(new Category6ItemClickListener(this));
				return;
			}
			
		// Tab 7 has no names array here, so the click leaves the list, the adapter and the
		// selection unchanged.
		case 7:
			break;

		}
	}
	
}
