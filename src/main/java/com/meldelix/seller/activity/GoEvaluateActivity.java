/*
 * Lets a buyer give each goods of an order a score, a text and up to five pictures, then submits
 * all evaluations in one request. The order's goods are loaded into a list adapter. Tapping a
 * goods' image asks for storage permission and opens the picture picker, and onActivityResult
 * stores the returned selection on the goods at selectPosition. On confirm, each goods' pictures
 * are re-encoded and uploaded one at a time, with picNumber counting the uploads still pending and
 * urlImg gathering the URLs, both by goods index. Once no goods has uploads left, upDateEvaluate
 * posts one row per goods, then on success posts a RefreshEvent chosen by the "from" extra and
 * finishes.
 */
package com.meldelix.seller.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.myorder.EvaluateOrderAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.EvaluateOrderBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.StatueLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The image-click listener sets selectPosition, and onActivityResult reads it, so both must refer
 * to the same goods.
 */
public class GoEvaluateActivity extends BaseStatueActivity {


    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.lv_evaluate_order)
    ListView lvEvaluateOrder;
    @BindView(R.id.tv_evaluate_confirm)
    TextView tvEvaluateConfirm;

    /**
     * Filled from the "order_id" and "from" intent extras; orderType later chooses which
     * RefreshEvent is posted after a successful submit.
     */
    private String orderId;
    private String orderType;
    /**
     * Parsed load response; upDateEvaluate takes the goods list from it and assumes the same order
     * as order_goods, which was filled from that list.
     */
    private EvaluateOrderBean beanEvaluateOrder;

    /**
     * Backs the adapter; each element's evaluatePic is that goods' current picture selection, and
     * its index also addresses the adapter's contents and scores lists, picNumber and urlImg.
     */
    private List<EvaluateOrderBean.OrderGoodsBean> order_goods = new ArrayList<>();

    private EvaluateOrderAdapter adapter;

    /**
     * Per goods, in goods order: picNumber holds how many of its pictures are still uploading, and
     * urlImg its comma-joined uploaded URLs ("" for a goods with no pictures).
     */
    private List<Integer> picNumber = new ArrayList<>();
    private List<String> urlImg = new ArrayList<>();
    private int selectPosition;
    /**
     * Becomes true once any goods in the current confirm pass has pictures, which keeps the
     * text-only branch from submitting and leaves submission to the last upload callback.
     */
    private boolean isPostImg = false;

    @Override
    public int getLayoutId() {

        return R.layout.activity_go_evaluate;
    }

    @Override
    protected StatueLayout setStatueLayout() {

        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("评价订单");
        showLoading();
        // initData sends this id, so it relies on initView having stored it first.
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("from");
    }

    @Override
    protected void initData() {

        OkHttpUtils.post()
                .url("https://www.app.example/index.php?ctl=Buyer_Order&met=evaluation&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("order_id", orderId)
                .addParams("act", "add")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        showToast("加载数据失败");
                        showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A failed status only shows the error view; no adapter is built, so the
                        // confirm handler has no lists to read.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            hideStatueView();

                            beanEvaluateOrder = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), EvaluateOrderBean.class);

                            order_goods.addAll(beanEvaluateOrder.getOrder_goods());
                            adapter = new EvaluateOrderAdapter(getApplicationContext(), order_goods);
                            lvEvaluateOrder.setAdapter(adapter);
                            // Image taps lead to the picker, and clear taps remove a single
                            // picture from one goods.
                            adapter.setOnImageClickListener(new EvaluateOrderAdapter.onImageClickListener() {

                                @Override
                                public void onImageClick(int position) {
                                    // Stored before the asynchronous permission request so that
                                    // both the picker seeding and onActivityResult use the tapped
                                    // goods.
                                    selectPosition = position;
                                    RxPermissions rxPermission = new RxPermissions(GoEvaluateActivity.this);
                                    // The picker opens only when permission is granted; a denial
                                    // shows a toast, and the Observer's other callbacks do
                                    // nothing.
                                    rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(new Observer<Boolean>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(Boolean aBoolean) {
                                                    if (aBoolean) {
                                                        // The request code must match the case in
                                                        // onActivityResult. The picker is seeded with this
                                                        // goods' current pictures, so its result is the full
                                                        // new selection.
                                                        PictureSelector.create(GoEvaluateActivity.this)
                                                                .openGallery(PictureMimeType.ofImage())
                                                                .selectionMode(PictureConfig.MULTIPLE)
                                                                .isCamera(true)
                                                                .maxSelectNum(5)
                                                                .isZoomAnim(true)
                                                                .setOutputCameraPath("/sellerApp/image")// 自定义拍照保存路径
                                                                .compress(true)
                                                                .synOrAsy(false)
                                                                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                                                .selectionMedia(order_goods.get(selectPosition).getEvaluatePic())// 是否传入已选图片
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                                    } else {
                                                        Toast.makeText(GoEvaluateActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });

                                }

                                @Override
                                public void onImageClearClick(int position, int imgPosition) {

                                    // Removes by picture index within one goods; for example
                                    // position 1, imgPosition 0 drops the first picture of the
                                    // second goods.
                                    order_goods.get(position).getEvaluatePic().remove(imgPosition);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {

                            showError();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_evaluate_confirm)
    public void onViewClicked() {
        showLoadingDialog();
        // Indexed like order_goods, with "" for a goods whose text is empty.
        List<String> evaluateContentsList = adapter.getEvaluateContentsList();
        // Resetting here makes each confirm tap rebuild the counts and URLs from scratch, so any
        // retry uploads every picture again.
        picNumber.clear();
        urlImg.clear();
        isPostImg = false;
        // Each goods that passes the check adds exactly one entry to picNumber and one to urlImg,
        // so entry k belongs to goods k.
        for (int k = 0; k < order_goods.size(); k++) {
            // A goods with neither text nor pictures stops the loop. Uploads already posted for
            // earlier goods still run, but picNumber then stays shorter than order_goods, so
            // neither submit check can pass in this round.
            if (evaluateContentsList.get(k).equals("")
                    && (order_goods.get(k).getEvaluatePic() == null || order_goods.get(k).getEvaluatePic().size() <= 0)) {
                dismissLoadingDialog();
                showToast("请填写评价内容或上传图片");
                break;
            } else if (order_goods.get(k).getEvaluatePic() != null && order_goods.get(k).getEvaluatePic().size() > 0) {
                isPostImg = true;
                // Starts at the picture count, and each successful upload lowers it by one.
                picNumber.add(order_goods.get(k).getEvaluatePic().size());
                urlImg.add("");
                updateImg(order_goods.get(k).getEvaluatePic(), k);
            } else {
                picNumber.add(0);
                urlImg.add("");
                // Submits here only at the last goods and only if no goods had pictures. For
                // example, with 3 text-only goods the third pass sees size 3 == 3 and isPostImg
                // false.
                if (picNumber.size() == order_goods.size() && !isPostImg) {
                    upDateEvaluate();
                }

            }

        }


    }

    /**
     * Builds one upload task per picture and starts a chain that runs them in order. Each call has
     * its own queue and handler, so the chains of different goods can interleave.
     */
    private void updateImg(List<LocalMedia> pathList, int index) {

        // The Handler uses the calling thread's looper. Posted tasks therefore run only after
        // onViewClicked returns, by which time picNumber and urlImg hold an entry for every goods.
        LinkedList<Runnable> taskList = new LinkedList<>();
        List<LocalMedia> compressImages = new ArrayList<>();
        final Handler handler = new Handler();

        for (LocalMedia path : pathList) {
            // Uploads one image; on success the next queued upload is posted
            class Task implements Runnable {

                String path;

                Task(String path) {

                    this.path = path;
                }

                @Override
                public void run() {

                    try {

                        // If decoding fails, the null bitmap makes compress throw, which lands in
                        // the outer catch. Otherwise the picture is re-encoded as JPEG at quality
                        // 30 and then Base64 text.
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                        baos.flush();
                        baos.close();
                        byte[] bt = baos.toByteArray();
                        bt = Base64.encode(bt, Base64.DEFAULT);
                        String file = new String(bt);

                        OkHttpUtils.post()
                                .url("https://www.app.example/?ctl=Upload&action=uploadImage&typ=json")
                                .addParams("upfile", file)
                                .addParams("base64", "1")
                                .build()
                                .execute(new StringCallback() {
                                    // A network failure ends this goods' chain. Its count never
                                    // reaches zero, so nothing is submitted.
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                        dismissLoadingDialog();
                                        showToast("提交失败！");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                        LogUtils.i("图片==" + response);

                                        try {
                                            JSONObject object = new JSONObject(response);
                                            String status = object.getString("state");
                                            String url = object.getString("url");
                                            // An upload counts only when the response has state
                                            // "SUCCESS" and a non-empty url. A missing key throws
                                            // JSONException into the catch below.
                                            if ("SUCCESS".equals(status) && url != null && !TextUtils.isEmpty(url)) {
                                                // The URL goes to this goods' own entry.
                                                urlImg.set(index, TextUtils.isEmpty(urlImg.get(index)) ? url : urlImg.get(index) + "," + url);
                                                // For a goods with 2 pictures the count goes 2 → 1 →
                                                // 0, and urlImg goes "" → "a" → "a,b".
                                                picNumber.set(index, picNumber.get(index) - 1);

                                                // The next picture is posted only after this one
                                                // succeeds, so one goods' pictures go up one at a
                                                // time, in selection order.
                                                if (!taskList.isEmpty()) {
                                                    Runnable poll = taskList.pop();
                                                    handler.post(poll);
                                                } else {
                                                    // Submits only when every goods is listed and
                                                    // none has uploads left.
                                                    if (picNumber.size() == order_goods.size() && Collections.frequency(picNumber, 0) == picNumber.size()) {
                                                        upDateEvaluate();
                                                    }
                                                }

                                            } else {
                                                // A rejected upload ends this goods' chain, the same
                                                // as a network error.
                                                dismissLoadingDialog();
                                                showToast("出错了，请重新提交");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            dismissLoadingDialog();
                                            showToast("出错了，请稍后重新提交");
                                        }
                                    }

                                });

                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                        showToast("提交失败！");
                    }

                }
            }
            // The picker was set to compress, and the upload reads that compressed file rather
            // than the original.
            taskList.add(new Task(path.getCompressPath()));

        }

        // The caller passes only non-empty lists, so pop always finds the first task.
        Runnable poll = taskList.pop();
        handler.post(poll);

    }


    /**
     * Runs once all pictures are uploaded, or at once when there are none. It builds one row per
     * goods and posts them together.
     */
    private void upDateEvaluate() {


        List<String> evaluateContentsList = adapter.getEvaluateContentsList();
        List<List<String>> evaluationList = new ArrayList<>();
        // Shadows the field and reads the parsed bean's list, which has the same order and length.
        List<EvaluateOrderBean.OrderGoodsBean> order_goods = beanEvaluateOrder.getOrder_goods();
        List<String> evaluateScoresList = adapter.getEvaluateScoresList();

        for (int i = 0; i < order_goods.size(); i++) {

            String scoreStr = evaluateScoresList.get(i);
            String evaluation_quality;
            // A goods with no score aborts the whole submission, even though its pictures were
            // already uploaded.
            if (scoreStr.equals("")) {
                dismissLoadingDialog();
                showToast("请给商品评分~");
                return;
            }
            // Maps the score: 4 or more → "good", below 3 → "bad", otherwise "middle"; for example
            // 3.5 → "middle", 2.5 → "bad".
            double score = Double.valueOf(scoreStr);
            //eg: good,middle,bad
            if (score >= 4) {
                evaluation_quality = "good";
            } else if (score < 3) {
                evaluation_quality = "bad";
            } else {
                evaluation_quality = "middle";
            }

            // Each row holds goods id, score text, quality, content and the comma-joined URLs,
            // with "" for a goods without pictures.
            List<String> list = new ArrayList<>();
            list.add(0, order_goods.get(i).getId());
            list.add(1, evaluateScoresList.get(i));
            list.add(2, evaluation_quality);
            list.add(3, evaluateContentsList.get(i));
            list.add(4, urlImg.get(i));
            evaluationList.add(i, list);

        }


        // fastjson writes the rows as an array of arrays, for example
        // [["id","4","good","text","a,b"]].
        JSONArray jsonArray = new JSONArray();
        jsonArray.addAll(evaluationList);

        OkHttpUtils.post()
                .url("https://www.app.example/index.php?ctl=Goods_Evaluation&met=addGoodsEvaluation&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("app", "1")
                .addParams("evaluation", jsonArray.toJSONString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        dismissLoadingDialog();
                        showToast("提交失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before the status check, so it closes on both
                        // outcomes.
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            showToast("评价成功");
                            // The picker's compressed files are deleted only
                            // after the evaluation has been accepted.
                            PictureFileUtils.deleteCacheDirFile(GoEvaluateActivity.this);
                            // "ps" posts event 5 "chain_finish", "virtual" posts 4, and any other
                            // value posts 3 "finish".
                            if (orderType.equals("ps")) {

                                EventBus.getDefault().post(new RefreshEvent(5, "chain_finish"));
                            } else if (orderType.equals("virtual")) {

                                EventBus.getDefault().post(new RefreshEvent(4));
                            } else {
                                EventBus.getDefault().post(new RefreshEvent(3, "finish"));
                            }
                            finish();
                        } else {
                            // On rejection the server's message is shown and the activity stays
                            // open, so another confirm redoes all uploads.
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the goods' selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:

                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Replaces the whole list, so selectPosition must still name the goods
                        // whose image was tapped.
                        order_goods.get(selectPosition).setEvaluatePic(selectList);
                        adapter.notifyDataSetChanged();
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
