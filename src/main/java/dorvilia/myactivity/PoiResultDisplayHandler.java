/*
 * Turns a finished POI search into map output on the handler's thread. Code 1000 shows page 1 of
 * activity.poiResult as a fresh overlay, and code 1001 reports a failed search. It acts only while
 * isNearbyMode and isAutoCenter are both true, the flags that the search listeners and
 * PoiSearchRunnable set.
 */
package dorvilia.myactivity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.sydedex.mapapi.core.SydeDexException;

import java.util.List;

import app.spotmap.myclass.MyPoiOverlay;

final class PoiResultDisplayHandler extends Handler {
    final Search4spot activity;

	PoiResultDisplayHandler(Search4spot activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Clearing isAutoCenter first means the body runs at most once per message; if either flag
        // is false, the message is dropped.
        while(activity.isNearbyMode&&activity.isAutoCenter){
            activity.isAutoCenter=false;
            if(msg.what == 1000){
                activity.searchingDialog.dismiss();
                try {
                    if(activity.poiResult!=null){//获取第一页POI信息
                        List poiItems = activity.poiResult.getPage(1);
                        if(poiItems!=null&&poiItems.size()>0){
                            activity.mapController.setZoom(12);
                            // The previous overlay is taken off the map first, so only the newest
                            // results remain.
                            if(activity.poiOverlay!=null)
                                activity.poiOverlay.removeFromMap();
                            Drawable drawable = activity.getResources().getDrawable(R.drawable.poi_blue);
                            activity.poiOverlay = new MyPoiOverlay(
                                    activity, drawable, poiItems);
                            activity.poiOverlay.addToMap(activity.mapView);
                            // Opens the popup of the first result right away.
                            activity.poiOverlay.showPopupWindow(0);
                        }
                        else
                            activity.showToast("无相关结果！请更改关键字！");
                    }else{
                        activity.showToast("无相关结果！请更改关键字！");
                    }
                } catch (SydeDexException e) {
                    // A failure while fetching the page is shown as a network-connection error.
                    activity.showToast("网络连接错误！");
                }
            }
            else if(msg.what == 1001){
                activity.searchingDialog.dismiss();
                activity.showToast("搜索失败,请检查网络连接！");
            }
        }
    }
}
