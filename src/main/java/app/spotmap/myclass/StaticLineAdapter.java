/*
 * List adapter for fixed route lines, built from three parallel lists of names, star levels and
 * descriptions. getView binds a row through a cached LineViewHolder, picks the star image from the
 * level, and attaches four click listeners that all call openLine. openLine starts the
 * HotExistedStaticLine screen for the clicked row.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import dorvilia.myactivity.HotExistedStaticLine;
import dorvilia.myactivity.MainActivity;
import dorvilia.myactivity.R;

/** 加载热点固定路线列表 */
public final class StaticLineAdapter extends BaseAdapter {
	
	private int defaultTextSize = 20;
	
	private Context context;
	private LayoutInflater inflater;
	/**
	 * levels, names and descriptions are index-aligned; each level is a numeric string that
	 * getView parses.
	 */
	private List levels;
	private List names;
	private List descriptions;

	//构造函数
	public StaticLineAdapter(Context context,List names,List levels,List descriptions) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.names	= new LinkedList();
		this.levels	= new LinkedList();
		this.descriptions	= new LinkedList();
		fillNames(names);
		fillLevels(levels);
		fillDescriptions(descriptions);
	}
	private void fillNames(List names) {
		this.names.clear();
		for (int i = 0; i < names.size(); i++) {
			this.names.add((String)names.get(i));
		}
	}
	private void fillLevels(List levels) {
		this.levels.clear();
		for (int i = 0; i < levels.size(); i++) {
			this.levels.add((String) levels.get(i));
		}
	}
	private void fillDescriptions(List descriptions) {
		this.descriptions.clear();
		for (int i = 0; i < descriptions.size(); i++) {
			this.descriptions.add((String)descriptions.get(i));
		}
	}
	
	//打开展示热点路线详细信息页面
	public final void openLine(int position, LineViewHolder holder){
		Intent intent = new Intent();
		Bundle extras = new Bundle();
		extras.putInt("linetype", 2);
		extras.putInt("position", position);
		extras.putString("linename", holder.nameView.getText().toString());
		intent.putExtras(extras);
		intent.setClass(context, HotExistedStaticLine.class);
		context.startActivity(intent);
	}
	
	@Override
	public final int getCount() {
		// The count comes from names alone, so levels and descriptions need at least as many
		// entries, or getView throws IndexOutOfBoundsException.
		return names.size();
	}
	@Override
	public final Object getItem(int position) {
		return names.get(position);
	}
	@Override
	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LineViewHolder holder;
	    // A null convertView means a new row: the layout is inflated, its children are cached in a
	    // holder, and the holder is stored as the view's tag. Recycled rows get their holder back
	    // from that tag.
	    if (convertView == null) {
	    	holder = new LineViewHolder(this);
	    	convertView = inflater.inflate(R.layout.listviewlayout, null);
	    	holder.nameView = (TextView) convertView.findViewById(R.id.tv1);
	    	holder.descriptionView = (TextView) convertView.findViewById(R.id.tv2);
	    	holder.starButton = (Button) convertView.findViewById(R.id.btn3);
	    	holder.moreButton = (Button) convertView.findViewById(R.id.btn_more);
	    	convertView.setTag(holder);
	    } else {
	      holder = (LineViewHolder) convertView.getTag();
	    }
	    holder.nameView.setText(((String)names.get(position)).toString());//名称
	    holder.descriptionView.setText(((String)descriptions.get(position)).toString());//描述
	    // A level that is not numeric throws NumberFormatException; numbers other than 2 to 5
	    // leave the button's background as it was.
	    switch (Integer.parseInt((String)levels.get(position))) {
	    	case 2:
	    		holder.starButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stars_two));
	    		break;
	    	case 3:
	    		holder.starButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stars_three));
	    		break;
	    	case 4:
	    		holder.starButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stars_four));
	    		break;
	    	case 5:
	    		holder.starButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.stars_five));
	    		break;
	    }
	    // Sizes follow MainActivity.textBaseSize: with a base of 20, names are 18 and descriptions
	    // 13.
	    holder.nameView.setTextSize(MainActivity.textBaseSize - 2);
	    holder.descriptionView.setTextSize(MainActivity.textBaseSize - 7);
	    //点击ListView绑定事件
	    convertView.setOnClickListener(new AdapterRowClickListener(this, position, holder));
	    holder.nameView.setOnClickListener(new AdapterNameClickListener(this, position, holder));
	    holder.starButton.setOnClickListener(new AdapterStarClickListener(this, position, holder));
	    holder.moreButton.setOnClickListener(new AdapterMoreClickListener(this, position, holder));
	    return convertView;
	}
}
