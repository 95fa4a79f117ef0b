/*
 * Supplies a Gallery with one ImageView per Bitmap in images, each as wide as its parent and 360
 * pixels high. The constructor copies one resource id out of a styled attribute into
 * itemBackground and releases the TypedArray straight away.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

import dorvilia.myactivity.StyleableIds;

//适配器
public final class GalleryAdapter extends BaseAdapter {
    private Context context;// 上下文对象
    private List images = null;// 图片集合

    int itemBackground;// 从样式属性中取得的资源id

    // 定义参数，初始化构造的时候需要
    public GalleryAdapter(Context context, List images) {

        this.context = context;
        this.images = images;
        // 获得TypedArray对象
        TypedArray typedArray = this.context.obtainStyledAttributes(StyleableIds.singleAttrIdB);

        // 取下标0处引用的资源id
        itemBackground = typedArray.getResourceId(0, 0);
        // A TypedArray must be recycled after use; itemBackground already holds the int copied out
        // of it.
        typedArray.recycle();

    }

    @Override
    public final int getCount() {
        return images.size();// 图像资源数量

    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the Bitmap, so callers get an Integer back.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new ImageView on every call instead of reusing convertView, and each element of
        // images must be a Bitmap for the cast below.
        ImageView imageView = new ImageView(context);// 创建一个ImageView
        imageView.setImageBitmap((Bitmap) images.get(position));// 设置ImageView的图片
        Gallery.LayoutParams params = new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,
                360);// 设置图片的长度和宽
        imageView.setLayoutParams(params);// 设置ImageView的布局参数

        return imageView;
    }

}
