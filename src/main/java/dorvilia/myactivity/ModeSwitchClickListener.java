/*
 * Handles the click that switches the trip edit screen's current tab into delete mode. It restyles
 * the add and delete buttons, rebuilds that tab's list and points the list's item clicks at the
 * matching row listener. All state lives in the shared Trip_editview, reached through outer.
 * currentTab picks the branch, and selectedItems carries the names chosen before the click.
 * selectedItems is emptied afterwards, so the newly installed row listener starts a fresh
 * selection. The six branches run the same steps on different arrays and candidate lists.
 */
package dorvilia.myactivity;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.spotmap.myclass.CheckableAdapter;
import app.spotmap.myclass.PoiData;
import app.spotmap.myclass.RouteData;

/**
 * Puts the current tab into delete mode. It merges the pending selection into that tab's name
 * array, drops the candidates of those names from the tab's candidate list (morningSpots etc.),
 * rebuilds the list with every box unchecked and installs that tab's item listener. Tabs 1
 * to 6 use morningNames, afternoonNames, eveningNames, lunchNames, dinnerNames and lodgingNames.
 * Any other tab value does nothing.
 */
final class ModeSwitchClickListener implements OnClickListener {

	/**
	 * Screen whose fields every branch reads and replaces. The row listeners reach the same screen
	 * through this field as outer.outer.
	 */
	final Trip_editview outer;

