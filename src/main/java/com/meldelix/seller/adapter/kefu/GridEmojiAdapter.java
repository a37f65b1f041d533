/*
 * Feeds a grid of emoji bitmaps, building each cell in code as a square ImageView instead of
 * inflating a layout.
 */
package com.meldelix.seller.adapter.kefu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The emoji grid: one image per emoji, in the order of emoji.xml.
 */
public class GridEmojiAdapter extends BaseAdapter {
    private Context context;
    private List<Bitmap> bitmaps;

    public GridEmojiAdapter(Context context, List<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // The cell is 32 density-independent pixels square. For example, density 2.0 gives 64
            // pixels and density 1.5 gives 48.
            int size = (int) (32 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            // AbsListView.LayoutParams is the layout params type that a grid expects for its
            // children.
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // A recycled cell keeps its size and scale type, so only the bitmap needs replacing.
        imageView.setImageBitmap(bitmaps.get(position));
        return imageView;
    }
}
