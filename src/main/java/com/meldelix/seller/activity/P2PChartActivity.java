/*
 * Runs a one-to-one NetEase IM chat screen with one peer, whose account id and title come from the
 * launching intent. getMessage loads the peer's history into mList. Incoming messages and sent
 * texts are appended to that same list, which P2PChartAdapter renders with the newest entry last.
 * Text can carry emoji codes picked from a grid built from assets. Images go from the gallery or
 * camera through a system crop step, are JPEG-compressed, Base64-encoded and uploaded over HTTP,
 * and the returned URL is sent as a text of the form img[url]. Observers for new messages and
 * online status are registered in initData and removed in onDestroy, and being kicked offline
 * opens a dialog that offers a fresh login.
 */
package com.meldelix.seller.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.MyCache;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.kefu.GridEmojiAdapter;
import com.meldelix.seller.adapter.kefu.P2PChartAdapter;
import com.meldelix.seller.base.BaseActivity;
import com.meldelix.seller.bean.EmojiBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * The shared state is mList and userId; every callback that changes mList follows with
 * notifyDataSetChanged and a scroll to the last position, so the newest message stays in view.
 */
public class P2PChartActivity extends BaseActivity {

    @BindView(R.id.msg_recycler_view)
    RecyclerView msg_recycler_view;
    @BindView(R.id.input_text)
    EditText input_text;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.gv)
    GridView gv;

    private int firstRow = 0;

    /**
     * Request codes for startActivityForResult; CHOOSE_PICTURE (0), TAKE_PICTURE (1) and
     * CROP_SMALL_PICTURE (2) must stay distinct because onActivityResult routes on the code alone.
     */
    protected static final int TAKE_PICTURE = 1;
    protected static final int CHOOSE_PICTURE = 0;
    /**
     * Holds the image URI between steps: the camera output path set before capture, then the crop
     * output path set in startPhotoZoom, which onActivityResult reads back. Being static, it is
     * shared by every instance of this activity.
     */
    protected static Uri uritempFile;
    private P2PChartAdapter adapter;
    /**
     * Parsed from assets emoji/emoji.xml; index i here matches index i in bitmaps and position i
     * in the grid, which is how a grid click finds its tag.
     */
    private List<EmojiBean> emojiBeans;
    private GridEmojiAdapter gridEmojiAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_p2p_chart;
    }

    @Override
    protected void initView() {
        // The intent carries the peer's display name and account id; userId is the session id used
        // by every query, send and message filter below.
        setTitle(getIntent().getStringExtra("name"));
        userId = getIntent().getStringExtra("id");
        try {
            AssetManager am = getAssets();//获得该应用的AssetManager
            InputStream is = am.open("emoji/emoji.xml");
            emojiBeans = readXML(is);
            LogUtils.LogMy("emojiBeans===", emojiBeans.get(14).getTag() + "");
            // Each entry's File attribute names an image under emoji/default/, and bitmaps are
            // added in list order so grid positions line up with emojiBeans.
            for (int i = 0; i < emojiBeans.size(); i++) {
                String str = "emoji/default/" + emojiBeans.get(i).getFile();
                InputStream is1 = am.open(str);
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(is1);
                } finally {
                    is1.close();
                }
                bitmaps.add(bitmap);
            }
            gridEmojiAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        msg_recycler_view.setLayoutManager(mLayoutManager);
        // The adapter is given mList itself, so later callbacks change mList in place and then
        // call notifyDataSetChanged instead of handing over a new list.
        adapter = new P2PChartAdapter(this, mList, emojiBeans);
        msg_recycler_view.scrollToPosition(adapter.getItemCount() - 1);
        msg_recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //管理布局
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        // Keeps the input bar above the soft keyboard by padding the content view; see
        // getGlobalLayoutListener.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));

        gridEmojiAdapter = new GridEmojiAdapter(this, bitmaps);
        gv.setAdapter(gridEmojiAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an emoji appends the text face followed by its Tag, so emoji travel
                // inside plain text; for a Tag of 01 the input gains face01.
                input_text.setText(input_text.getText().toString() + "face" + emojiBeans.get(position).getTag());
            }
        });
        // Places the cursor after any text already in the box.
        input_text.setSelection(input_text.getText().toString().length());
        input_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the text box closes both the emoji grid and the add panel; returning
                // false lets the EditText still handle the touch, so it gains focus and the
                // keyboard can open.
                gv.setVisibility(View.GONE);
                ll_add.setVisibility(View.GONE);
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false unregisters the same observer instances that initData registered, so the
        // SDK stops calling into this activity once it is destroyed.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, false);
    }

    /**
     * Messages on screen, oldest first and newest last; P2PChartAdapter reads this list directly.
     */
    private List<IMMessage> mList = new ArrayList<>();
    private String userId = "";
    /**
     * Decoded emoji images, filled in initView and shown by GridEmojiAdapter.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * URL of the most recently uploaded image, set in upload just before it is sent.
     */
    private String pic = "";

    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    // 处理新收到的消息
                    String s4 = JSON.toJSONString(messages);
                    LogUtils.LogMy("messages222===", s4);
                    // Incoming messages of this conversation go at the end of mList, the newest
                    // position. The unread count is then cleared because the conversation is on screen.
                    for (IMMessage message : messages) {
                        // A received batch can hold messages of other sessions; only those whose
                        // session id equals userId are shown. Even a batch with none of them still
                        // refreshes the list and clears the unread count.
                        if (userId.equals(message.getSessionId())) {
                            mList.add(message);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    msg_recycler_view.scrollToPosition(adapter.getItemCount() - 1);
                    //清空未读消息
                    NIMClient.getService(MsgService.class).clearUnreadCount(userId, SessionTypeEnum.P2P);
                }
            };

    /**
     * Online-status observer; only a status for which wontAutoLogin is true, such as a login
     * elsewhere kicking this one out, leads to action, and every other status change is ignored.
     */
    Observer observer = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode status) {
            if (status.wontAutoLogin()) {
                LogUtils.LogMy("TAG", "被踢出");
                InquiryDialog inquiryDialog = new InquiryDialog(P2PChartActivity.this);
                inquiryDialog.setMessage("你的账号在其他地方登录，被踢出了");
                inquiryDialog.setYesOnclickListener("重新登录", new InquiryDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        inquiryDialog.dismiss();
                        // Logs in again with the kf_account and token extras of the launching
                        // intent; on success doLogin reloads the history.
                        doLogin(getIntent().getStringExtra("kf_account"), getIntent().getStringExtra("token"));
                    }
                });
                inquiryDialog.setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        inquiryDialog.dismiss();
                        // Declining closes the chat screen, since this session can no longer send
                        // or receive.
                        finish();
                    }
                });
                inquiryDialog.show();
            }
        }
    };


    @Override
    protected void initData() {
        // Loads history first, then registers the two observers that onDestroy removes.
        getMessage();
        //注册一个新消息的观察者
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        //观察网易服务器状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, true);

    }

    private void getMessage() {
        LogUtils.LogMy("userId===", userId);
        /**
         * 查询云端消息记录
         */
        //  定义对方的account
        String account = userId;
        // The window is the last 24 hours: 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an
        // int before being widened for the long subtraction.
        long now = System.currentTimeMillis();
        long oneDayAgo = now - 1000 * 60 * 60 * 24;
        //每页查询的记录条数
        int limit = 100;
        // 定义查询的锚点，查询start是该条消息之前的limit条消息
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, now);

        // 查询漫游消息记录（异步）
        NIMClient.getService(MsgService.class).pullMessageHistoryEx(anchor, oneDayAgo, limit, QueryDirectionEnum.QUERY_OLD, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            // First pulls up to 100 messages of the last day from the server, then, whatever the
            // result code, reads up to 100 messages before the same anchor from the local store;
            // only the local read fills the screen, so pulled messages appear through it.
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                // 查询消息历史
                NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, limit, false)
                        .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                            @Override
                            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                                // A null result leaves the list already on screen untouched.
                                if (result != null) {
                                    String s2 = JSON.toJSONString(result);
                                    LogUtils.LogMy("messages===", s2);
                                    // mList is replaced rather than merged, so a reload after a
                                    // fresh login shows no duplicates.
                                    mList.clear();
                                    mList.addAll(result);
                                    // Reversed so the oldest message comes first and the newest
                                    // last, the same order the observer and send callbacks keep by
                                    // appending at the end.
                                    Collections.reverse(mList);
                                    adapter.notifyDataSetChanged();
                                    msg_recycler_view.scrollToPosition(adapter.getItemCount() - 1);
                                    //清空未读消息
                                    NIMClient.getService(MsgService.class).clearUnreadCount(userId, SessionTypeEnum.P2P);
                                }
                            }
                        });
            }
        });
    }


    /**
     * The emoji grid and the add panel are mutually exclusive: opening either one hides the other
     * and closes the keyboard.
     */
    @OnClick({R.id.emoji, R.id.send, R.id.picture, R.id.photo, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.emoji:
                hideInput();
                ll_add.setVisibility(View.GONE);
                gv.setVisibility(View.VISIBLE);
                break;
            case R.id.add:
                hideInput();
                gv.setVisibility(View.GONE);
                ll_add.setVisibility(View.VISIBLE);
                break;
            case R.id.send:
                // Blank input only shows a toast; otherwise the text stays in the box until
                // sendText succeeds.
                if (StringUtils.isEmpty(input_text.getText().toString())) {
                    showToast("请输入内容");
                } else {
                    sendText(input_text.getText().toString());
                }
                break;
            case R.id.picture:
                // Both image buttons request permissions first; the gallery opens for
                // CHOOSE_PICTURE and the camera for TAKE_PICTURE, and onActivityResult continues
                // the flow from there.
                takePictureByPic(CHOOSE_PICTURE);
                break;
            case R.id.photo:
                takePictureByCamera(TAKE_PICTURE);
                break;
        }
    }

    /**
     * Logs in to the IM service and, on success, stores the account through MyCache and reloads
     * the history with getMessage. Code 302 is only logged, and other failure codes and exceptions
     * are ignored without a retry.
     */
    public void doLogin(String account, String token) {
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtils.LogMy("TAG", param.getAccount() + " login success");
                        //将account保存本地
                        MyCache.setAccount(account);
                        getMessage();
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == 302) {
                            LogUtils.LogMy("TAG", "账号密码错误");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    private void sendText(String s) {
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        // 点对点聊天
        final IMMessage textMessage = MessageBuilder.createTextMessage(userId, sessionType, s);
        textMessage.setMsgAck();
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Other screens subscribed to RefreshEvent are told after each successful send.
                EventBus.getDefault().post(new RefreshEvent(111));
                // The input is cleared only if it still holds exactly the sent text, so anything
                // typed while the send was in flight is kept.
                if (textMessage.getContent().equals(input_text.getText().toString())) {
                    input_text.setText("");
                }
                // 发送成功
                LogUtils.LogMy("TAG===", "success");
                String s1 = JSON.toJSONString(textMessage);
                LogUtils.LogMy("textMessage===", s1);
                // The message is appended only after the send succeeds; a failed send adds nothing
                // to mList and leaves the text in the box.
                mList.add(textMessage);
                adapter.notifyDataSetChanged();
                msg_recycler_view.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onFailed(int code) {
                // 发送失败
                showToast("fail" + code);
                LogUtils.LogMy("TAG===", "fail" + code);
            }

            @Override
            public void onException(Throwable exception) {
                showToast(exception.toString());
                // 发送异常

                LogUtils.LogMy("TAG===", exception.toString());
            }
        });
    }

    private void sendImage(String filepath) {
        File file = new File(filepath.replace("file:///", ""));
        LogUtils.LogMy("file===", filepath.replace("file:///", ""));
        LogUtils.LogMy("file===", file.getName());
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        // 点对点聊天
        final IMMessage message = MessageBuilder.createImageMessage(userId, sessionType, file, file.getName(), "nim_default_im");
        message.setMsgAck();
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                EventBus.getDefault().post(new RefreshEvent(111));
                // Unlike sendText, the input is cleared here without checking its contents.
                input_text.setText("");
                // 发送成功
                LogUtils.LogMy("TAG===", "success");
                String s1 = JSON.toJSONString(message);
                LogUtils.LogMy("textMessage===", s1);
                mList.add(message);
                adapter.notifyDataSetChanged();
                msg_recycler_view.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onFailed(int code) {
                // 发送失败
                showToast("fail" + code);
                LogUtils.LogMy("TAG===", "fail" + code);
            }

            @Override
            public void onException(Throwable exception) {
                showToast(exception.toString());
                // 发送异常
                LogUtils.LogMy("e===", exception.toString());
            }
        });
    }

    /**
     * Returns a listener that runs on each layout pass of the window and pads the bottom of the
     * content view by the height hidden below the visible frame, which is the soft keyboard while
     * it is open.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取窗口的可见区域
                decorView.getWindowVisibleDisplayFrame(r);
                //屏幕高度
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //底部被遮挡部分（如软键盘）的高度
                int diff = height - r.bottom;
                if (diff != 0) {
                    // Padding is set only when it changes; setPadding starts another layout pass,
                    // and skipping equal values keeps the listener from asking for layout on every
                    // pass.
                    if (contentView.getPaddingBottom() != diff) {
                        //设置让view上移。
                        contentView.setPadding(0, 0, 0, diff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        //设置让view归位
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }


    /**
     * Focus is requested first because the input method shows the keyboard only for a focused
     * view.
     */
    public void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE );
        imm.showSoftInput( et, InputMethodManager.SHOW_IMPLICIT );
    }

    protected void hideInput(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then there is no
        // keyboard to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Parses the emoji definition file with a pull parser: each Emoticon element, matched
     * case-insensitively, becomes one EmojiBean holding its Tag, File and ID attributes and is
     * added when its end tag is read. The list is created at START_DOCUMENT, and any parse or I/O
     * error returns null instead of a partial list.
     */
    public static List<EmojiBean> readXML(InputStream inStream) {
        XmlPullParser parser = Xml.newPullParser();
        List<EmojiBean> persons = null;
        EmojiBean currentPerson = null;
        try {
            parser.setInput(inStream, "UTF-8");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT://文档开始
                        persons = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG://标签
                        if (parser.getName().equalsIgnoreCase("Emoticon")) {
                            // 创建一个新的EmojiBean对象
                            currentPerson = new EmojiBean();
                            // 将属性Tag、File、ID添加到EmojiBean对象中去
                            currentPerson.setTag(parser.getAttributeValue(null, "Tag"));
                            currentPerson.setFile(parser.getAttributeValue(null, "File"));
                            currentPerson.setId(parser.getAttributeValue(null, "ID"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The null check skips an end tag with no matching start, so a null bean
                        // is never added.
                        if (parser.getName().equalsIgnoreCase("Emoticon") && currentPerson != null) {
                            // 将EmojiBean对象放到集合中
                            persons.add(currentPerson);
                            currentPerson = null;
                        }
                        break;
                }
                // 用parser.next()方法取下一个标签,如果还有则继续循环
                eventType = parser.next();
            }
            inStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            persons = null;
        }
        return persons;
    }

    /**
     * requestEach emits once per permission, so each denial is handled on its own. Only the
     * READ_EXTERNAL_STORAGE grant opens the picker. A permanent denial of either storage permission
     * opens this app's settings page.
     */
    private void takePictureByPic(final int requestCode) {
        // CAMERA is requested along with storage but not used here; its early return on a
        // permanent denial skips the settings page.
        RxPermissions rxPermissions = new RxPermissions(this);

        /**
         * requestEach()对于每个权限的请求都会有回调
         */
        rxPermissions.requestEach(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (permission.name.equals(READ_EXTERNAL_STORAGE)) {
                                //打开相册选择图片
                                Intent intent;
                                // ACTION_PICK on the external images collection lets the user
                                // choose one picture, whose URI returns in onActivityResult under
                                // CHOOSE_PICTURE.
                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, requestCode);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）的选项
                            showToast("用户拒绝了该权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                            if (permission.name.equals(CAMERA)) {
                                return;
                            }
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);

                        }
                    }
                });
    }

    /**
     * Works like takePictureByPic, except that the camera opens on the CAMERA grant and a
     * permanent denial of any permission only shows a toast.
     */
    public void takePictureByCamera(final int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);

        /**
         * requestEach()对于每个权限的请求都会有回调
         */
        rxPermissions.requestEach(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (permission.name.equals(CAMERA)) {
                                //打开相机拍照
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The photo is written to image.jpg at the root of external
                                // storage, replacing any earlier file of that name, and
                                // uritempFile keeps that path for the TAKE_PICTURE result.
                                uritempFile = Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(), "image.jpg"));
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
                                startActivityForResult(openCameraIntent, requestCode);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）的选项
                            showToast("用户拒绝了该权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            showToast("权限被拒绝，请在设置里面开启相应权限，若无相应权限会影响使用");
                        }
                    }
                });
    }


    /**
     * Request code for the crop step, read in onActivityResult.
     */
    private static final int CROP_SMALL_PICTURE = 2;

    /**
     * 裁剪图片方法实现
     */
    protected void startPhotoZoom(Uri uri) {
        uritempFile = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The read and write grants let the crop activity open the source URI and write the output
        // URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // An aspect of 192:192 asks for a square crop, scaled to a 144 by 144 pixel output.
        intent.putExtra("aspectX", 192);
        intent.putExtra("aspectY", 192);
        intent.putExtra("outputX", 144);
        intent.putExtra("outputY", 144);
        // The cropped image goes to a new file at the storage root named by
        // System.currentTimeMillis(), and uritempFile is overwritten with that path so the
        // CROP_SMALL_PICTURE result reads the crop, not the source.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis()+".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    /**
     * Posts the Base64 JPEG text as the upfile field along with base64=1. The reply must be JSON
     * with state SUCCESS and a non-empty url, and that url is then sent to the peer as the text
     * img[url], so images travel as links inside text messages.
     */
    private void upload(String s) {
        OkHttpUtils
                .post()
                .url("https://upload.example/?ctl=Upload&action=uploadImage&typ=json")
                .addParams("upfile", s)
                .addParams("base64", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only closes the loading dialog and shows a toast;
                        // nothing is sent.
                        dismissLoadingDialog();
                        showToast("提交失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.i("图片==" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when state or url is missing, which
                            // the catch below turns into a toast.
                            String state = jsonObject.getString("state");
                            String url = jsonObject.getString("url");
                            if ("SUCCESS".equals(state) && url != null && !TextUtils.isEmpty(url)) {
                                pic = url;
                                sendText("img[" + pic + "]");
                            } else {
                                showToast("获取失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("出错了，请稍后重新提交");
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PICTURE:
                // The gallery result is used only when it carries a URI; a cancelled pick returns
                // none and is ignored.
                if (data != null && data.getData() != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case TAKE_PICTURE:
                // A cancelled capture does nothing.
                if (resultCode == RESULT_OK) {
                    // The captured photo at uritempFile goes on to the crop step.
                    startPhotoZoom(uritempFile);
                }
                break;
            case CROP_SMALL_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {
                        // Reads the cropped file whose URI startPhotoZoom stored; a read or encode
                        // failure is only printed and nothing is uploaded.
                        InputStream in = getContentResolver().openInputStream(uritempFile);
                        Bitmap b;
                        try {
                            b = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        if (b == null) {
                            // An image that cannot be decoded ends handling here, as break leaves
                            // the switch.
                            break;
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Re-encodes as JPEG at quality 80 before upload, whatever format the crop
                        // step wrote.
                        b.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                        baos.flush();
                        baos.close();
                        // Base64.DEFAULT wraps lines every 76 characters. The
                        // server gets this text in "upfile" together with base64=1.
                        byte[] ls = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
                        String s = new String(ls);
                        upload(s);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
            default:
                break;
        }
    }
}
