/*
 * Shows the user's bound bank cards, and the status string passed in decides how rows react. With
 * status "1" a tap hands the chosen card back to the hosting Activity as its result and closes it.
 * With status "0" a long press opens a confirmation dialog, and a confirmed choice posts an unbind
 * request. A successful reply removes that card from the same list that backs the display and
 * refreshes the rows.
 */
package com.meldelix.seller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.BankCardBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BankCardAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's own list, so a removal in
     * unbindBankCard also changes the list the caller holds.
     */
    private List<BankCardBean> listBeen = new ArrayList<>();
    private Activity context;
    /**
     * Compared only against "1" (tap to pick) and "0" (long press to unbind); any other value
     * leaves both gestures doing nothing, and a null value throws on the first gesture.
     */
    private String status;

    public BankCardAdapter(Activity context, List<BankCardBean> listBeen,String status) {
        this.context = context;
        this.listBeen = listBeen;
        this.status = status;
    }

    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses a recycled row and its cached holder when the list offers one, so views are
        // looked up once per row view and not on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(listBeen.get(position).getBank_name());
        // Every row shows the same fixed card-type label whatever the bean holds.
        holder.tvType.setText("储蓄卡");
        holder.tvCardNum.setText(listBeen.get(position).getTail_number());

        // The listeners are set again on each bind so that the captured position matches the row
        // now shown and not the one the view was first made for.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status.equals("1")){
                    Intent intent = new Intent();
                    // The cast needs BankCardBean to be Serializable; the caller reads the card
                    // back from the "bank" extra of the result Intent.
                    intent.putExtra("bank", (Serializable) listBeen.get(position));
                    context.setResult(Activity.RESULT_OK, intent);
                    context.finish();
                }
            }
        });

        holder.ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(status.equals("0")){
                    //删除当前条目
                    final InquiryDialog dialog = new InquiryDialog(context);
                    dialog.setTitle("确认解除绑定?")
                            .setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    unbindBankCard(position);
                                    dialog.dismiss();
                                }
                            })
                            .setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // Returning false leaves the long press unconsumed, but in unbind mode the tap
                // listener does nothing, so no pick follows.
                return false;
            }
        });
        return convertView;
    }

    /**
     * Posts the user id, the key and the card id of the row, then parses the reply's status flag
     * to choose between removing the card and showing the server's message.
     */
    private void unbindBankCard(final int position) {
        final BankCardBean card = listBeen.get(position);
        OkHttpUtils
                .post()
                .url("https://paycenter.example/?ctl=User_BankCard&met=unbind&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("bank_card_id", listBeen.get(position).getCard_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are logged and shown to the user. The card stays in the list.
                        LogUtils.LogMy("e===", e.toString());
                        ToastUtils.showShort(context, "网络错误，解除绑定失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("解绑银行卡===", response);
                        // On a false status the list is left unchanged and the message parsed from
                        // the reply is shown instead.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // Removes the card captured when the request started, wherever it now sits.
                            listBeen.remove(card);
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(context, ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    class ViewHolder {
        int position;
        LinearLayout ll;
        ImageView ivPic;
        TextView tvName;
        TextView tvType;
        TextView tvCardNum;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view, int position) {
            this.position = position;
            ll = (LinearLayout) view.findViewById(R.id.ll);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvCardNum = (TextView) view.findViewById(R.id.tv_card_num);
        }
    }
}
