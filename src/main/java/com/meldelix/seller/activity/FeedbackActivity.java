/*
 * Collects feedback text and posts it with the account key and user id. A text watcher keeps the
 * character counter and the submit button in step with the input: the button is only enabled when
 * the text is not blank. The activity closes only after the server reports success.
 */
package com.meldelix.seller.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setTitle("评价反馈");
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. For example, "   " shows 0/200, turns the
                // button gray and disables it.
                if (s == null || s.toString().trim().equals("")) {
                    textCount.setText("0/200");
                    tvCommit.setBackgroundResource(R.drawable.bg_gray_solid_45_radius);
                    // A disabled button also blocks onViewClicked, so blank text is never
                    // submitted from this path.
                    tvCommit.setEnabled(false);
                } else {
                    // The counter uses the untrimmed length, so " ab " shows 4/200 even though the
                    // blank check trims.
                    textCount.setText(s.toString().length() + "/200");
                    tvCommit.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
                    tvCommit.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Sends the text exactly as typed, without trimming.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?ctl=Feed&met=addFeed&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("feed_desc", editContent.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("反馈失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("反馈===", response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            showToast("反馈成功");
                            // The activity finishes only on success. On a failed status or a
                            // network error, only a toast is shown and the typed text stays for
                            // another attempt.
                            finish();
                        } else showToast("反馈失败");
                    }
                });
    }
}
