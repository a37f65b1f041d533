/*
 * Binds chat messages to rows that show either a left (incoming) or right (outgoing) bubble. Each
 * bubble shows one of three things: an image, a goods card, or text with emoji. onBindViewHolder
 * picks the content kind in a fixed order. First it checks for an image attachment. Next it checks
 * for text of the form img[...]. Then it checks for text that isGoodsMessage accepts. Anything
 * else becomes plain text. Plain text goes through getEmotionContent, which replaces face[...]
 * tokens with bitmaps from the assets. It finds each bitmap by matching the token against the
 * emoji list given to the constructor.
 */
package com.meldelix.seller.adapter.kefu;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.EmojiBean;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.StringUtils;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class P2PChartAdapter extends RecyclerView.Adapter<P2PChartAdapter.ViewHolder> {
    private Context context;
    /**
     * The message list is kept by reference, so its size and order are exactly what getItemCount
     * and onBindViewHolder see.
     */
    private List<IMMessage> mMsgList;
    private List<EmojiBean> emojiBeans;

    public P2PChartAdapter(Context context, List<IMMessage> msgList, List<EmojiBean> emojiBeans) {
        this.context = context;
        mMsgList = msgList;
        this.emojiBeans = emojiBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p2p_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IMMessage msg = mMsgList.get(position);
        // The direction enum is turned into its string form and compared by name. A message whose
        // direction is neither "In" nor "Out" binds nothing.
        if ("In".equals("" + msg.getDirect())) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            // Attachment-backed images are checked first, so an image message never reaches
            // getContent parsing. Its attachment is cast to ImageAttachment to get the url.
            if (msg.getMsgType() == MsgTypeEnum.image) {
                holder.left_img.setVisibility(View.VISIBLE);
                holder.leftMsg.setVisibility(View.GONE);
                holder.llGoodsLeft.setVisibility(View.GONE);
                Glide.with(context)
                        .load(((ImageAttachment) msg.getAttachment()).getUrl())
                        .into(holder.left_img);
            } else if (msg.getContent().startsWith("img[") && msg.getContent().endsWith("]")) {
                Glide.with(context)
                        .load(msg.getContent().replace("img[", "").replace("]", ""))
                        .into(holder.left_img);
                holder.leftMsg.setVisibility(View.GONE);
                holder.left_img.setVisibility(View.VISIBLE);
                holder.llGoodsLeft.setVisibility(View.GONE);

            } else if (isGoodsMessage(msg.getContent())) {
                LogUtils.LogMy("url===", msg.getContent());

                // The link runs from just after the first "a(" up to the first ")". In the example
                // this gives "L".
                String url = msg.getContent().substring(msg.getContent().indexOf("a(") + 2, msg.getContent().indexOf(")"));
                LogUtils.LogMy("url1===", url);

                // Removing "a(L)" leaves "[img[I]Shirt￥9.90]".
                String url2 = msg.getContent().replace("a(" + url + ")", "");
                LogUtils.LogMy("url2===", url2);

                // The picture runs from five characters past "[img[" to the first "]", giving "I".
                String img = url2.substring(url2.indexOf("[img[") + 5, url2.indexOf("]"));
                LogUtils.LogMy("url===", img);

                // Removing "[img[I]" leaves "Shirt￥9.90]". This is the title, an optional price,
                // and the closing bracket.
                String url3 = url2.replace("[img[" + img + "]", "");
                LogUtils.LogMy("url3===", url3);

                Glide.with(context)
                        .load(img)
                        .into(holder.imgLeft);
                // With a "￥", the title is everything before it and the price runs from the "￥" to
                // the first "]". For "Shirt￥9.90]" that gives "Shirt" and "￥9.90".
                if (!StringUtils.isEmpty(url3) && url3.contains("￥")) {
                    holder.tvTitleLeft.setText(url3.substring(0, url3.indexOf("￥")));
                    holder.tvPriceLeft.setText(url3.substring(url3.indexOf("￥"), url3.indexOf("]")));
                    holder.tvPriceLeft.setVisibility(View.VISIBLE);
                } else {
                    // Without a price, only the trailing "]" is dropped, so "Shirt]" becomes
                    // "Shirt". The price view is hidden.
                    holder.tvTitleLeft.setText(url3.substring(0, url3.length() - 1));
                    holder.tvPriceLeft.setVisibility(View.GONE);
                }

                // All three content views are set on every branch, because a recycled holder may
                // have shown a different kind before.
                holder.leftMsg.setVisibility(View.GONE);
                holder.left_img.setVisibility(View.GONE);
                holder.llGoodsLeft.setVisibility(View.VISIBLE);
            } else {
                holder.leftMsg.setText(getEmotionContent(msg.getContent(), holder.leftMsg));
                holder.leftMsg.setVisibility(View.VISIBLE);
                holder.left_img.setVisibility(View.GONE);
                holder.llGoodsLeft.setVisibility(View.GONE);
            }
        } else if ("Out".equals("" + msg.getDirect())) {
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.GONE);

            if (msg.getMsgType() == MsgTypeEnum.image) {
                holder.right_img.setVisibility(View.VISIBLE);
                holder.rightMsg.setVisibility(View.GONE);
                holder.llGoodsRight.setVisibility(View.GONE);
                Glide.with(context)
                        .load(((ImageAttachment) msg.getAttachment()).getUrl())
                        .into(holder.right_img);
            } else if (msg.getContent().startsWith("img[") && msg.getContent().endsWith("]")) {
                Glide.with(context)
                        .load(msg.getContent().replace("img[", "").replace("]", ""))
                        .into(holder.right_img);
                holder.rightMsg.setVisibility(View.GONE);
                holder.right_img.setVisibility(View.VISIBLE);
                holder.llGoodsRight.setVisibility(View.GONE);

            } else if (isGoodsMessage(msg.getContent())) {
                LogUtils.LogMy("url===", msg.getContent());
                String url = msg.getContent().substring(msg.getContent().indexOf("a(") + 2, msg.getContent().indexOf(")"));
                LogUtils.LogMy("url===", url);

                String url2 = msg.getContent().replace("a(" + url + ")", "");
                LogUtils.LogMy("url===", url2);

                String img = url2.substring(url2.indexOf("[img[") + 5, url2.indexOf("]"));
                LogUtils.LogMy("url===", img);

                String url3 = url2.replace("[img[" + img + "]", "");
                LogUtils.LogMy("url===", url3);

                Glide.with(context)
                        .load(img)
                        .into(holder.imgRight);

                if (!StringUtils.isEmpty(url3) && url3.contains("￥")) {
                    holder.tvTitleRight.setText(url3.substring(0, url3.indexOf("￥")));
                    holder.tvPriceRight.setText(url3.substring(url3.indexOf("￥"), url3.indexOf("]")));
                    holder.tvPriceRight.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTitleRight.setText(url3.substring(0, url3.length() - 1));
                    holder.tvPriceRight.setVisibility(View.GONE);
                }

                holder.rightMsg.setVisibility(View.GONE);
                holder.right_img.setVisibility(View.GONE);
                holder.llGoodsRight.setVisibility(View.VISIBLE);
            } else {
                holder.rightMsg.setText(getEmotionContent(msg.getContent(), holder.rightMsg));
                holder.rightMsg.setVisibility(View.VISIBLE);
                holder.right_img.setVisibility(View.GONE);
                holder.llGoodsRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        TextView leftMsg;
        TextView rightMsg;
        ImageView right_img;
        ImageView left_img;
        LinearLayout llGoodsLeft;
        ImageView imgLeft;
        TextView tvTitleLeft;
        TextView tvPriceLeft;
        LinearLayout llGoodsRight;
        ImageView imgRight;
        TextView tvTitleRight;
        TextView tvPriceRight;

        public ViewHolder(View view) {
            super(view);
            leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
            leftMsg = (TextView) view.findViewById(R.id.left_msg);
            rightMsg = (TextView) view.findViewById(R.id.right_msg);
            right_img = (ImageView) view.findViewById(R.id.right_img);
            left_img = (ImageView) view.findViewById(R.id.left_img);

            llGoodsLeft = (LinearLayout) view.findViewById(R.id.ll_goods_left);
            imgLeft = (ImageView) view.findViewById(R.id.img_left);
            tvTitleLeft = (TextView) view.findViewById(R.id.tv_title_left);
            tvPriceLeft = (TextView) view.findViewById(R.id.tv_price_left);

            llGoodsRight = (LinearLayout) view.findViewById(R.id.ll_goods_right);
            imgRight = (ImageView) view.findViewById(R.id.img_right);
            tvTitleRight = (TextView) view.findViewById(R.id.tv_title_right);
            tvPriceRight = (TextView) view.findViewById(R.id.tv_price_right);
        }
    }

    /**
     * Performs the same cuts as onBindViewHolder and accepts content only when each cut has its
     * end at or after its start. The content must start with "a(" and end with "]". Content that
     * fails any step falls through to plain text.
     */
    private static boolean isGoodsMessage(String content) {
        if (!content.startsWith("a(") || !content.endsWith("]")) {
            return false;
        }
        int urlStart = content.indexOf("a(") + 2;
        int urlEnd = content.indexOf(")");
        if (urlEnd < urlStart) {
            return false;
        }
        String url2 = content.replace("a(" + content.substring(urlStart, urlEnd) + ")", "");
        int imgStart = url2.indexOf("[img[") + 5;
        int imgEnd = url2.indexOf("]");
        if (imgEnd < imgStart) {
            return false;
        }
        String url3 = url2.replace("[img[" + url2.substring(imgStart, imgEnd) + "]", "");
        if (!StringUtils.isEmpty(url3) && url3.contains("￥")) {
            // With a price, the first "]" must not come before the "￥", otherwise the price
            // substring in the binding would have a negative span.
            return url3.indexOf("]") >= url3.indexOf("￥");
        }
        // Without a price, at least one character must remain, so dropping the last character for
        // the title cannot run past the start.
        return url3.length() > 0;
    }

    /**
     * Returns the source text with every face[...] token covered by an ImageSpan of its emoji
     * bitmap. Characters around the tokens are left as text.
     */
    public SpannableString getEmotionContent(String source, TextView tv) {
        SpannableString spannableString = new SpannableString(source);
        // A token is "face[" followed by one or more Chinese characters, letters, digits or
        // underscores, then "]", for example "face[smile]".
        String regexEmotion = "face\\[([\u4E00-\u9FA5_a-zA-Z0-9])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        // Each match is handled on its own. A failure to open one asset is caught inside the loop,
        // so later tokens are still processed.
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            try {
                // 使用assets目录下图片
                AssetManager manager = context.getAssets();
                String temp = "";
                // The key without "face" (here "[smile]") is compared with each tag, so a tag must
                // include the brackets. The loop does not stop at a hit, so the last matching
                // entry wins.
                for (int i = 0; i < emojiBeans.size(); i++) {
                    if (key.replace("face", "").equals(emojiBeans.get(i).getTag())) {
                        temp = "emoji/default/" + emojiBeans.get(i).getFile();
                    }
                }
                LogUtils.LogMy("temp===", "" + temp);
                // The asset is read from emoji/default/ under the matched file name. The stream is
                // closed right after decoding.
                InputStream open = manager.open(temp);
                Bitmap bitmap = BitmapFactory.decodeStream(open);
                open.close();
                // 用一个ImageSpan来包装bitmap
                ImageSpan span = new ImageSpan(context, bitmap);
                // 计算该图片名字的长度，也是要被替换的字符串的长度
                // 将该图片替换字符串中规定的位置中
                spannableString.setSpan(span, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IOException e) {
                // A missing or unreadable asset only prints the stack trace, and that token stays
                // plain text.
                e.printStackTrace();
            }
        }
        return spannableString;
    }
}
