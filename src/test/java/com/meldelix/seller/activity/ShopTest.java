/*
 * Robolectric tests for the shop screens: editing shop details, the identity check, the company
 * and personal shop applications with payment, review outcomes, and marketing. Before each test,
 * permissions are granted and a small JPEG is written to the cache, and answer() feeds that file
 * to every gallery and crop request. Helpers drive the screens by view-id names. review() and
 * call() act on the test server directly, standing in for the platform's back office and for steps
 * a test does not walk through on screen. Each flow moves from screen to screen in a fixed order,
 * and the status text on MainActivity is re-read by starting it again after each review.
 */
package com.meldelix.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.AppTest;
import com.meldelix.seller.activity.businessin.CheckIDCardActivity;
import com.meldelix.seller.activity.businessin.OpenStoreActivity;
import com.meldelix.seller.activity.businessin.StoreCompany1Activity;
import com.meldelix.seller.activity.businessin.StoreCompany2Activity;
import com.meldelix.seller.activity.businessin.StoreCompany3Activity;
import com.meldelix.seller.activity.businessin.StoreCompany4Activity;
import com.meldelix.seller.activity.businessin.StoreMoneyActivity;
import com.meldelix.seller.activity.businessin.StorePerson1Activity;
import com.meldelix.seller.activity.businessin.StorePerson2Activity;
import com.meldelix.seller.activity.businessin.StorePerson3Activity;
import com.meldelix.seller.activity.businessin.StoreStatusActivity;
import com.meldelix.seller.utils.AccountUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The shop header, shop details, opening a shop (identity, company, personal, payment, review) and marketing. */
public class ShopTest extends AppTest {
    /**
     * The picture every gallery and crop answer returns. It is rewritten before each test.
     */
    private File picture;

