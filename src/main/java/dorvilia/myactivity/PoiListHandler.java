/*
 * Turns a POI search reply on Search4spot into LineRecord entries in poiList and draws them as one
 * blue-marker PoiListOverlay, replacing any earlier overlay. The reply is JSON text that the
 * activity keeps in keyword, and only messages with what 1 start the work.
 */
package dorvilia.myactivity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import app.spotmap.myclass.LineRecord;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//位置结果显示（搜索附件建议建筑）
final class PoiListHandler extends Handler {
        final Search4spot activity;

        PoiListHandler(Search4spot activity) {
            this.activity = activity;
        }

        @Override
        public final void handleMessage(Message msg) {
				int what = msg.what;
				try {
					// Only what == 1 with a "message" of "ok" changes anything; every other
					// message is ignored.
					if(what==1) {
						// activity.keyword must hold JSON text with "message" and "poilist"; bad
						// JSON or a missing key falls into the catch and leaves the map unchanged.
						JSONObject json = new JSONObject(activity.keyword);
						String result = json.getString("message");
						if(result.equals("ok")) {
							// The list is replaced rather than appended to, so an empty poilist
							// clears the old entries.
							activity.poiList = new LinkedList();
							JSONArray poilist = json.getJSONArray("poilist");
							// Every entry needs all seven keys. A missing key throws midway,
							// leaving poiList partly filled while the map keeps the old overlay,
							// which still holds the previous list object.
							for(int i=0; i<poilist.length(); i++){
								JSONObject object = (JSONObject)poilist.opt(i);
								LineRecord thisStation = new LineRecord();
								thisStation.setName(object.getString("name"));
								// LineRecord fields are reused for POI data: code holds timestamp,
								// type and startName hold x and y, and endName and remark hold the
								// two distances.
								thisStation.setCode(object.getString("timestamp"));
								thisStation.setType(object.getString("x"));
								thisStation.setStartName(object.getString("y"));
								thisStation.setEndName(object.getString("drivedistance"));
								thisStation.setRemark(object.getString("distance"));
								activity.poiList.add(thisStation);
							}
							// bm is read only for its size, which setBounds uses on the blue
							// marker.
							Bitmap bm = ((BitmapDrawable)activity.getResources().getDrawable(R.drawable.poi_blue)).getBitmap();
		        			Drawable marker = activity.getResources().getDrawable(R.drawable.poi_blue);
		        			// Left and top come from half of bm's height and width, and right and
		        			// bottom from the marker's intrinsic size; for example, 32 by 32 gives
		        			// (16, 16, 32, 32).
		        			marker.setBounds(bm.getHeight()/2, bm.getWidth()/2, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		        			// The previous overlay is removed first so that repeated results do
		        			// not stack overlays on the map.
		        			if(activity.poiListOverlay != null && activity.mapView.getOverlays().contains(activity.poiListOverlay)){
		        				activity.mapView.getOverlays().remove(activity.poiListOverlay);
		        			}
							// The overlay receives the list object itself, and its constructor
							// parses each x and y with Double.valueOf, so both must be numeric
							// strings.
							activity.poiListOverlay = new PoiListOverlay(marker, activity, activity.poiList);
		        			activity.mapView.getOverlays().add(activity.poiListOverlay);
							return;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
        }
    }
