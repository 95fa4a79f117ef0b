/*
 * Shows a list of Hotline records as rows built from the hotline layout: a numbered title, the
 * route name, a star image, the picture, and a toggle button on the first row only. The
 * constructor copies the given list into a LinkedList of its own, so later changes to the caller's
 * list are not seen. getView inflates a row only when there is none to reuse. It keeps that row's
 * views in a HotlineViewHolder stored as the row's tag, and on reuse it fetches the holder and
 * refills the same views.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import dorvilia.myactivity.MainActivity;
import dorvilia.myactivity.R;

public final class HotlineAdapter extends BaseAdapter {
    private Context context;// 上下文对象
    private LayoutInflater inflater;// 获得系统服务
    private List items;// 存放Hotline对象
    private int itemLimit = 20;


    // 定义参数，初始化构造的时候需要
    public HotlineAdapter(Context context, List list) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        items = new LinkedList();
        replaceItems(list);

    }

    /**
     * Casts every element to Hotline, so a list holding any other type throws ClassCastException
     * here, during construction.
     */
    private void replaceItems(List list) {
        items.clear();
        for (int i = 0; i < list.size(); i++) {
            items.add((Hotline) list.get(i));
        }
    }

    @Override
    public final int getCount() {
        return items.size();// 线路数量
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    // 系统需要显示某一行item时调用此方法
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HotlineViewHolder viewHolder;// 声明一个ViewHolder类的实例
        if (convertView == null) {// 当convertView为null时，表示没有可复用的View
            viewHolder = new HotlineViewHolder(this);// 创建
            // 获取xml文件中布局对象的实例
            convertView = inflater.inflate(R.layout.hotline, null);
            // 初始化viewHolder对象
            viewHolder.titleText = (TextView) convertView
                    .findViewById(R.id.tv_hotline);

            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_hotline_name);
            viewHolder.starButton = (Button) convertView
                    .findViewById(R.id.btn_hotline_star);
            viewHolder.picButton = (Button) convertView
                    .findViewById(R.id.btn_hotline_pic);
            viewHolder.toggleButton = (Button) convertView
                    .findViewById(R.id.button1);
            viewHolder.container = (ViewGroup) convertView.findViewById(R.id.ll_hotline);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotlineViewHolder) convertView.getTag();
        }

        // Both branches are needed because rows are reused: a view first drawn at position 0 can
        // later show another position and must hide the button again.
        if (position == 0) {
            viewHolder.toggleButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.toggleButton.setVisibility(View.GONE);
        }
        // Numbers rows from one, so position 0 is labelled 1 and position 4 is labelled 5.
        viewHolder.titleText.setText("\t热门线路" + (position + 1) + "\t");

        viewHolder.nameText.setText(((Hotline) items.get(position)).name.toString());
        // MainActivity.starDrawable turns the star count into a drawable resource id, which
        // getDrawable then loads.
        viewHolder.starButton.setBackgroundDrawable(context.getResources().getDrawable(
                MainActivity.starDrawable(((Hotline) items.get(position)).star)));
        // The picture bytes are decoded again on every call. picture must not be null, and
        // Hotline.readFrom sets it only after all of its bytes are read.
        Bitmap bmp = BitmapFactory.decodeByteArray(
                ((Hotline) items.get(position)).picture, 0,
                ((Hotline) items.get(position)).picture.length);
        viewHolder.picButton.setBackgroundDrawable(new BitmapDrawable(bmp));
        // Text sizes follow MainActivity.textBaseSize: with a base of 20 the title is 17 and the
        // name is 14.
        viewHolder.titleText.setTextSize(MainActivity.textBaseSize - 3);
        viewHolder.nameText.setTextSize(MainActivity.textBaseSize - 6);

        // 返回已更改的Item的View对象
        return convertView;
    }
}
