/*
 * Robolectric tests for ReleaseGoodsActivity, publishing a goods item as seller01. The @Before
 * method grants storage and camera permissions, signs in and starts the screen, so each test
 * begins from an empty form. fillForm picks a three-level category and a sales area through list
 * dialogs and types the fields. choosePicture answers the gallery and crop requests that the
 * picture slot raises. The tests then check the toast, the goods row on the test server, and
 * GoodsManageActivity's list, or on refusal that no row with common_id 23 exists.
 */
package com.meldelix.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.AppTest;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.GoodsBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Publishing a goods item, reached from the Home tab's 发布 entry (no extras). */
public class ReleaseGoodsActivityTest extends AppTest {
    /**
     * Rebuilt by open() before every test, so no state carries over between tests.
     */
    private ReleaseGoodsActivity screen;

    @Before
    public void open() {
        // Granted before the screen starts, so the gallery and camera flows that choosePicture
        // drives run with these permissions already held.
        shadowOf(phone.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("seller01", "123456");
        screen = start(ReleaseGoodsActivity.class, null);
    }

    /** Picks row i of the showing list dialog. */
    private void pickRow(int i) {
        ListView list = phone.dialog().findViewById(R.id.lv_data);
        // getView with a null convert view builds a fresh row for the click, and the position
        // doubles as the item id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Answers the waiting gallery or crop request with a small picture. */
    private void answerPicture() throws Exception {
        // Rewritten on every call; an 8×8 PNG is enough for the screen to read and upload.
        File picture = new File(phone.app().getCacheDir(), "goods.png");
        try (OutputStream os = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // Takes the most recent recorded request, so each call answers whatever the last step
        // asked for: first the gallery pick, then the crop that the pick answer starts.
        IntentForResult req = phone.external.remove(phone.external.size() - 1);
        Intent data = new Intent();
        Uri out = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A crop request names its own output file through EXTRA_OUTPUT, so the picture bytes are
        // copied there and the result intent stays empty. A gallery request has no output and gets
        // the file's Uri as its result data instead.
        if (out != null) {
            try (InputStream in = new java.io.FileInputStream(picture);
                 OutputStream os = new FileOutputStream(out.getPath())) {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at end of file, and the > 0 test also ends the loop on a
                // zero-length read.
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
            }
        } else {
            data.setData(Uri.fromFile(picture));
        }
        // The result goes to whichever activity is on top, and settle lets its handling, including
        // any follow-up request, finish before the next answer.
        shadowOf(top()).receiveResult(req.intent, Activity.RESULT_OK, data);
        settle();
    }

    /** Takes a picture from the gallery, crops it and lets the screen upload it. */
    private void choosePicture(View slot) throws Exception {
        click(slot);
        click(phone.dialog().findViewById(R.id.text_photo));
        answerPicture();
        // Two answers are needed: the first one answers the gallery, and the second one answers
        // the crop that the first answer starts.
        answerPicture();
    }

    private void fillForm() throws Exception {
        // The category dialog opens on its first level. Each pickRow plus settle loads the next
        // level into the same dialog, and three row-0 picks produce the full three-part path.
        click(screen.findViewById(R.id.ll_goods_type));
        assertEquals("一级分类", ((android.widget.TextView) phone.dialog().findViewById(R.id.tv_title)).getText().toString());
        pickRow(0);
        settle();
        pickRow(0);
        settle();
        pickRow(0);
        settle();
        assertEquals("食品>零食>饼干", screen.tvGoodsType.getText().toString());

        click(screen.findViewById(R.id.ll_goods_area));
        pickRow(1);
        settle();
        assertEquals("江浙沪", screen.tvGoodsArea.getText().toString());

        screen.etGoodsName.setText("黄油曲奇");
        screen.etGoodsTitle.setText("新品尝鲜");
        // etGoodsPrice holds the market price (30) and etGoodsPrice2 holds the selling price
        // (25.5), which the server stores as common_price. Raising the selling price to 35 makes
        // it higher than 30, and that is refused.
        screen.etGoodsPrice.setText("30");
        screen.etGoodsPrice2.setText("25.5");
        screen.etGoodsNum.setText("40");
        screen.etGoodsWeight.setText("0.8");
        click(screen.findViewById(R.id.rb_yes));
    }

    @Test
    public void publishesAnItemWithItsPicturesAndItIsInTheList() throws Exception {
        // The freight template is shown before anything is filled in, and it is saved unchanged as
        // transport_template.
        assertEquals("满99包邮", screen.tvGoodsFreight.getText().toString());
        fillForm();
        choosePicture(screen.ivPic);
        assertEquals("上传成功", lastToast());

        click(screen.findViewById(R.id.tv_next));
        GoodsImageActivity images = (GoodsImageActivity) top();
        // 23 is the id the test server gives this new item, and the image screen receives it as
        // the common_id extra.
        assertEquals("23", images.getIntent().getStringExtra("common_id"));
        choosePicture(images.ivPic2);
        click(images.findViewById(R.id.tv_next));
        assertTrue(images.isFinishing());

        JSONObject row = server.find("goods", "common_id", "23");
        assertEquals("黄油曲奇", row.getString("common_name"));
        assertEquals("25.5", row.getString("common_price"));
        assertEquals("111", row.getString("cat_id"));
        assertEquals("2", row.getString("transport_area_id"));
        assertEquals("1", row.getString("common_is_recommend"));
        assertEquals("满99包邮", row.getString("transport_template"));
        // The main picture chosen on ReleaseGoodsActivity becomes common_image. The one chosen on
        // GoodsImageActivity becomes the first entry of goods_images. Both are served under the
        // server's /img/ path.
        assertTrue(row.getString("common_image").startsWith(server.url() + "/img/"));
        assertTrue(row.getJSONArray("goods_images").getString(0).startsWith(server.url() + "/img/"));

        GoodsManageActivity list = start(GoodsManageActivity.class, null);
        GoodsBean.ItemsBean first = (GoodsBean.ItemsBean) list.listView.getAdapter().getItem(0);
        assertEquals("黄油曲奇", first.getCommon_name());
    }

    @Test
    public void refusesAPriceAboveTheMarketPrice() throws Exception {
        fillForm();
        choosePicture(screen.ivPic);
        // 35 is above the market price of 30 typed by fillForm, so the check in this test fires
        // only on the price.
        screen.etGoodsPrice2.setText("35");
        click(screen.findViewById(R.id.tv_next));
        assertEquals("商品价格必须低于市场价格", lastToast());
        // A refused submit must leave no goods row behind on the server.
        assertNull(server.find("goods", "common_id", "23"));
    }

    @Test
    public void refusesWithoutAMainPicture() throws Exception {
        fillForm();
        // No picture was chosen, so the main-picture check refuses the submit even though every
        // field is filled.
        click(screen.findViewById(R.id.tv_next));
        assertEquals("请上传商品主图", lastToast());
        assertNull(server.find("goods", "common_id", "23"));
    }

    @Test
    public void aVirtualCategoryShowsTheVirtualOptions() {
        click(screen.findViewById(R.id.ll_goods_type));
        // This category has only two levels, so two picks complete the path, and the virtual-goods
        // options become visible.
        pickRow(2);
        settle();
        pickRow(0);
        settle();
        assertEquals("虚拟服务>充值卡", screen.tvGoodsType.getText().toString());
        assertEquals(View.VISIBLE, screen.ll_goods_virtual.getVisibility());
    }

    @Test
    public void withoutCategoriesTheSellerIsTold() {
        // With an empty category table, tapping the picker shows a toast and opens no dialog at
        // all.
        server.table("goods_cats").clear();
        click(screen.findViewById(R.id.ll_goods_type));
        assertEquals("还未设置商品分类", lastToast());
        assertNull(phone.dialog());
    }

    @Test
    public void withoutSalesAreasTheSellerIsTold() {
        server.table("goods_transport_areas").clear();
        click(screen.findViewById(R.id.ll_goods_area));
        assertEquals("还未设置售卖区域，请去PC端设置", lastToast());
        assertNull(phone.dialog());
    }
}
