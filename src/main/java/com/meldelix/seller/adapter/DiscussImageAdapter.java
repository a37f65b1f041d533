/*
 * Shows a review's image URLs as thumbnails whose height is worked out from the screen width.
 * Tapping one opens ShowBigImgActivity with the full list and the tapped index, so the viewer can
 * start at that image.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.ShowBigImgActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscussImageAdapter extends BaseAdapter {

    private Context context;
    private List<String> imgList;

    public DiscussImageAdapter(Context context, List<String> image_row) {
        this.context = context;
        imgList = image_row;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still assume a non-null list once
        // rows exist.
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ImgHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discuss_img, parent, false);
            holder = new ImgHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImgHolder) convertView.getTag();
        }
        // Only entries that start with "http" are loaded; null and any other entry show the
        // default icon.
        if (imgList.get(position) != null && imgList.get(position).startsWith("http")) {
            Glide.with(context).load(imgList.get(position)).into(holder.img);
        } else {
            Glide.with(context).load(R.mipmap.icon_default).into(holder.img);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowBigImgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The cast needs the list passed to the constructor to be an ArrayList; any other
                // List type throws ClassCastException on tap.
                bundle.putStringArrayList("imgList", (ArrayList<String>) imgList);
                intent.putExtras(bundle);
                // Needed because the start goes through the parent's Context, which Android
                // requires to be an Activity unless this flag is set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                parent.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    private class ImgHolder {

        private ImageView img;


        public ImgHolder(View view) {
            img = (ImageView) view.findViewById(R.id.iv_dis_img);
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            int width = dm.widthPixels;
            // Takes 110 pixels off the screen width and divides by 5.5; on a 1080-pixel-wide
            // screen that is (1080 - 110) / 5.5 = 176.36, truncated to 176 pixels.
            int height = (int) ((width - 60 - 50) / 5.5);
            // The cast holds only while the image's parent in item_discuss_img is a LinearLayout.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            linearParams.height = height;
            img.setLayoutParams(linearParams);
        }
    }

}
