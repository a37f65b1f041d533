/*
 * Shows a centered dialog with a title, two tappable text rows and a button, and reports which one
 * was tapped through a Dialogcallback. The constructor inflates the layout, finds the views and
 * wires their click listeners, so the text setters work right after construction.
 * setDialogCallback must be called before the user taps, because each listener calls the callback
 * without a null check. Every tap first calls its callback method and then dismisses the dialog.
 */
package com.meldelix.seller.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.meldelix.seller.R;

/**
 *选择照片Dialog
 */
public class ChosePicDialog extends Dialog {
    private Context context;

    private TextView mTextTitle;
    private TextView mTextPhoto;
    private TextView mTextCarmera;
    private Button mBtnOk;

    private Dialogcallback dialogcallback;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams lp;

    public ChosePicDialog(Context context) {
        super(context, R.style.dialog_chose);
        this.context = context;
        // The layout is inflated by hand with a null parent and then passed to setContentView, so
        // the view references found here stay valid for the setters below.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_chose_pic, null);
        mTextTitle = (TextView) layout.findViewById(R.id.text_title);
        mTextPhoto = (TextView) layout.findViewById(R.id.text_photo);
        mTextCarmera = (TextView) layout.findViewById(R.id.text_camera);
        mBtnOk = (Button) layout.findViewById(R.id.btn_ok);
        setContentView(layout);

        // Gravity centers the dialog window on screen and alpha 1.0 keeps it fully opaque.
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);

        mTextPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogcallback.dialogPhoto();
                dismiss();
            }
        });

        mTextCarmera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogcallback.dialogCarmera();
                dismiss();
            }
        });

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogcallback.dialogOk();
                dismiss();
            }
        });
    }

    public void setText(String photoText, String cameraText) {
        mTextPhoto.setText(photoText);
        mTextCarmera.setText(cameraText);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) with a String version that writes into the layout's
     * own title view rather than the window title.
     */
    public void setTitle(String title) {
        mTextTitle.setText(title);
    }

    public void setmBtnOk(String text) {
        mBtnOk.setText(text);
    }

    /**
     * color is a resolved color int passed to setTextColor, not a resource id.
     */
    public void setmBtnOk(String text, int color) {
        mBtnOk.setText(text);
        mBtnOk.setTextColor(color);
    }

    public void setDialogCallback(Dialogcallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public interface Dialogcallback {
        public void dialogPhoto();

        public void dialogCarmera();

        public void dialogOk();
    }
}
