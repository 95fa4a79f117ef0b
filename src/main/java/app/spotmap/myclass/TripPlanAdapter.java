/*
 * Shows a trip plan as a list with one row per day, and each row lists that day's spots in six
 * slots: morning, lunch, afternoon, dinner, evening and lodging. The constructor that takes a
 * tourist id keeps mode 0, where each spot shows its planned time and recommended duration and the
 * row's edit button opens TripEditClickListener. The constructor that takes spotTimes sets mode 1,
 * which hides the edit button and shows the value stored for each spot's name. Both constructors
 * copy the days into the adapter's own list, and getView turns each TripDay into HTML text per
 * slot.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import dorvilia.myactivity.R;

public final class TripPlanAdapter extends BaseAdapter {
	/**
	 * These fields are package-visible so TripEditClickListener can read context, items,
	 * touristId, trip and dayListHolder when it builds its Bundle.
	 */
	Context context;
	List items;
	int touristId = 0;
	TripItem trip;
	ListHolder dayListHolder;
	
	/* 是gps实时计算到达时间还是排程员推荐时间 */
	private int mode = 0;
	
	/**
	 * getView derives its sizes from this base: 18 for the day button and 14 for every other text
	 * view.
	 */
	private int textSize=20;
	
	private LayoutInflater inflater;
	
	/**
	 * Keyed by spot name, with values read as Strings; only the mode 1 constructor sets it.
	 */
	private Map spotTimes;
	
	/**
	 * initData must run before setItems, because setItems clears and fills the list that initData
	 * creates. trip and dayListHolder are assigned afterwards, so the objects passed in replace
	 * the defaults.
	 */
	public TripPlanAdapter(Context context, List items, int touristId,TripItem trip,ListHolder dayListHolder) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.touristId = touristId;
		initData();
		setItems(items);
		this.trip=trip;
		this.dayListHolder=dayListHolder;
	}
	
	/**
	 * Sets mode to 1, which getView treats like any nonzero value. touristId stays 0, and trip and
	 * dayListHolder keep the empty objects from initData.
	 */
	public TripPlanAdapter(Context context, List items, Map spotTimes) {
		this.context = context;
		mode = 1;
		this.spotTimes = spotTimes;
		this.inflater = LayoutInflater.from(context);
		initData();
		setItems(items);
	}
	
	/**
	 * Creates an empty LinkedList plus a fresh TripItem and ListHolder; only the first constructor
	 * replaces the last two.
	 */
	private void initData(){
		items=new LinkedList();
		trip=new TripItem();
		dayListHolder=new ListHolder();
	}
	
	/**
	 * Copies the caller's days, so adding to or removing from the caller's list later does not
	 * change the rows. Each element is cast to TripDay, so any other type throws
	 * ClassCastException and stops construction.
	 */
	private void setItems(List list) {
		items.clear();
		for (int i = 0; i < list.size(); i++) {
			TripDay tripDay = (TripDay) list.get(i);
			items.add(tripDay);
		}
	}

	// number of days
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the TripDay at position; a position outside 0 to getCount()-1 throws from
		// LinkedList.get.
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TripPlanViewHolder holder;
		// if there's no existing view to reuse, inflate a new one and create a ViewHolder for it
		if (convertView == null) {
			holder = new TripPlanViewHolder(this);
			convertView = inflater.inflate(R.layout.listviewlayout_favorites_more, null);
			holder.dayButton=(Button)convertView.findViewById(R.id.btn_whichday);
			holder.morningTimeText=(TextView)convertView.findViewById(R.id.tv_shangwu1);
			holder.morningText=(TextView)convertView.findViewById(R.id.tv_shangwu2);
			holder.lunchTimeText=(TextView)convertView.findViewById(R.id.tv_wucan1);
			holder.lunchText=(TextView)convertView.findViewById(R.id.tv_wucan2);
			holder.afternoonTimeText=(TextView)convertView.findViewById(R.id.tv_xiawu1);
			holder.afternoonText=(TextView)convertView.findViewById(R.id.tv_xiawu2);
			holder.dinnerTimeText=(TextView)convertView.findViewById(R.id.tv_wancan1);
			holder.dinnerText=(TextView)convertView.findViewById(R.id.tv_wancan2);
			holder.eveningTimeText=(TextView)convertView.findViewById(R.id.tv_wanshang1);
			holder.eveningText=(TextView)convertView.findViewById(R.id.tv_wanshang2);
			holder.lodgingTimeText=(TextView)convertView.findViewById(R.id.tv_zhusu1);
			holder.lodgingText=(TextView)convertView.findViewById(R.id.tv_zhusu2);
			holder.editButton=(ViewGroup)convertView.findViewById(R.id.btn_edit);
			holder.dayPlanLayout=(ViewGroup)convertView.findViewById(R.id.ll_dayplan);
			// The holder is stored as the tag, so a recycled view gets its child views back
			// through getTag below without repeating the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (TripPlanViewHolder) convertView.getTag();
		}

		// set spots infomation
		holder.dayButton.setText("第" + String.valueOf(position+1) + "天");
		
		// Day labels count from 1, so position 0 reads 第1天. Any nonzero mode takes this branch,
		// where an empty slot gets an empty string instead of a placeholder. A spot missing from
		// spotTimes shows "null", because concatenating a null reference appends "null".
		if (mode != 0) {
			holder.editButton.setVisibility(View.GONE);
			//排程上午景点
			String temStr="";
			// Each spot becomes a numbered, enlarged name line, then the planned time and its
			// spotTimes value, with "<br/>" between spots but not after the last one. For
			// timeRange "08:30:00" the split keeps "08" and "30", giving "08:30"; a timeRange
			// without ":" throws ArrayIndexOutOfBoundsException.
			for (int j=0;j<((TripDay)items.get(position)).getMorningSpots().size();j++){
				temStr=temStr+"<font color=black><big>"+(j+1)+
					". "+((TripSpot)((TripDay)items.get(position)).getMorningSpots().get(j)).getSpotName()+
					"</big></font><br/>计划:"+((TripSpot)((TripDay)items.get(position)).getMorningSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getMorningSpots().get(j)).getTimeRange().split(":")[1]+
					"到 实达:"+(String)spotTimes.get(((TripSpot)((TripDay)items.get(position)).getMorningSpots().get(j)).getSpotName());
				if (j!=((TripDay)items.get(position)).getMorningSpots().size()-1){
					temStr=temStr+"<br/>";
				}
			}
			// Html.fromHtml turns the markup into styled text, so the font and big tags render
			// instead of showing literally.
			holder.morningText.setText(Html
					.fromHtml(temStr));
			//排程午餐景点
			temStr="";
			// Same construction for lunch: with two spots the text is the first entry, one
			// "<br/>", then the second entry.
			for (int j=0;j<((TripDay)items.get(position)).getLunchSpots().size();j++){
				temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getLunchSpots().get(j)).getSpotName()+
						"</big></font><br/>计划:"+((TripSpot)((TripDay)items.get(position)).getLunchSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getLunchSpots().get(j)).getTimeRange().split(":")[1]+
						"到 实达:"+(String)spotTimes.get(((TripSpot)((TripDay)items.get(position)).getLunchSpots().get(j)).getSpotName());
				if (j!=((TripDay)items.get(position)).getLunchSpots().size()-1){
					temStr=temStr+"<br/>";
				}
			}
			holder.lunchText.setText(Html.fromHtml(temStr));
			//排程下午景点
			temStr="";
			// Same construction for the afternoon spots.
			for (int j=0;j<((TripDay)items.get(position)).getAfternoonSpots().size();j++){
				temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getAfternoonSpots().get(j)).getSpotName()+
						"</big></font><br/>计划:"+((TripSpot)((TripDay)items.get(position)).getAfternoonSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getAfternoonSpots().get(j)).getTimeRange().split(":")[1]+
						"到 实达:"+(String)spotTimes.get(((TripSpot)((TripDay)items.get(position)).getAfternoonSpots().get(j)).getSpotName());
				if (j!=((TripDay)items.get(position)).getAfternoonSpots().size()-1){
					temStr=temStr+"<br/>";
				}
			}
			holder.afternoonText.setText(Html
					.fromHtml(temStr));
			//排程晚餐景点
			temStr="";
			// Same construction for the dinner spots.
			for (int j=0;j<((TripDay)items.get(position)).getDinnerSpots().size();j++){
				temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getDinnerSpots().get(j)).getSpotName()+
						"</big></font><br/>计划:"+((TripSpot)((TripDay)items.get(position)).getDinnerSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getDinnerSpots().get(j)).getTimeRange().split(":")[1]+
						"到 实达:"+(String)spotTimes.get(((TripSpot)((TripDay)items.get(position)).getDinnerSpots().get(j)).getSpotName());
				if (j!=((TripDay)items.get(position)).getDinnerSpots().size()-1){
					temStr=temStr+"<br/>";
				}
			}
			holder.dinnerText.setText(Html.fromHtml(temStr));
			//晚上
			temStr="";
			// Same construction for the evening spots.
			for (int j=0;j<((TripDay)items.get(position)).getEveningSpots().size();j++){
				temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getEveningSpots().get(j)).getSpotName()+
						"</big></font><br/>计划:"+((TripSpot)((TripDay)items.get(position)).getEveningSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getEveningSpots().get(j)).getTimeRange().split(":")[1]+
						"到 实达:"+(String)spotTimes.get(((TripSpot)((TripDay)items.get(position)).getEveningSpots().get(j)).getSpotName());
				if (j!=((TripDay)items.get(position)).getEveningSpots().size()-1){
					temStr=temStr+"<br/>";
				}
			}
			holder.eveningText.setText(Html
					.fromHtml(temStr));
			//住宿
			temStr="";
			// Same construction for the lodging spots; each slot's text is rebuilt from scratch,
			// so a recycled row keeps nothing from its previous day.
			for (int j=0;j<((TripDay)items.get(position)).getLodgingSpots().size();j++){
				temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getLodgingSpots().get(j)).getSpotName()+
						"</big></font><br/>计划:"+((TripSpot)((TripDay)items.get(position)).getLodgingSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getLodgingSpots().get(j)).getTimeRange().split(":")[1]+
						"到 实达:"+(String)spotTimes.get(((TripSpot)((TripDay)items.get(position)).getLodgingSpots().get(j)).getSpotName());
				if (j!=((TripDay)items.get(position)).getLodgingSpots().size()-1){
					temStr=temStr+"<br/>";
				}
			}
			holder.lodgingText.setText(Html
					.fromHtml(temStr));
			
		} else {
			//排程上午景点
			if (((TripDay)items.get(position)).getMorningSpots().size()!=0){
					// Mode 0 checks each slot before building text; an empty slot gets a fixed
					// placeholder instead of a blank view.
					String temStr="";
					for (int j=0;j<((TripDay)items.get(position)).getMorningSpots().size();j++){
						// Here the second line is the planned time followed by getDurationMinutes
						// and a minutes label. A duration of "90" appears as 90 before the label,
						// and a null duration appears as "null".
						temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getMorningSpots().get(j)).getSpotName()+
						"</big></font><br/>计划"+((TripSpot)((TripDay)items.get(position)).getMorningSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getMorningSpots().get(j)).getTimeRange().split(":")[1]+
						"到 推荐"+((TripSpot)((TripDay)items.get(position)).getMorningSpots().get(j)).getDurationMinutes()+"分钟";
						if (j!=((TripDay)items.get(position)).getMorningSpots().size()-1){
							temStr=temStr+"<br/>";
						}
					}
					holder.morningText.setText(Html.fromHtml(temStr));
			}else{
				holder.morningText.setText("未安排");			
			}
			
			//排程午餐景点
			if (((TripDay)items.get(position)).getLunchSpots().size()!=0){
					// Same construction and empty-slot placeholder for lunch.
					String temStr="";
					for (int j=0;j<((TripDay)items.get(position)).getLunchSpots().size();j++){
						temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getLunchSpots().get(j)).getSpotName()+
						"</big></font><br/>计划"+((TripSpot)((TripDay)items.get(position)).getLunchSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getLunchSpots().get(j)).getTimeRange().split(":")[1]+
						"到 推荐"+((TripSpot)((TripDay)items.get(position)).getLunchSpots().get(j)).getDurationMinutes()+"分钟";
						if (j!=((TripDay)items.get(position)).getLunchSpots().size()-1){
							temStr=temStr+"<br/>";
						}
					}
					holder.lunchText.setText(Html.fromHtml(temStr));
			}else{
				holder.lunchText.setText("未安排");
			}
			
			//排程下午景点
			if (((TripDay)items.get(position)).getAfternoonSpots().size()!=0){
					// Same construction and empty-slot placeholder for the afternoon.
					String temStr="";
					for (int j=0;j<((TripDay)items.get(position)).getAfternoonSpots().size();j++){
						temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getAfternoonSpots().get(j)).getSpotName()+
						"</big></font><br/>计划"+((TripSpot)((TripDay)items.get(position)).getAfternoonSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getAfternoonSpots().get(j)).getTimeRange().split(":")[1]+
						"到 推荐"+((TripSpot)((TripDay)items.get(position)).getAfternoonSpots().get(j)).getDurationMinutes()+"分钟";
						if (j!=((TripDay)items.get(position)).getAfternoonSpots().size()-1){
							temStr=temStr+"<br/>";
						}
					}
					holder.afternoonText.setText(Html.fromHtml(temStr));
			}else{
				holder.afternoonText.setText("未安排");
			}
			
			//排程晚餐景点
			if (((TripDay)items.get(position)).getDinnerSpots().size()!=0){
					// Same construction and empty-slot placeholder for dinner.
					String temStr="";
					for (int j=0;j<((TripDay)items.get(position)).getDinnerSpots().size();j++){
						temStr=temStr+ "<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getDinnerSpots().get(j)).getSpotName()+
						"</big></font><br/>计划"+((TripSpot)((TripDay)items.get(position)).getDinnerSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getDinnerSpots().get(j)).getTimeRange().split(":")[1]+
						"到 推荐"+((TripSpot)((TripDay)items.get(position)).getDinnerSpots().get(j)).getDurationMinutes()+"分钟";
						if (j!=((TripDay)items.get(position)).getDinnerSpots().size()-1){
							temStr=temStr+"<br/>";
						}
					}
					holder.dinnerText.setText(Html.fromHtml(temStr));
			}else{
				holder.dinnerText.setText("未安排");
			}
			
			
			// Same construction and empty-slot placeholder for the evening.
			if (((TripDay)items.get(position)).getEveningSpots().size()!=0){
					String temStr="";
					for (int j=0;j<((TripDay)items.get(position)).getEveningSpots().size();j++){
						temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getEveningSpots().get(j)).getSpotName()+
						"</big></font><br/>计划"+((TripSpot)((TripDay)items.get(position)).getEveningSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getEveningSpots().get(j)).getTimeRange().split(":")[1]+
						"到 推荐"+((TripSpot)((TripDay)items.get(position)).getEveningSpots().get(j)).getDurationMinutes()+"分钟";
						if (j!=((TripDay)items.get(position)).getEveningSpots().size()-1){
							temStr=temStr+"<br/>";
						}
					}
					holder.eveningText.setText(Html.fromHtml(temStr));
			}else{
				holder.eveningText.setText("未安排");
			}
			
			// Same construction and empty-slot placeholder for lodging, the last of the six slots.
			if (((TripDay)items.get(position)).getLodgingSpots().size()!=0){
					String temStr="";
					for (int j=0;j<((TripDay)items.get(position)).getLodgingSpots().size();j++){
						temStr=temStr+"<font color=black><big>"+(j+1)+
						". "+((TripSpot)((TripDay)items.get(position)).getLodgingSpots().get(j)).getSpotName()+
						"</big></font><br/>计划"+((TripSpot)((TripDay)items.get(position)).getLodgingSpots().get(j)).getTimeRange().split(":")[0]+":"+((TripSpot)((TripDay)items.get(position)).getLodgingSpots().get(j)).getTimeRange().split(":")[1]+
						"到 推荐"+((TripSpot)((TripDay)items.get(position)).getLodgingSpots().get(j)).getDurationMinutes()+"分钟";
						if (j!=((TripDay)items.get(position)).getLodgingSpots().size()-1){
							temStr=temStr+"<br/>";
						}
					}
					holder.lodgingText.setText(Html.fromHtml(temStr));
			}else{
				holder.lodgingText.setText("未安排");
			}

		}
		// With textSize 20 the day button gets 18 and every slot label and text gets 14, in scaled
		// pixels, the default unit of setTextSize(float).
		holder.dayButton.setTextSize(this.textSize-2);
		holder.morningTimeText.setTextSize(this.textSize-6);
		holder.morningText.setTextSize(this.textSize-6);
		holder.lunchTimeText.setTextSize(this.textSize-6);
		holder.lunchText.setTextSize(this.textSize-6);
		holder.afternoonTimeText.setTextSize(this.textSize-6);
		holder.afternoonText.setTextSize(this.textSize-6);
		holder.dinnerTimeText.setTextSize(this.textSize-6);
		holder.dinnerText.setTextSize(this.textSize-6);
		holder.eveningTimeText.setTextSize(this.textSize-6);
		holder.eveningText.setTextSize(this.textSize-6);
		holder.lodgingTimeText.setTextSize(this.textSize-6);
		holder.lodgingText.setTextSize(this.textSize-6);
		// A new listener is attached on every call because recycled rows move between positions;
		// reusing the old one would open the day the row showed before.
		holder.editButton.setOnClickListener(new TripEditClickListener(this,position));
		return convertView;
	}
}
