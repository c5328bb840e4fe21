/*
 * A dialog on the custom_dialog layout: a title, a message, a confirm text and a cancel image,
 * each control running the listener it was given.
 */
package com.lornedex.scanpeep.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.lornedex.scanpeep.databinding.CustomDialogBinding;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, String title, String content, View.OnClickListener confirmListener,
                        View.OnClickListener cancelListener, String confirmText, String cancelText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogBinding binding = CustomDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.dialogTitle.setText(title);
        binding.dialogContent.setText(content);
        binding.dialogConfirm.setText(confirmText);
        binding.dialogConfirm.setOnClickListener(confirmListener);
        // The cancel control is an image, so its text is what accessibility services read out.
        binding.dialogCancel.setContentDescription(cancelText);
        binding.dialogCancel.setOnClickListener(cancelListener);
    }

    /** Keeps the back key from closing the dialog; only its own controls do. */
    public void setCanotBackPress() {
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
}
