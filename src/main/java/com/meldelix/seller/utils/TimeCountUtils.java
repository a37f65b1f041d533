/*
 * Extends CountDownTimer to show the remaining time on every tick, splitting it into days, hours,
 * minutes and seconds. The type passed in picks both the format and the views written. Each
 * constructor fills only some views, so the type must match the views supplied, or a setText call
 * will hit a null field. onFinish writes an ended message or zeros to the same views.
 */
package com.meldelix.seller.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCountUtils extends CountDownTimer {
    private TextView textView;
    private TextView hView,mView,sView,dView;
    /**
     * Types 0, 1 and 4 write to textView. Type 3 writes to dView, hView, mView and sView. Any
     * other value writes to hView, mView and sView.
     */
    private int type = 0;
    public TimeCountUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public TimeCountUtils(long millisInFuture, long countDownInterval, TextView textView, int type) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.type = type;
    }
    public TimeCountUtils(long millisInFuture, long countDownInterval, TextView hView,TextView mView,TextView sView, int type) {
        super(millisInFuture, countDownInterval);
        this.hView = hView;
        this.mView = mView;
        this.sView = sView;
        this.type = type;
    }
    public TimeCountUtils(long millisInFuture, long countDownInterval, TextView dView,TextView hView,TextView mView,TextView sView, int type) {
        super(millisInFuture, countDownInterval);
        this.dView = dView;
        this.hView = hView;
        this.mView = mView;
        this.sView = sView;
        this.type = type;
    }

    //计时过程
    @Override
    public void onTick(long millisUntilFinished) {

        // Each unit is taken from what remains after the larger ones. For example, 90,061,000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second.
        long day = millisUntilFinished / (24*60*60*1000);

        long hour = (millisUntilFinished - day*24*60*60*1000) / (60 *60 * 1000);
        long min = ((millisUntilFinished - day*24*60*60*1000) - hour * 60 * 60 * 1000 ) / (60 * 1000);
        long s = (millisUntilFinished - day*24*60*60*1000 - hour * 60 *60*1000 - min * 60 * 1000)/1000;
        if(type==0) {
            textView.setText(day + "天" + hour + "小时 " + min + "分 " + s + "秒");
        }else if(type==1){
            // Days are folded into hours here, so the 90,061,000 ms example shows "25:01:01 后结束".
            hour = hour + day * 24;
            String h = hour < 10 ? "0" + hour : "" + hour;
            String m = min < 10 ? "0" + min : "" + min;
            String ss = s < 10 ? "0" + s : "" + s;
            textView.setText(h + ":" + m + ":" + ss + " 后结束");
        }else if(type==4){
            // Type 4 prints hours without adding the days back, so whole days are not shown.
            textView.setText(hour + "时" + min + "分" + s + "秒");
        }else if(type==3){
            // Every field is padded to two digits, so 5 becomes "05", while values of 100 or more
            // keep all their digits.
            String d = day < 10 ? "0" + day : "" + day;
            String h = hour < 10 ? "0" + hour : "" + hour;//单位小时
            String m = min < 10 ? "0" + min : "" + min;
            String ss = s < 10 ? "0" + s : "" + s;
            dView.setText(d);
            hView.setText(h);
            mView.setText(m);
            sView.setText(ss);
        }else{
            hour = hour + day * 24;
            String h = hour < 10 ? "0" + hour : "" + hour;//单位小时
            String m = min < 10 ? "0" + min : "" + min;
            String ss = s < 10 ? "0" + s : "" + s;
            hView.setText(h);
            mView.setText(m);
            sView.setText(ss);
        }
    }

    //计时完毕
    @Override
    public void onFinish() {

        // Types 0, 1 and 4 (and any negative type) show the ended text. Type 3 zeroes all four
        // fields, and every other type zeroes hours, minutes and seconds.
        if(type<=1||type==4) {
            textView.setText("活动已结束");
        }else if(type==3){
            dView.setText("00");
            hView.setText("00");
            mView.setText("00");
            sView.setText("00");
        }else{
            hView.setText("00");
            mView.setText("00");
            sView.setText("00");
        }

    }
}
