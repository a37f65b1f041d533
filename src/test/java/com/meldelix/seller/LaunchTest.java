/*
 * Checks the first launch. The manifest's launcher opens WelcomeActivity with an InquiryDialog
 * carrying agree and decline buttons. Agreeing stores FIRST_OPEN as false and moves on to
 * ChooseActivity. Declining leaves no screen open, and the next launch asks again.
 */
package com.meldelix.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import com.meldelix.seller.activity.ChooseActivity;
import com.meldelix.seller.activity.WelcomeActivity;
import com.meldelix.seller.utils.SPUtils;
import com.meldelix.seller.views.InquiryDialog;

import org.junit.Test;

/** The launcher from the manifest and the first start's privacy dialog. */
public class LaunchTest extends AppTest {

    @Test
    public void firstStartShowsThePrivacyDialog() {
        assertTrue(phone.app() instanceof MyApplication);
        assertTrue(phone.launch() instanceof WelcomeActivity);
        Dialog dialog = phone.dialog();
        assertTrue(dialog instanceof InquiryDialog);
        // Both buttons are read by their ids, yes and no, so a swapped label fails here.
        assertEquals("同意并继续", ((Button) dialog.findViewById(R.id.yes)).getText().toString());
        assertEquals("不同意", ((Button) dialog.findViewById(R.id.no)).getText().toString());
        assertNotNull(phone.find("隐私政策"));
    }

    @Test
    public void agreeingIsKeptAndOpensChoose() {
        phone.launch();
        phone.tap("同意并继续");
        assertTrue(top() instanceof ChooseActivity);
        assertFalse((Boolean) SPUtils.get("FIRST_OPEN", true));
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextTime() {
        phone.launch();
        phone.tap("不同意");
        assertNull(top());
        WelcomeActivity again = (WelcomeActivity) phone.launch();
        assertTrue(phone.dialog() instanceof InquiryDialog);
        // Phone.owner follows the dialog's context wrappers to its Activity, so this proves the
        // dialog belongs to the new WelcomeActivity and was not left over from the declined
        // launch.
        assertEquals(again, Phone.owner(phone.dialog()));
    }
}
