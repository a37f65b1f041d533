package com.meldelix.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import com.meldelix.seller.activity.WelcomeActivity;
import com.meldelix.seller.views.InquiryDialog;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartShowsThePrivacyDialog() {
        assertTrue(phone.app() instanceof MyApplication);
        assertTrue(phone.launch() instanceof WelcomeActivity);
        Dialog dialog = phone.dialog();
        assertTrue(dialog instanceof InquiryDialog);
        assertEquals("同意并继续", ((Button) dialog.findViewById(R.id.yes)).getText().toString());
        assertEquals("不同意", ((Button) dialog.findViewById(R.id.no)).getText().toString());
        assertNotNull(phone.find("隐私政策"));
    }
}
