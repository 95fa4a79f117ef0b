/*
 * Dialog that shows a titled grid of icon-and-label menu entries built from two parallel arrays,
 * using the mymenu layout. The constructor sets the layout, adjusts the window, fills the grid
 * through buildAdapter and registers the dialog as the grid's item listener. A tapped cell's index
 * goes to the IndexCallback and the dialog then closes; a touch outside it also closes it.
 */
package app.spotmap.myclass;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import dorvilia.myactivity.MainActivity;
import dorvilia.myactivity.R;

/**
 * 自定义Menu
 */
public final class MyMenuDialog extends Dialog implements AdapterView.OnItemClickListener {
	private GridView gridView;
	private Context context;
	private IndexCallback listener; // 回调

	public MyMenuDialog(Context context, String[] stringIds, int[] iconIds, IndexCallback listener, String title) {
		super(context, R.style.dialog_fullscreen);
		// The layout has to be in place before the findViewById lookups below, which search inside
		// it.
		setContentView(R.layout.mymenu);
		this.context = context;
		this.listener = listener;
		
		Window window = getWindow();//获取对话框当前的参数值
		WindowManager.LayoutParams params = window.getAttributes(); 
		params.alpha = 1.0f;
		params.gravity = Gravity.CENTER_VERTICAL;
		window.setAttributes(params);

		this.gridView = (GridView) findViewById(R.id.GridView_toolbar);
		this.gridView.setAdapter(buildAdapter(stringIds, iconIds));
		this.gridView.setOnItemClickListener(this);
		
		TextView tv = (TextView) findViewById(R.id.tv_title);
		tv.setText(title);
		tv.setTextSize(MainActivity.textBaseSize);
		
		View view = findViewById(R.id.mainlayout);
		view.getBackground().setAlpha(0);
		view.setBackgroundResource(R.drawable.tool_box_bkg_wood);//设置menu的背景
		
		//点击外面区域是否关闭该 Dialog
		this.setCanceledOnTouchOutside(true);
		
	}

	/**
	 * Each label is paired with the icon at the same index, so iconIds must be at least as long as
	 * stringIds or an ArrayIndexOutOfBoundsException is thrown; surplus icons are ignored.
	 */
	private SimpleAdapter buildAdapter(String[] stringIds, int[] iconIds) {
		List<Map<String, Object>> items = new LinkedList<Map<String, Object>>();
		
		for (int i = 0; i < stringIds.length; i++) {
			Map<String, Object> itemMap = new HashMap<String, Object>();
			itemMap.put("itemImage", iconIds[i]);
			itemMap.put("itemText", stringIds[i]);
			items.add(itemMap);
		}
		
		// The key array order matches the view id array, so itemImage is bound to item_image and
		// itemText to item_text.
		SimpleAdapter simpleAdapter = new SimpleAdapter(context, items, R.layout.item_menu,
				new String[] { "itemImage", "itemText" },
				new int[] { R.id.item_image, R.id.item_text });
		return simpleAdapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The index follows the array order, e.g. the first cell reports 0 for stringIds[0]; the
		// listener is called before dismiss.
		listener.onIndexSelected(position);
		this.dismiss();
	}
}
