/*
 * Robolectric tests that drive the address screens as seller01 against the per-test server. They
 * tap views by id, then check both the screen and the server's stored rows. The "address" extra
 * chooses the mode: "0" opens the list for managing, and "1" makes a row tap return that address
 * to the caller. The helpers at the bottom wrap the shared Lists and Phone utilities for the
 * current top activity.
 */
package com.meldelix.seller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.meldelix.seller.activity.ChooseAddressActivity;
import com.meldelix.seller.activity.address.AddAddressReceiveActivity;
import com.meldelix.seller.activity.address.AddAddressSendActivity;
import com.meldelix.seller.activity.address.AddressReceiveActivity;
import com.meldelix.seller.activity.address.AddressSendActivity;
import com.meldelix.seller.bean.address.AddressReceiveBean;
import com.meldelix.seller.bean.address.AddressSendBean;
import com.meldelix.seller.dialog.AddressDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping and receiving addresses (My tab, and as pickers), the region screen and the region dialog. */
public class AddressTest extends AppTest {

    @Before
    public void seller() {
        signIn("seller01", "123456");
    }

    @Test
    public void addShippingAddressWithRegion() {
        start(AddressSendActivity.class, new Intent().putExtra("address", "0"));
        // The first page of the shipping list holds 10 rows.
        assertEquals(10, list().getCount());
        phone.tap("tv_add_address");
        assertTrue(top() instanceof AddAddressSendActivity);
        type("et_user_name", "张三");
        type("et_user_phone", "13912345678");
        // Indices 0, 0, 0 pick the first province, city and area; the location line then shows
        // their names with a trailing space.
        pickRegion(0, 0, 0);
        assertEquals("广东省 广州市 天河区 ", text("tv_address_location"));
        type("et_user_address", "花城大道1号");
        phone.tap("ll_defult");
        phone.tap("tv_save_address");

        assertTrue(top() instanceof AddressSendActivity);
        JSONObject added = row("send_addresses", "shipping_address_contact", "张三");
        assertEquals("10101", added.getString("shipping_address_area_id"));
        // Tapping ll_defult marked the new address as default, and the server cleared the flag on
        // address 1, the previous default.
        assertEquals("1", added.getString("shipping_address_default"));
        assertEquals("0", row("send_addresses", "shipping_address_id", "1").getString("shipping_address_default"));
        // The count is still 10 because, after saving, the list reloads only its first page, so it
        // does not grow.
        assertEquals(10, list().getCount());
    }

    @Test
    public void editDefaultAndDeleteShippingAddress() {
        start(AddressSendActivity.class, new Intent().putExtra("address", "0"));
        // Row 1 is address 2, and its edit form opens prefilled from the row.
        phone.tap(rowView(1, "tv_edit_address"));
        assertEquals("仓库2号", text("et_user_name"));
        type("et_user_name", "二号仓");
        phone.tap("tv_save_address");
        assertEquals("二号仓", row("send_addresses", "shipping_address_id", "2").getString("shipping_address_contact"));

        // Ticking a row's checkbox makes it the default and clears the old default on the server.
        phone.tap(rowView(1, "ck_address_select"));
        assertEquals("1", row("send_addresses", "shipping_address_id", "2").getString("shipping_address_default"));
        assertEquals("0", row("send_addresses", "shipping_address_id", "1").getString("shipping_address_default"));

        phone.tap(rowView(1, "tv_del_address"));
        // Deletion goes through a confirm dialog, and tapping its 确认 button by text is what sends
        // the delete.
        phone.tap("确认");
        assertNull(row("send_addresses", "shipping_address_id", "2"));
        assertEquals(9, list().getCount());
    }

    @Test
    public void reloadAfterEditStartsAgainAtPageOne() {
        start(AddressSendActivity.class, new Intent().putExtra("address", "0"));
        // Pulling up loads page two, which adds one more row: 10 + 1 = 11.
        pullUp();
        assertEquals(11, list().getCount());
        phone.tap(rowView(0, "tv_edit_address"));
        phone.tap("tv_save_address");
        // Saving an edit reloads from page one and drops page two, so the count is back to 10.
        assertEquals(10, list().getCount());
    }

    @Test
    public void badPhoneIsRefused() {
        // Builds the form's bean from server row 3 through JSON, in the same shape the list passes
        // in its extras.
        AddressSendBean.ItemsBean bean = com.alibaba.fastjson.JSON.parseObject(
                row("send_addresses", "shipping_address_id", "3").toJSONString(), AddressSendBean.ItemsBean.class);
        start(AddAddressSendActivity.class, new Intent().putExtra("address_info", bean).putExtra("position", 2));
        // Seven digits are rejected before any request: a toast appears, the form stays open and
        // the stored phone is unchanged.
        type("et_user_phone", "1391234");
        phone.tap("tv_save_address");
        assertEquals("请输入正确的手机号码", lastToast());
        assertTrue(top() instanceof AddAddressSendActivity);
        assertEquals("13800001003", row("send_addresses", "shipping_address_id", "3").getString("shipping_address_phone"));
    }