	ModeSwitchClickListener( Trip_editview outer ) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View v) {
		// currentTab selects which names array, candidate list and row listener class the branch
		// uses.
		switch (this.outer.currentTab) {
		case 1: {
			// Green marks delete as active and gray marks add as inactive. The text colours set a
			// few lines below follow the same pairing.
			this.outer.deleteButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.green));
			this.outer.addButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.gray));
			// Every branch sets defaultTab to 1, whichever tab is current.
			this.outer.defaultTab = 1;

			// Only the delete-operation button stays visible while this mode is on.
			this.outer.operateAddButton.setVisibility(View.GONE);
			this.outer.operateDeleteButton.setVisibility(View.VISIBLE);

			this.outer.addButton.setTextColor(Color.BLACK);
			this.outer.deleteButton.setTextColor(Color.WHITE);

			// 添加当前列表至已选择列表
			List<String> newlist = new LinkedList<String>();
			newlist.clear();
			// The merge starts from the tab's current names, so existing entries keep their order
			// and positions and new names are appended after them.
			for (int i = 0; i < this.outer.morningNames.length; i++) {
				newlist.add(this.outer.morningNames[i]);
			}
			// flag is the product of indexOf for one selected name against each name gathered so
			// far. It becomes zero when some entry starts with that name, an equal entry included.
			int flag = 1;
			// Names appended in earlier rounds are part of newlist, so a name that appears twice
			// in selectedItems is appended only once.
			for (int i = 0; i < this.outer.selectedItems.size(); i++) {
				// flag is reset for each selected name so one name's result does not carry over to
				// the next.
				flag = 1;
				for (int j = 0; j < newlist.size(); j++) {
					// Example with names Park and Museum. Selecting Zoo gives -1 times -1 = 1, so
					// Zoo is appended. Selecting Park gives 0 from the first entry, so the product
					// stays 0 and Park is not added again.
					flag = flag
							* (newlist.get(j).indexOf(
									this.outer.selectedItems.get(i)));
				}
				// With an empty newlist the inner loop never runs and flag stays 1, so the name is
				// appended.
				if (flag != 0) {
					newlist.add(this.outer.selectedItems.get(i));
				}
			}
			// The array is replaced, not resized. The row listener installed at the end indexes
			// this new array by row position.
			this.outer.morningNames = new String[newlist.size()];
			for (int n = 0; n < newlist.size(); n++) {
				this.outer.morningNames[n] = newlist.get(n);
			}

			// 删除新列表源中的数据
			for (int i = 0; i < this.outer.morningSpots.size(); i++) {
				// Candidates are matched against each selected name by exact string equality.
				for (int j = 0; j < this.outer.selectedItems.size(); j++) {
					if (((RouteData) this.outer.morningSpots.get(i)).getName()
							.equals(this.outer.selectedItems.get(j))) {
						// remove(i--) drops the element at i and steps i back, so the loop's i++
						// lands on the element that shifted into slot i and no element is skipped.
						// Example: removing index 2 of five leaves four, and the next pass checks
						// the new index 2.
						this.outer.morningSpots
								.remove(i--);
						// The break is required. After i-- the next comparison would read a
						// different element, and when i is -1 get would be called out of range.
						break;
					}
				}
			}

			// 刷新列表
			// 1、生成数据
			List<Map<String, Object>> listItems = new LinkedList<Map<String, Object>>();
			// One map is built per name, in names order, so row n of the adapter shows names[n].
			// The row listener relies on this when it reads names[position].
			for (int i = 0; i < this.outer.morningNames.length; i++) {
				Map<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("item_tv", this.outer.morningNames[i]);
				// Every row starts unchecked, which matches the selectedItems cleared just below,
				// so checkbox state and selection agree.
				listItem.put("item_cb", false);
				listItems.add(listItem);
			}
			// 2、准备Adpter
			CheckableAdapter mAdapter = new CheckableAdapter(this.outer, listItems,
					new String[] { "item_tv", "item_cb" }, new int[] {
							R.id.tv_poiname, R.id.cb_state });
			// 3、准备展示
			this.outer.poiListView.setAdapter(mAdapter);

			// 重置选择
			this.outer.selectedItems.clear();
			// selectedItems is cleared only after the merge and the removal above have used it.
			// The listener installed here refills it from taps on this tab's rows.
			this.outer.poiListView
					.setOnItemClickListener(new FirstListItemClickListener(this));
			break;
		}

		// Same steps as tab 1, applied to afternoonNames and afternoonSpots, ending with
		// SecondListItemClickListener.
		case 2: {
			this.outer.deleteButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.green));
			this.outer.addButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.gray));
			this.outer.defaultTab = 1;

			this.outer.operateAddButton.setVisibility(View.GONE);
			this.outer.operateDeleteButton.setVisibility(View.VISIBLE);

			this.outer.addButton.setTextColor(Color.BLACK);
			this.outer.deleteButton.setTextColor(Color.WHITE);

			// 添加当前列表至已选择列表
			List<String> newlist = new LinkedList<String>();
			newlist.clear();
			for (int i = 0; i < this.outer.afternoonNames.length; i++) {
				newlist.add(this.outer.afternoonNames[i]);
			}
			int flag = 1;
			for (int i = 0; i < this.outer.selectedItems.size(); i++) {
				flag = 1;
				for (int j = 0; j < newlist.size(); j++) {
					flag = flag
							* (newlist.get(j).indexOf(
									this.outer.selectedItems.get(i)));
				}
				if (flag != 0) {
					newlist.add(this.outer.selectedItems.get(i));
				}
			}
			this.outer.afternoonNames = new String[newlist.size()];
			for (int n = 0; n < newlist.size(); n++) {
				this.outer.afternoonNames[n] = newlist.get(n);
			}

			// 删除新列表源中的数据
			for (int i = 0; i < this.outer.afternoonSpots.size(); i++) {
				for (int j = 0; j < this.outer.selectedItems.size(); j++) {
					// Tabs 1 to 3 hold RouteData candidates, read through getName(). A different
					// element type in the list would fail this cast with ClassCastException.
					if (((RouteData) this.outer.afternoonSpots.get(i)).getName()
							.equals(this.outer.selectedItems.get(j))) {
						this.outer.afternoonSpots
								.remove(i--);
						break;
					}
				}
			}

			// 刷新列表
			// 1、生成数据
			List<Map<String, Object>> listItems = new LinkedList<Map<String, Object>>();
			for (int i = 0; i < this.outer.afternoonNames.length; i++) {
				Map<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("item_tv", this.outer.afternoonNames[i]);
				listItem.put("item_cb", false);
				listItems.add(listItem);
			}
			// 2、准备Adpter
			CheckableAdapter mAdapter = new CheckableAdapter(this.outer, listItems,
					new String[] { "item_tv", "item_cb" }, new int[] {
							R.id.tv_poiname, R.id.cb_state });
			// 3、准备展示
			this.outer.poiListView.setAdapter(mAdapter);

			// 重置选择
			this.outer.selectedItems.clear();
			this.outer.poiListView
					.setOnItemClickListener(new SecondListItemClickListener(this));
			break;
		}

		// Tab 3 works on eveningNames and eveningSpots and installs ThirdListItemClickListener.
		case 3: {
			this.outer.deleteButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.green));
			this.outer.addButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.gray));
			this.outer.defaultTab = 1;

			this.outer.operateAddButton.setVisibility(View.GONE);
			this.outer.operateDeleteButton.setVisibility(View.VISIBLE);

			this.outer.addButton.setTextColor(Color.BLACK);
			this.outer.deleteButton.setTextColor(Color.WHITE);

			// 添加当前列表至已选择列表
			List<String> newlist = new LinkedList<String>();
			newlist.clear();
			for (int i = 0; i < this.outer.eveningNames.length; i++) {
				newlist.add(this.outer.eveningNames[i]);
			}
			int flag = 1;
			for (int i = 0; i < this.outer.selectedItems.size(); i++) {
				flag = 1;
				for (int j = 0; j < newlist.size(); j++) {
					flag = flag
							* (newlist.get(j).indexOf(
									this.outer.selectedItems.get(i)));
				}
				if (flag != 0) {
					newlist.add(this.outer.selectedItems.get(i));
				}
			}
			this.outer.eveningNames = new String[newlist.size()];
			for (int n = 0; n < newlist.size(); n++) {
				this.outer.eveningNames[n] = newlist.get(n);
			}

			// 删除新列表源中的数据
			for (int i = 0; i < this.outer.eveningSpots.size(); i++) {
				for (int j = 0; j < this.outer.selectedItems.size(); j++) {
					if (((RouteData) this.outer.eveningSpots.get(i)).getName()
							.equals(this.outer.selectedItems.get(j))) {
						this.outer.eveningSpots
								.remove(i--);
						break;
					}
				}
			}

			// 刷新列表
			// 1、生成数据
			List<Map<String, Object>> listItems = new LinkedList<Map<String, Object>>();
			for (int i = 0; i < this.outer.eveningNames.length; i++) {
				Map<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("item_tv", this.outer.eveningNames[i]);
				listItem.put("item_cb", false);
				listItems.add(listItem);
			}
			// 2、准备Adpter
			CheckableAdapter mAdapter = new CheckableAdapter(this.outer, listItems,
					new String[] { "item_tv", "item_cb" }, new int[] {
							R.id.tv_poiname, R.id.cb_state });
			// 3、准备展示
			this.outer.poiListView.setAdapter(mAdapter);

			// 重置选择
			this.outer.selectedItems.clear();
			this.outer.poiListView
					.setOnItemClickListener(new ThirdListItemClickListener(this));
			break;
		}

		// Tab 4 works on lunchNames and lunchSpots and installs FourthListItemClickListener.
		case 4: {
			this.outer.deleteButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.green));
			this.outer.addButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.gray));
			this.outer.defaultTab = 1;

			this.outer.operateAddButton.setVisibility(View.GONE);
			this.outer.operateDeleteButton.setVisibility(View.VISIBLE);

			this.outer.addButton.setTextColor(Color.BLACK);
			this.outer.deleteButton.setTextColor(Color.WHITE);

			// 添加当前列表至已选择列表
			List<String> newlist = new LinkedList<String>();
			newlist.clear();
			for (int i = 0; i < this.outer.lunchNames.length; i++) {
				newlist.add(this.outer.lunchNames[i]);
			}
			int flag = 1;
			for (int i = 0; i < this.outer.selectedItems.size(); i++) {
				flag = 1;
				for (int j = 0; j < newlist.size(); j++) {
					flag = flag
							* (newlist.get(j).indexOf(
									this.outer.selectedItems.get(i)));
				}
				if (flag != 0) {
					newlist.add(this.outer.selectedItems.get(i));
				}
			}
			this.outer.lunchNames = new String[newlist.size()];
			for (int n = 0; n < newlist.size(); n++) {
				this.outer.lunchNames[n] = newlist.get(n);
			}

			// 删除新列表源中的数据
			for (int i = 0; i < this.outer.lunchSpots.size(); i++) {
				for (int j = 0; j < this.outer.selectedItems.size(); j++) {
					// From tab 4 on, candidates are cast to PoiData and matched on its name field
					// instead of RouteData.getName().
					if (((PoiData) this.outer.lunchSpots.get(i)).name
							.equals(this.outer.selectedItems.get(j))) {
						this.outer.lunchSpots
								.remove(i--);
						break;
					}
				}
			}

			// 刷新列表
			// 1、生成数据
			List<Map<String, Object>> listItems = new LinkedList<Map<String, Object>>();
			for (int i = 0; i < this.outer.lunchNames.length; i++) {
				Map<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("item_tv", this.outer.lunchNames[i]);
				listItem.put("item_cb", false);
				listItems.add(listItem);
			}
			// 2、准备Adpter
			CheckableAdapter mAdapter = new CheckableAdapter(this.outer, listItems,
					new String[] { "item_tv", "item_cb" }, new int[] {
							R.id.tv_poiname, R.id.cb_state });
			// 3、准备展示
			this.outer.poiListView.setAdapter(mAdapter);

			// 重置选择
			this.outer.selectedItems.clear();
			this.outer.poiListView
					.setOnItemClickListener(new FourthListItemClickListener(this));
			break;
		}

		// Tab 5 repeats the steps for dinnerNames and dinnerSpots with FifthListItemClickListener.
		case 5: {
			this.outer.deleteButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.green));
			this.outer.addButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.gray));
			this.outer.defaultTab = 1;

			this.outer.operateAddButton.setVisibility(View.GONE);
			this.outer.operateDeleteButton.setVisibility(View.VISIBLE);

			this.outer.addButton.setTextColor(Color.BLACK);
			this.outer.deleteButton.setTextColor(Color.WHITE);

			// 添加当前列表至已选择列表
			List<String> newlist = new LinkedList<String>();
			newlist.clear();
			for (int i = 0; i < this.outer.dinnerNames.length; i++) {
				newlist.add(this.outer.dinnerNames[i]);
			}
			int flag = 1;
			for (int i = 0; i < this.outer.selectedItems.size(); i++) {
				flag = 1;
				for (int j = 0; j < newlist.size(); j++) {
					flag = flag
							* (newlist.get(j).indexOf(
									this.outer.selectedItems.get(i)));
				}
				if (flag != 0) {
					newlist.add(this.outer.selectedItems.get(i));
				}
			}
			this.outer.dinnerNames = new String[newlist.size()];
			for (int n = 0; n < newlist.size(); n++) {
				this.outer.dinnerNames[n] = newlist.get(n);
			}

			// 删除新列表源中的数据
			for (int i = 0; i < this.outer.dinnerSpots.size(); i++) {
				for (int j = 0; j < this.outer.selectedItems.size(); j++) {
					if (((PoiData) this.outer.dinnerSpots.get(i)).name
							.equals(this.outer.selectedItems.get(j))) {
						this.outer.dinnerSpots
								.remove(i--);
						break;
					}
				}
			}

			// 刷新列表
			// 1、生成数据
			List<Map<String, Object>> listItems = new LinkedList<Map<String, Object>>();
			for (int i = 0; i < this.outer.dinnerNames.length; i++) {
				Map<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("item_tv", this.outer.dinnerNames[i]);
				listItem.put("item_cb", false);
				listItems.add(listItem);
			}
			// 2、准备Adpter
			CheckableAdapter mAdapter = new CheckableAdapter(this.outer, listItems,
					new String[] { "item_tv", "item_cb" }, new int[] {
							R.id.tv_poiname, R.id.cb_state });
			// 3、准备展示
			this.outer.poiListView.setAdapter(mAdapter);

			// 重置选择
			this.outer.selectedItems.clear();
			this.outer.poiListView
					.setOnItemClickListener(new FifthListItemClickListener(this));
			break;

		}

		// Tab 6 repeats them for lodgingNames and lodgingSpots with SixthListItemClickListener.
		case 6: {
			this.outer.deleteButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.green));
			this.outer.addButton.setBackgroundDrawable(this.outer
					.getResources().getDrawable(R.drawable.gray));
			this.outer.defaultTab = 1;

			this.outer.operateAddButton.setVisibility(View.GONE);
			this.outer.operateDeleteButton.setVisibility(View.VISIBLE);

			this.outer.addButton.setTextColor(Color.BLACK);
			this.outer.deleteButton.setTextColor(Color.WHITE);

			// 添加当前列表至已选择列表
			List<String> newlist = new LinkedList<String>();
			newlist.clear();
			for (int i = 0; i < this.outer.lodgingNames.length; i++) {
				newlist.add(this.outer.lodgingNames[i]);
			}
			int flag = 1;
			for (int i = 0; i < this.outer.selectedItems.size(); i++) {
				flag = 1;
				for (int j = 0; j < newlist.size(); j++) {
					flag = flag
							* (newlist.get(j).indexOf(
									this.outer.selectedItems.get(i)));
				}
				if (flag != 0) {
					newlist.add(this.outer.selectedItems.get(i));
				}
			}
			this.outer.lodgingNames = new String[newlist.size()];
			for (int n = 0; n < newlist.size(); n++) {
				this.outer.lodgingNames[n] = newlist.get(n);
			}

			// 删除新列表源中的数据
			for (int i = 0; i < this.outer.lodgingSpots.size(); i++) {
				for (int j = 0; j < this.outer.selectedItems.size(); j++) {
					// As in tabs 4 and 5, lodging candidates must be PoiData. The same remove(i--)
					// and break pattern keeps the scan from skipping an element or going out of
					// range.
					if (((PoiData) this.outer.lodgingSpots.get(i)).name
							.equals(this.outer.selectedItems.get(j))) {
						this.outer.lodgingSpots
								.remove(i--);
						break;
					}
				}
			}

			// 刷新列表
			// 1、生成数据
			List<Map<String, Object>> listItems = new LinkedList<Map<String, Object>>();
			for (int i = 0; i < this.outer.lodgingNames.length; i++) {
				Map<String, Object> listItem = new HashMap<String, Object>();
				listItem.put("item_tv", this.outer.lodgingNames[i]);
				listItem.put("item_cb", false);
				listItems.add(listItem);
			}
			// 2、准备Adpter
			CheckableAdapter mAdapter = new CheckableAdapter(this.outer, listItems,
					new String[] { "item_tv", "item_cb" }, new int[] {
							R.id.tv_poiname, R.id.cb_state });
			// 3、准备展示
			this.outer.poiListView.setAdapter(mAdapter);

			// 重置选择
			this.outer.selectedItems.clear();
			// The listener is installed last, after the adapter and the cleared selection are in
			// place, so the first tap on the rebuilt list indexes the new lodgingNames array.
			this.outer.poiListView
					.setOnItemClickListener(new SixthListItemClickListener(this));
			break;
		}
		}
	}
}
