/*
 * Overlay of POI markers whose popup shows the tapped item's name, address, phone and distance.
 * onTap records the tapped index, getLayoutParam anchors the popup at that item, and getPopupView
 * fills the popup and wires a tap on it to PoiNavClickListener, which opens navigation to that
 * item. The list passed in is shared with the superclass and read by index, so selectedIndex must
 * stay within its size.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.PoiOverlay;

import java.util.List;

import dorvilia.myactivity.R;

public class MyPoiOverlay extends PoiOverlay {
	private List items;//内容
	private LayoutInflater inflater;//布局填充器
	private Drawable popupBackground;//弹出 View 背景资源

	private int markerHeight;//标注图标的高度
	/**
	 * Index into items of the last tapped marker; it starts at 0, so before any tap the popup
	 * anchors on the first item.
	 */
	private int selectedIndex = 0;//当前选中的插针
	
	Context context;

	public MyPoiOverlay(Context context, Drawable marker, List items) {
		super(marker, items);
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		// The marker's intrinsic height is read once here and later used as the popup's upward
		// offset.
		this.markerHeight = marker.getIntrinsicHeight();//获取标注图标的高度
	}
	@Override
	protected MapView.LayoutParams getLayoutParam(int index) {
		// Ignores index and anchors at items[selectedIndex]. The -markerHeight offset with
		// bottom gravity puts the popup's bottom at the marker's top, e.g. 40 px up.
		return new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, ((PoiItem) items.get(selectedIndex)).getPoint(), 0, -markerHeight,
				 Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}
	@Override
	public void addToMap(MapView mapView) {
		super.addToMap(mapView);
	}
	@Override
	protected Drawable getPopupBackground() {
		// The background drawable is fetched from resources again on every call.
		popupBackground = context.getResources().getDrawable(R.drawable.tip_pointer_button);
		return popupBackground;
	}
	@Override
	protected Drawable getPopupMarker(PoiItem item) {
		return super.getPopupMarker(item);
	}
	@Override
	protected View getPopupView(PoiItem item) {
		// A new popup view is inflated for every call and is not reused.
		View popupView = inflater.inflate(R.layout.popup, null);
		TextView poiname = (TextView) popupView.findViewById(R.id.PoiName);
		TextView poiadd = (TextView) popupView.findViewById(R.id.PoiAddress);
		TextView poitel = (TextView) popupView.findViewById(R.id.PoiTel);
		TextView poidis = (TextView) popupView.findViewById(R.id.PoiDistance);
		
		poiname.setText(item.getTitle());//名称
		
		String address = item.getSnippet();
		// An empty or null snippet is shown as a fixed fallback text instead of a blank address.
		poiadd.setText("地址："+(address == null || address.length() == 0 ? "中国" : address));//地址
		
		String tel = item.getTel();
		// An empty or null phone is shown as the literal text null.
		poitel.setText("电话：" + (tel == null || tel.length() == 0 ?"null":tel));//电话
		
		// getDistance is printed as it is, followed by a metres unit label.
		poidis.setText("相隔：" + String.valueOf(item.getDistance())+"米");//距离
		
		LinearLayout popupLayout = (LinearLayout)popupView.findViewById(R.id.LinearLayoutPopup);
		// A tap anywhere in the popup layout starts navigation to this item.
		popupLayout.setOnClickListener(new PoiNavClickListener(this, item));
		return popupView;
	}
	@Override
	protected boolean onTap(int i) {
		// The index is stored before super.onTap runs, so getLayoutParam, which reads it, anchors
		// on the tapped marker.
		selectedIndex = i;
		return super.onTap(i);
	}
}