    @Test
    public void pickShippingAddressForSending() {
        Activity picker = start(AddressSendActivity.class, new Intent().putExtra("address", "1"));
        phone.tap(rowView(2, "al_address_select"));
        // Either check passes, because a finishing activity may or may not have been destroyed yet
        // when the looper settles.
        assertTrue(picker.isFinishing() || picker.isDestroyed());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AddressSendBean.ItemsBean picked = (AddressSendBean.ItemsBean) shadowOf(picker).getResultIntent()
                .getSerializableExtra("address_info");
        // Row 2 of the picker is address 3.
        assertEquals("3", picked.getShipping_address_id());
    }

    @Test
    public void addReceivingAddressAsDefault() {
        start(AddressReceiveActivity.class, new Intent().putExtra("address", "0"));
        // Only two receiving addresses exist, so this list has no second page.
        assertEquals(2, list().getCount());
        phone.tap("tv_new_send_address");
        assertTrue(top() instanceof AddAddressReceiveActivity);
        type("et_user_name", "王小明");
        type("et_user_phone", "13800000001");
        pickRegion(1, 0, 0);
        type("et_user_address", "文一路1号");
        phone.tap("ll_defult");
        phone.tap("tv_save_address");

        JSONObject added = row("receive_addresses", "user_address_address", "文一路1号");
        // The stored area label uses single spaces with no trailing space, unlike the shipping
        // form's location line.
        assertEquals("浙江省 杭州市 西湖区", added.getString("user_address_area"));
        assertEquals("1", added.getString("user_address_default"));
        assertEquals("0", row("receive_addresses", "user_address_id", "1").getString("user_address_default"));
        assertEquals(3, list().getCount());
    }

    @Test
    public void editDefaultAndDeleteReceivingAddress() {
        start(AddressReceiveActivity.class, new Intent().putExtra("address", "0"));
        phone.tap(rowView(1, "ck_address_select"));
        assertEquals("1", row("receive_addresses", "user_address_id", "2").getString("user_address_default"));
        assertEquals("0", row("receive_addresses", "user_address_id", "1").getString("user_address_default"));

        // Setting the default leaves the order alone, so row 0 is still address 1.
        phone.tap(rowView(0, "tv_edit_address"));
        type("et_user_address", "科技园南路88号");
        phone.tap("tv_save_address");
        assertEquals("科技园南路88号", row("receive_addresses", "user_address_id", "1").getString("user_address_address"));

        phone.tap(rowView(0, "tv_del_address"));
        phone.tap("确认");
        assertNull(row("receive_addresses", "user_address_id", "1"));
        assertEquals(1, list().getCount());
    }

    @Test
    public void pickReceivingAddressReturnsIt() {
        Activity picker = start(AddressReceiveActivity.class, new Intent().putExtra("address", "1"));
        phone.tap(rowView(1, "al_address_select"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AddressReceiveBean.AddressListBean picked = (AddressReceiveBean.AddressListBean) shadowOf(picker)
                .getResultIntent().getSerializableExtra("address_info");
        assertEquals("2", picked.getUser_address_id());
        assertEquals("文三路90号", picked.getUser_address_address());
    }

    @Test
    public void regionDialogGivesProvinceAndCity() {
        // A plain Activity is enough to host the dialog, since it needs only a context and a
        // window.
        Activity host = Robolectric.setupActivity(Activity.class);
        final List<String> got = new ArrayList<>();
        AddressDialog dialog = new AddressDialog(host, (label, value) -> {
            got.add(label);
            got.add(value);
        });
        dialog.show();
        // settle runs the looper and waits for HTTP calls, so the province list is loaded before
        // the ListView is read.
        settle();
        ListView lv = dialog.findViewById(R.id.lv_address);
        assertEquals(3, lv.getAdapter().getCount());
        // Clicking a province shows its name in tv_province and loads its cities into the same
        // ListView.
        click(lv, 2);
        assertEquals("江苏省", ((TextView) dialog.findViewById(R.id.tv_province)).getText().toString());
        click(lv, 1);
        // Picking a city ends the dialog: the callback gets the labels joined with '<' plus the
        // city's id, and the dialog closes.
        assertEquals("江苏省<苏州市", got.get(0));
        assertEquals("302", got.get(1));
        assertFalse(dialog.isShowing());
    }

    /** Picks province, city and area on the region screen the form opens. */
    private void pickRegion(int province, int city, int area) {
        phone.tap("tv_address_location");
        assertTrue(top() instanceof ChooseAddressActivity);
        // The same lv_location list is reused for each level, and each click loads the next level
        // into it.
        for (int n : new int[]{province, city, area}) {
            click((ListView) top().findViewById(R.id.lv_location), n);
        }
    }

    private void click(ListView lv, int position) {
        Lists.clickItem(phone, lv, position);
    }

    private ListView list() {
        return (ListView) top().findViewById(R.id.list_address);
    }

    private View rowView(int position, String id) {
        return Lists.rowView(phone, list(), position, id);
    }

    private void pullUp() {
        Lists.pullUp(phone, top().findViewById(R.id.refreshLayout), list());
    }

    /**
     * Sets the text directly, without key events; any text watchers still fire.
     */
    private void type(String id, String text) {
        ((EditText) phone.find(id)).setText(text);
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * Returns null when no row matches, which the delete tests rely on.
     */
    private JSONObject row(String table, String field, String value) {
        return server.find(table, field, value);
    }
}
