/*
 * Feeds image thumbnails to a grid or list in one of two modes, fixed by the constructor used. In
 * picking mode it holds LocalMedia entries; an entry whose path is "local" is drawn as an
 * add-photo placeholder, and the others get a clear button. In viewing mode it holds image URL
 * strings. A tap on the clear button reports the position to the registered listener. A tap on the
 * placeholder asks for storage permission and then opens the gallery picker, and a tap on any
 * other image opens ShowBigImgActivity with the image list and the tapped position.
 */
package com.meldelix.seller.adapter.myorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.ShowBigImgActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EvaluateImgAdapter extends BaseAdapter {

    /**
     * Set only by the two-argument constructor, for picking mode. It stays null in viewing mode.
     */
    private List<LocalMedia> imgList;
    /**
     * Set only by the three-argument constructor, for viewing mode. It stays null in picking mode.
     */
    private List<String> imgList2;
    /**
     * Picks the mode: true reads imgList2 (URL strings), false reads imgList (LocalMedia). Every
     * method branches on it, so it must match whichever list was set.
     */
    private boolean tag = false;
    private Context context;
    private onImageClearClickListener onImageClearClickListener;

    public EvaluateImgAdapter(Context context, List<LocalMedia> images) {
        this.imgList = images;
        this.context = context;
    }

    public EvaluateImgAdapter(Context context, List<String> images, boolean tag) {
        this.imgList2 = images;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tag ? imgList2.size() : imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return tag ? imgList2.get(position) : imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root leaves the row's root without layout params from the
            // parent. The ImageView's own params, captured in ViewHolder, come from the item
            // layout.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ge_imgs, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        // The "local" path is the placeholder marker. That item gets the add-photo look and no
        // clear button.
        if (!tag && imgList.get(position).getPath().equals("local")) {
            holder.iv_clear.setVisibility(View.GONE);

            // Sizes are in pixels: a 10px left margin and 20px padding on every side, drawn over a
            // grey rounded background.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.leftMargin = 10;
            holder.mIv_item.setLayoutParams(layoutParams);
            holder.mIv_item.setPadding(20, 20, 20, 20);
            holder.mIv_item.setBackgroundResource(R.drawable.bg_grey_solid_6_radius);
            holder.mIv_item.setImageResource(R.mipmap.photo_bg);
        } else {
            // Restores the layout params, padding and background saved when the holder was
            // created. Without this, a row last used as the placeholder would keep its placeholder
            // styling after recycling.
            holder.mIv_item.setLayoutParams(holder.itemParams);
            holder.mIv_item.setPadding(holder.itemPadding[0], holder.itemPadding[1], holder.itemPadding[2], holder.itemPadding[3]);
            holder.mIv_item.setBackground(holder.itemBackground);
            if (tag) {
                Glide.with(context).load(imgList2.get(position)).into(holder.mIv_item);
            } else {
                holder.iv_clear.setVisibility(View.VISIBLE);
                if (imgList.get(position).isCompressed()) {
                    Glide.with(context).load("file://" + imgList.get(position).getCompressPath()).into(holder.mIv_item);
                } else {
                    Glide.with(context).load("file://" + imgList.get(position).getPath()).into(holder.mIv_item);
                }
            }
        }
        return convertView;
    }

    class ViewHolder implements View.OnClickListener {
        private ImageView mIv_item;
        private ImageView iv_clear;
        private int position;
        /**
         * This field and the next two are snapshots of the image view's original styling, taken
         * once in the constructor. getView restores them for every non-placeholder row.
         */
        private ViewGroup.LayoutParams itemParams;
        private int[] itemPadding;
        private Drawable itemBackground;

        public ViewHolder(View view) {
            mIv_item = (ImageView) view.findViewById(R.id.iv_GE_item);
            iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
            itemParams = mIv_item.getLayoutParams();
            itemPadding = new int[]{mIv_item.getPaddingLeft(), mIv_item.getPaddingTop(),
                    mIv_item.getPaddingRight(), mIv_item.getPaddingBottom()};
            itemBackground = mIv_item.getBackground();
            // The holder handles clicks for both views and tells them apart by view id in onClick.
            // It reads position at click time, so the value set by the latest bind is used.
            mIv_item.setOnClickListener(this);
            iv_clear.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_clear://清除图片
                    // Forwards the tapped adapter position, in picking mode, to whichever listener
                    // was set last.
                    onImageClearClickListener.onImageClearClick(position);
                    break;
                case R.id.iv_GE_item:
                    if (!tag && imgList.get(position).getPath().equals("local")) {
                        // Both the permission request and PictureSelector.create cast the context
                        // to Activity, so this path needs an Activity context.
                        RxPermissions rxPermission1 = new RxPermissions((Activity) context);
                        rxPermission1.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                                subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            // Opens multi-select image picking with camera, up to
                                            // 9 images, compression enabled and 160x160 Glide
                                            // thumbnails. The picked images come back to the
                                            // hosting Activity under PictureConfig.CHOOSE_REQUEST.
                                            PictureSelector.create((Activity) context)
                                                    .openGallery(PictureMimeType.ofImage())
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .isCamera(true)
                                                    .maxSelectNum(9)
                                                    .isZoomAnim(true)
                                                    .setOutputCameraPath("/meldelixBBC/image")
                                                    .compress(true)
                                                    .synOrAsy(false)
                                                    .glideOverride(160, 160)
                                                    .minimumCompressSize(100)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        } else {
                                            // Shown when the storage permission is refused; the
                                            // picker is not opened.
                                            Toast.makeText(context, context.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    } else {
                        Intent intent = new Intent(context, ShowBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        if (tag) {
                            // This cast requires the URL list given to the constructor to be an
                            // ArrayList.
                            bundle.putStringArrayList("imgList", (ArrayList<String>) imgList2);
                        } else {
                            // Builds the viewer list from real images only, skipping the "local"
                            // placeholder. Each entry prefers the compressed path, as getView
                            // does.
                            List<String> imgs = new ArrayList<>();
                            for (LocalMedia bean : imgList) {
                                if (!bean.getPath().equals("local")) {
                                    if (bean.isCompressed()) {
                                        imgs.add("file://" + bean.getCompressPath());
                                    } else {
                                        imgs.add("file://" + bean.getPath());
                                    }
                                }
                            }
                            bundle.putStringArrayList("imgList", (ArrayList<String>) imgs);
                        }
                        intent.putExtras(bundle);
                        // NEW_TASK lets startActivity run from a non-Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }

    public void setOnImageClearClickListener(onImageClearClickListener onImageClearClickListener) {
        this.onImageClearClickListener = onImageClearClickListener;
    }

    public interface onImageClearClickListener {
        void onImageClearClick(int groupPosition);
    }
}
