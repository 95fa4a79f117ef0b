/*
 * Runs one POI search and reports the result to Search4spot. The search type picks a category
 * filter, the query is bounded by searchRadius around the user's location when one is known, and
 * 20 results are requested. The result goes into activity.poiResult, and message 1000 (found) or
 * 1001 (null) is sent to detailHandler; isNearbyMode is then set so display can proceed.
 */
package dorvilia.myactivity;

import android.os.Message;

import com.sydedex.mapapi.core.SydeDexException;
import com.sydedex.mapapi.poisearch.PoiSearch;

final class PoiSearchRunnable implements Runnable {
    private final String keyword;
    /**
     * Category selector from 0 to 6, as passed by the search listeners.
     */
    private final int searchType;
    final Search4spot activity;

	PoiSearchRunnable(Search4spot activity, int type, String word) {
        this.activity = activity;
        searchType = type;
        keyword = word;
    }

    @Override
    public final void run() {
        // Nothing inside sets isSearchMode back to true, so clearing it here limits each run to
        // one search.
        while (activity.isSearchMode){
            activity.isSearchMode = false;
            PoiSearch poisearch = null;
            if(searchType == 0){
                poisearch = new PoiSearch(activity,
                        new PoiSearch.Query(keyword, "风景名胜|", "025"));
            }else if(searchType == 1){
                poisearch = new PoiSearch(activity,
                        new PoiSearch.Query(keyword, "购物服务|", "025"));
            }else if(searchType == 2){
                poisearch = new PoiSearch(activity,
                        new PoiSearch.Query(keyword, "餐饮服务|", "025"));
            }else if(searchType == 3){
                poisearch = new PoiSearch(activity,
                        new PoiSearch.Query(keyword, "住宿服务|", "025"));
            }else if(searchType == 4){
                // Types 4 and 6 send an empty category, so only the keyword narrows the query.
                poisearch = new PoiSearch(activity,
                        new PoiSearch.Query(keyword, "", "025"));
            }else if(searchType == 5){
                poisearch = new PoiSearch(activity,
                        new PoiSearch.Query(keyword, "体育休闲服务|", "025"));
            }else if(searchType == 6){
                poisearch = new PoiSearch(activity,
                        new PoiSearch.Query(keyword, "", "025"));
            }
            // With no known location no bound is set, and searchRadius is not used.
            if(activity.locationOverlay.getMyLocation()!=null)
                poisearch.setBound(new PoiSearch.SearchBound(activity.locationOverlay.getMyLocation(),
                        activity.searchRadius));
            // Asks for 20 results per page.
            poisearch.setPoiNumber(20);
            try {
                // If this throws, poiResult is cleared, so the failure message is sent below.
                activity.poiResult = poisearch.searchPOI();
            } catch (SydeDexException e) {
                e.printStackTrace();
                activity.poiResult = null;
            }
            if(activity.poiResult != null)
            {
                activity.detailHandler.sendMessage(Message.obtain(activity.detailHandler, 1000));
            }else{
                activity.detailHandler.sendMessage(Message.obtain(activity.detailHandler, 1001));
            }
            // Set after every search, successful or not, because the display handler requires it.
            activity.isNearbyMode = true;
        }
    }
}