    @Before
    public void grantAndDrawPicture() throws Exception {
        shadowOf(phone.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A 48×30 bitmap filled with a single colour, compressed as JPEG.
        Bitmap b = Bitmap.createBitmap(48, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        picture = new File(phone.app().getCacheDir(), "photo.jpg");
        try (OutputStream os = new FileOutputStream(picture)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }

    /**
     * Cast to TextView so the same helper fills both EditText fields and plain text views.
     */
    private void type(String id, String text) {
        ((TextView) phone.find(id)).setText(text);
    }

    private String text(String id) {
        // Resolves the id name through the top activity's own resources, so it reads from
        // whichever screen is currently showing.
        return ((TextView) top().findViewById(top().getResources().getIdentifier(id, "id", top().getPackageName())))
                .getText().toString();
    }

    /** Answers the waiting gallery or crop request with the picture, as the start runner's pick step does. */
    private void answer() throws Exception {
        // The most recent request is answered first, so each call handles the request raised by
        // the previous step.
        IntentForResult req = phone.external.remove(phone.external.size() - 1);
        Intent data = new Intent();
        // A crop names its output through EXTRA_OUTPUT and gets the bytes written there with empty
        // result data. A gallery pick gets the file's Uri as its data.
        Uri out = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            try (InputStream in = new FileInputStream(picture);
                 OutputStream os = new FileOutputStream(out.getPath())) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
            }
        } else {
            data.setData(Uri.fromFile(picture));
        }
        shadowOf(top()).receiveResult(req.intent, Activity.RESULT_OK, data);
        settle();
    }

    /** Tap a photo slot, choose the gallery, pick the picture, accept the crop: the upload follows. */
    private void addPhoto(String slot, String galleryButton) throws Exception {
        // Two answers follow the slot and gallery taps: one for the gallery, then one for the crop
        // it starts. The screen uploads after the second.
        phone.tap(slot);
        phone.tap(galleryButton);
        answer();
        answer();
    }

    private void pickDate(String id, int year, int month, int day) {
        phone.tap(id);
        DatePickerDialog dp = (DatePickerDialog) phone.dialog();
        // DatePicker months start at 0, so (2015, 0, 1) is January 1. The identity test expects
        // the server to store it as 2015-1-1.
        dp.updateDate(year, month, day);
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Opens the region picker and taps the first region of each level until it returns. */
    private void chooseRegion(String id) {
        phone.tap(id);
        // Each tap on row 0 either opens the next level or returns to the calling screen, so the
        // loop ends when the picker closes, however many levels it has.
        while (top() instanceof ChooseAddressActivity) {
            item("lv_location", 0);
        }
    }

    /** Taps row n of the list. */
    private void item(String list, int n) {
        ListView lv = (ListView) phone.find(list);
        // Unlike a position-only click, the adapter's real item id is passed, and settle runs
        // after the click.
        lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, lv.getAdapter().getItemId(n));
        settle();
    }

    /** The platform's review, through the replacement server's back office. */
    private void review(String user, String step, String result, String part) throws Exception {
        // Opening the stream sends the GET request, and closing it discards the reply. The values
        // are appended without URL encoding, so they must stay plain text. An empty part sends
        // part= with no value.
        new URL(server.url() + "/backoffice/review?user_id=" + user + "&step=" + step + "&result=" + result
                + "&part=" + part).openStream().close();
    }

    private JSONObject shopOf(String user) {
        return server.find("shops", "user_id", user);
    }

    private JSONObject applicationOf(String user) {
        // Looks up the shop first, so it may only be called once user's shop row exists.
        return server.find("shop_applications", "shop_id", shopOf(user).getString("shop_id"));
    }

    /** The second seeded user with the identity check passed. */
    private void verifiedNewUser() {
        JSONObject u = server.find("users", "user_id", "2");
        // The identity fields are put on user 2's row before signing in as that user.
        u.put("user_identity_statu", "2");
        u.put("user_realname", "张三");
        u.put("user_identity_card", "11010519491231002X");
        u.put("user_identity_start_time", "2015-1-1");
        u.put("user_identity_end_time", "2035-1-1");
        signIn("newuser02", "123456");
    }

    private Object call(String met, String... kv) {
        Map<String, String> p = new HashMap<>();
        // The signed-in user's key goes in as k, so the user must be signed in before calling
        // this.
        p.put("k", AccountUtils.getUserKey());
        // kv is read as alternating name and value. An odd count would index past the end of the
        // array.
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        // Calls the App_Shop_Info API on the test server directly, skipping the screens.
        return server.call("App_Shop_Info", met, p);
    }

    @Test
    public void shopDetailsAreEditedAndCancelRestoresTheSavedOnes() throws Exception {
        signIn("seller01", "123456");
        start(MainActivity.class, null);
        phone.tap("ll_store");
        assertTrue(top() instanceof StoreActivity);
        assertEquals("小明的杂货铺", text("tv_store_name"));
        assertEquals("普通店铺", text("tv_store_level"));
        assertEquals("10001", text("et_store_qq"));
        assertEquals("xiaoming", text("et_store_wang"));

        // right_text switches the screen into editing. A second tap on it, as later in this test,
        // leaves editing without saving.
        phone.tap("right_text");
        type("et_store_qq", "20002");
        type("et_store_wang", "ming");
        addPhoto("iv_pic", "text_photo");
        phone.tap("tv_sub");
        assertEquals("编辑成功", lastToast());
        JSONObject shop = server.find("shops", "shop_id", "1");
        assertEquals("20002", shop.getString("shop_qq"));
        assertEquals("ming", shop.getString("shop_ww"));
        // The logo is the uploaded picture, served under the server's /img/ path.
        assertTrue(shop.getString("shop_logo").startsWith(server.url() + "/img/"));

        phone.tap("right_text");
        type("et_store_qq", "99999");
        // Leaving edit mode without tv_sub throws away the typed 99999 and shows the values saved
        // earlier.
        phone.tap("right_text");
        assertEquals("20002", text("et_store_qq"));
        assertEquals("ming", text("et_store_wang"));
    }

    @Test
    public void identityCheckThenAfterApprovalHomeOffersOpeningAShop() throws Exception {
        signIn("newuser02", "123456");
        start(MainActivity.class, null);
        assertEquals("未申请", text("tv_status"));
        phone.tap("tv_go");
        assertTrue(top() instanceof CheckIDCardActivity);
        type("user_name", "张三");
        type("et_idnum", "11010519491231002X");
        // Month 0 gives January, as pickDate explains.
        pickDate("tv_start_date", 2015, 0, 1);
        pickDate("tv_end_date", 2035, 0, 1);
        addPhoto("iv_zheng_add", "tv_choose");
        addPhoto("iv_fan_add", "tv_choose");
        phone.tap("tv_sub");

        assertTrue(top() instanceof MainActivity);
        JSONObject u = server.find("users", "user_id", "2");
        assertEquals("1", u.getString("user_identity_statu"));
        assertEquals("张三", u.getString("user_realname"));
        assertEquals("2015-1-1", u.getString("user_identity_start_time"));
        // Front and back were uploaded separately, so they must be stored as two different
        // pictures.
        assertNotEquals(u.getString("user_identity_face_logo"), u.getString("user_identity_font_logo"));

        // Once the identity is approved, the same tv_go tap leads to OpenStoreActivity instead of
        // the identity check.
        review("2", "identity", "approve", "");
        phone.tap("tv_go");
        assertTrue(top() instanceof OpenStoreActivity);
    }

    @Test
    public void identityCheckRefusesAnEmptyValidityPeriod() throws Exception {
        signIn("newuser02", "123456");
        start(MainActivity.class, null);
        // Neither date is picked, so the validity period is empty when submitting.
        phone.tap("tv_go");
        type("user_name", "张三");
        type("et_idnum", "11010519491231002X");
        addPhoto("iv_zheng_add", "tv_choose");
        addPhoto("iv_fan_add", "tv_choose");
        phone.tap("tv_sub");
        assertEquals("请选择正确的证件有效期", lastToast());
        assertTrue(top() instanceof CheckIDCardActivity);
    }

    @Test
    public void companyShopThroughFourStepsAndPaymentOpensTheShop() throws Exception {
        verifiedNewUser();
        start(MainActivity.class, null);
        phone.tap("tv_go");
        // ll_store takes the company route. ll_person, in the personal test, takes the personal
        // route.
        phone.tap("ll_store");
        assertTrue(top() instanceof StoreCompany1Activity);
        assertEquals("审核通过", text("tv_status"));
        type("et_company_name", "新店商贸有限公司");
        type("et_tel", "010-66660002");
        type("et_number", "8");
        type("et_money", "50");
        type("et_name", "张三");
        type("et_phone", "13800000002");
        type("et_email", "zhang@mall.example");
        phone.tap("tv_next");

        assertTrue(top() instanceof StoreCompany2Activity);
        type("et_company_num", "91110000MA0000002X");
        chooseRegion("tv_company_address");
        addPhoto("iv_add", "tv_choose");
        pickDate("tv_start_date", 2020, 0, 1);
        pickDate("tv_end_date", 2040, 0, 1);
        phone.tap("tv_next");

        assertTrue(top() instanceof StoreCompany3Activity);
        type("bank_name", "新店商贸有限公司");
        type("bank_number", "6222000000000002");
        type("bank_name_sub", "建设银行海淀支行");
        type("bank_num_sub", "105100000002");
        chooseRegion("bank_address");
        phone.tap("tv_next");

        assertTrue(top() instanceof StoreCompany4Activity);
        type("store_name", "新店");
        chooseRegion("tv_address");
        type("et_address", "中关村1号");
        phone.tap("store_time");
        // Row 2 of the duration list is what the application later stores as joinin_year 5.
        item("lv_data", 2);
        phone.tap("store_goods");
        item("lv_data", 0);
        // Only row 0 of the category list is chosen before confirming, so exactly one class
        // binding is saved.
        phone.tap("tv_sure");
        phone.tap("tv_next");

        assertTrue(top() instanceof StoreStatusActivity);
        JSONObject app = applicationOf("2");
        assertEquals("1", shopOf("2").getString("shop_status"));
        // The company route stores shop_business as 1, while the personal route stores it as 0.
        assertEquals("1", shopOf("2").getString("shop_business"));
        assertEquals("105100000002", app.getString("bank_code"));
        assertEquals("5", app.getString("joinin_year"));
        assertEquals(1, app.getJSONArray("classbind").size());
        // Two back presses leave the status screen and the application screens and return to
        // MainActivity.
        phone.back();
        phone.back();
        assertTrue(top() instanceof MainActivity);
        assertEquals("资料审核中", text("tv_status"));

        review("2", "data", "approve", "");
        // Started again so the status shown is read after the review changed it.
        start(MainActivity.class, null);
        assertEquals("付款审核中", text("tv_status"));
        phone.tap("tv_go");
        assertTrue(top() instanceof StoreMoneyActivity);
        addPhoto("iv_add", "tv_choose");
        // The typed explanation is saved as payment_voucher_explain.
        type("et", "银行转账");
        phone.tap("tv_next");
        assertTrue(top() instanceof StoreStatusActivity);
        assertEquals("银行转账", applicationOf("2").getString("payment_voucher_explain"));

        review("2", "payment", "approve", "");
        start(MainActivity.class, null);
        assertEquals("营业中", text("tv_status"));
        assertEquals("新店", text("tv_name"));
        phone.tap("ll_market");
        assertTrue(top() instanceof MarketActivity);
    }

    @Test
    public void personalShopThroughThreeSteps() throws Exception {
        verifiedNewUser();
        start(MainActivity.class, null);
        phone.tap("tv_go");
        phone.tap("ll_person");
        assertTrue(top() instanceof StorePerson1Activity);
        // The first personal step needs no input beyond the identity already verified.
        phone.tap("tv_next");

        assertTrue(top() instanceof StorePerson2Activity);
        type("bank_name", "张三");
        type("bank_number", "6222000000000003");
        type("bank_name_sub", "农业银行西城支行");
        chooseRegion("bank_address");
        phone.tap("tv_next");

        assertTrue(top() instanceof StorePerson3Activity);
        type("store_name", "张三小店");
        chooseRegion("bank_address");
        type("et_address", "西单2号");
        phone.tap("store_time");
        item("lv_data", 0);
        phone.tap("store_goods");
        item("lv_data", 0);
        phone.tap("tv_sure");
        phone.tap("tv_next");

        assertTrue(top() instanceof StoreStatusActivity);
        assertEquals("0", shopOf("2").getString("shop_business"));
        assertEquals("1", shopOf("2").getString("shop_status"));
        // On the personal route, business_id is the identity card number set up by
        // verifiedNewUser.
        assertEquals("11010519491231002X", applicationOf("2").getString("business_id"));
        assertEquals("6222000000000003", applicationOf("2").getString("bank_account_number"));
    }

    @Test
    public void aRejectedStepLeadsBackToThatStepFilledFromTheServer() throws Exception {
        verifiedNewUser();
        // The whole company application is built through the API, one call per step, and only the
        // shop part is rejected.
        call("addShopCompany", "apply", "2", "shop_company_name", "新店商贸有限公司", "company_phone", "010-1",
                "contacts_name", "张三", "contacts_phone", "13800000002");
        String shopId = shopOf("2").getString("shop_id");
        call("editShopCompany", "shop_id", shopId, "business_id", "91110000MA0000002X", "business_license_location", "北京市",
                "business_license_electronic", "http://x/1.png", "business_licence_start", "2020-1-1", "business_licence_end", "2040-1-1");
        call("editShopCompany", "shop_id", shopId, "bank_account_name", "新店", "bank_account_number", "1",
                "bank_name", "建行", "bank_address", "北京市");
        call("editShopBase", "shop_id", shopId, "shop_name", "新店", "shop_company_address", "北京市", "company_address_detail", "1号",
                "shop_grade_id", "2", "shop_class_id", "1", "joinin_year", "2", "product_class_id[0]", catId(), "commission_rate[0]", "5");
        review("2", "data", "reject", "shop");

        start(MainActivity.class, null);
        assertEquals("店铺资料审核未通过", text("tv_status"));
        phone.tap("tv_go");
        // The rejected part decides the screen tv_go opens, and that screen is filled from the
        // server: joinin_year 2 shows as 2年.
        assertTrue(top() instanceof StoreCompany4Activity);
        assertEquals("新店", text("store_name"));
        assertEquals("2年", text("store_time"));
    }

    private String catId() {
        // Uses the first category in the test server's goods_cats table.
        return ((JSONObject) server.table("goods_cats").get(0)).getString("cat_id");
    }

    @Test
    public void marketingShowsTheShopsPromotions() {
        // A promotion for shop 1 is added straight into the server's promotions table before the
        // screen opens.
        server.table("promotions").add(JSONObject.parseObject("{\"type\":\"mansong\",\"shop_id\":\"1\",\"name\":\"店庆满减\","
                + "\"state\":\"1\",\"start_time\":\"2026-01-01 00:00:00\",\"end_time\":\"2027-12-31 23:59:59\","
                + "\"rule\":[{\"rule_price\":\"100.00\",\"rule_discount\":\"10.00\",\"goods_id\":\"0\"}]}"));
        signIn("seller01", "123456");
        start(MainActivity.class, null);
        phone.tap("ll_market");
        assertTrue(top() instanceof MarketActivity);
        // Collects every text on the current screen, so the check covers the whole marketing page.
        String texts = phone.texts();
        assertTrue(texts, texts.contains("店庆满减"));
        assertFalse(texts, texts.contains("满额立减"));
    }

    @Test
    public void theLicenceNeedsBothDates() throws Exception {
        verifiedNewUser();
        call("addShopCompany", "apply", "2", "shop_company_name", "新店商贸有限公司", "company_phone", "010-1",
                "contacts_name", "张三", "contacts_phone", "13800000002");
        // Starts directly on the licence step, with the company created through the API and only
        // the start date picked.
        start(StoreCompany2Activity.class, null);
        type("et_company_num", "91110000MA0000002X");
        chooseRegion("tv_company_address");
        addPhoto("iv_add", "tv_choose");
        pickDate("tv_start_date", 2020, 0, 1);
        phone.tap("tv_next");
        assertEquals("请选择营业执照有效期", lastToast());
        assertTrue(top() instanceof StoreCompany2Activity);
        // A refused step must leave the stored shop_status at 8.
        assertEquals("8", shopOf("2").getString("shop_status"));
    }

    @Test
    public void openingNeedsAVerifiedIdentity() {
        signIn("newuser02", "123456");
        // The identity check was never passed, so submitting the first company step is refused.
        start(StoreCompany1Activity.class, null);
        type("et_company_name", "新店商贸有限公司");
        type("et_tel", "010-66660002");
        type("et_name", "张三");
        type("et_phone", "13800000002");
        phone.tap("tv_next");
        assertEquals("请先完成实名认证", lastToast());
        // A refused first step must create no shop row.
        assertEquals(null, shopOf("2"));
    }

    @Test
    public void aShopNameInUseIsRefused() throws Exception {
        verifiedNewUser();
        call("addShopCompany", "apply", "2", "shop_company_name", "新店商贸有限公司", "company_phone", "010-1",
                "contacts_name", "张三", "contacts_phone", "13800000002");
        start(StoreCompany4Activity.class, null);
        // seller01 already uses this name for the shop shown in the first test, so the name check
        // refuses it.
        type("store_name", "小明的杂货铺");
        chooseRegion("tv_address");
        type("et_address", "中关村1号");
        phone.tap("store_time");
        item("lv_data", 0);
        phone.tap("store_goods");
        item("lv_data", 0);
        phone.tap("tv_sure");
        phone.tap("tv_next");
        assertEquals("店铺名称已存在", lastToast());
        assertTrue(top() instanceof StoreCompany4Activity);
        assertEquals("8", shopOf("2").getString("shop_status"));
    }
}
