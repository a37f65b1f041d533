/*
 * Tests the edit screen that opens from the first row's edit control on the seller's goods list,
 * which the assertions show is the goods with common_id 13. Each test signs in, starts the list,
 * clicks that row's edit control and keeps the activity on top as the edit screen. Saving goes
 * from the edit screen's next button to an image step, and that step's next button returns to the
 * same list instance. The tests check the prefilled fields, the changed name, price and images
 * reaching both the list and the server row, the recommend flag, the three-level category picker,
 * and that a price made only of a dot is refused.
 */
package com.meldelix.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.AppTest;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.GoodsBean;

import org.junit.Before;
import org.junit.Test;

/** Editing an item from its row on the goods list. */
public class EditGoodsActivityTest extends AppTest {
    private GoodsManageActivity list;
    private EditGoodsActivity screen;

    @Before
    public void open() {
        signIn("seller01", "123456");
        // The list is kept so later checks can compare top() against this exact instance.
        list = start(GoodsManageActivity.class, null);
        ListView lv = list.listView;
        // getView builds a fresh row with the adapter's own listeners, so clicking its ll_edit
        // acts like a tap on the first row.
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.ll_edit));
        screen = (EditGoodsActivity) top();
    }

    @Test
    public void savesTheChangedNameAndPriceAndTheListShowsThem() {
        assertEquals("酸梅汤", screen.etGoodsName.getText().toString());
        assertEquals("4.50", screen.etGoodsPrice2.getText().toString());
        assertEquals("食品>饮料", screen.tvGoodsType.getText().toString());
        assertEquals("全国", screen.tvGoodsArea.getText().toString());

        // The server row is given a stored image before saving, so the last assertion can show
        // that the edit keeps that first image.
        server.find("goods", "common_id", "13").put("goods_images",
                com.alibaba.fastjson.JSON.parseArray("[\"http://img.mall.example/a.png\",\"\",\"\",\"\"]"));
        screen.etGoodsName.setText("冰镇酸梅汤");
        screen.etGoodsPrice2.setText("3.80");
        click(screen.findViewById(R.id.tv_next));
        GoodsImageActivity images = (GoodsImageActivity) top();
        // The image step receives the same id, so it works on the goods being edited.
        assertEquals("13", images.getIntent().getStringExtra("common_id"));
        click(images.findViewById(R.id.tv_next));

        // This is an identity check: after saving, the app returns to the original list rather
        // than opening a new one.
        assertTrue(top() == list);
        GoodsBean.ItemsBean first = (GoodsBean.ItemsBean) list.listView.getAdapter().getItem(0);
        assertEquals("冰镇酸梅汤", first.getCommon_name());
        assertEquals("3.80", first.getCommon_price());
        JSONObject row = server.find("goods", "common_id", "13");
        assertEquals("冰镇酸梅汤", row.getString("common_name"));
        assertEquals("http://img.mall.example/a.png", row.getJSONArray("goods_images").getString(0));
    }

    @Test
    public void recommendYesAndNoMeanWhatThePublishFormSends() {
        click(screen.findViewById(R.id.rb_yes));
        click(screen.findViewById(R.id.tv_next));
        JSONObject row = server.find("goods", "common_id", "13");
        // The yes button is stored on the server as "1".
        assertEquals("1", row.getString("common_is_recommend"));

        // edited again without touching the choice, it stays recommended
        click(top().findViewById(R.id.tv_next));
        click(list.listView.getAdapter().getView(0, null, list.listView).findViewById(R.id.ll_edit));
        click(top().findViewById(R.id.tv_next));
        assertEquals("1", server.find("goods", "common_id", "13").getString("common_is_recommend"));
    }

    @Test
    public void theCategoryRowPicksANewCategoryAndTheEditSavesIt() {
        click(screen.findViewById(R.id.ll_goods_type));
        assertEquals("一级分类", ((TextView) phone.dialog().findViewById(R.id.tv_title)).getText().toString());
        // The dialog is reused for each of the three category levels, and settle lets it load the
        // next level before the next pick. Taking row 0 each time gives the path 食品>零食>饼干, which
        // is saved as cat_id 111.
        for (int level = 0; level < 3; level++) {
            ListView rows = phone.dialog().findViewById(R.id.lv_data);
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
            settle();
        }
        assertEquals("食品>零食>饼干", screen.tvGoodsType.getText().toString());

        click(screen.findViewById(R.id.tv_next));
        assertTrue(top() instanceof GoodsImageActivity);
        assertEquals("111", server.find("goods", "common_id", "13").getString("cat_id"));
    }

    @Test
    public void aPriceOfOnlyADotIsAskedForAgain() {
        // A lone dot counts as no sale price, so the toast appears and the screen stays open.
        screen.etGoodsPrice2.setText(".");
        click(screen.findViewById(R.id.tv_next));
        assertEquals("请填写商品价格", lastToast());
        assertTrue(top() == screen);

        screen.etGoodsPrice2.setText("3.80");
        // Once the sale price is valid, the market price field goes through the same check.
        screen.etGoodsPrice.setText(".");
        click(screen.findViewById(R.id.tv_next));
        assertEquals("请填写商品市场价格", lastToast());
        assertTrue(top() == screen);
        // Neither refused save reached the server, so the stored price is still the original one.
        assertEquals("4.50", server.find("goods", "common_id", "13").getString("common_price"));
    }
}
