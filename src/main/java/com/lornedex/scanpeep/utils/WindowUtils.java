/*
 * Shows the popupwindow layout as an overlay above every app, telling the user that another app is
 * using the microphone. Either of its buttons closes it, and only one is shown at a time.
 */
package com.lornedex.scanpeep.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lornedex.scanpeep.databinding.PopupwindowBinding;

public class WindowUtils {

    /** The overlay now shown, or null. */
    private static View sPopupView;

    public static void showPopupWindow(Context context) {
        if (sPopupView != null) {
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        PopupwindowBinding binding = PopupwindowBinding.inflate(LayoutInflater.from(context));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        View.OnClickListener close = view -> {
            windowManager.removeView(binding.getRoot());
            sPopupView = null;
        };
        binding.positiveBtn.setOnClickListener(close);
        binding.negativeBtn.setOnClickListener(close);
        windowManager.addView(binding.getRoot(), params);
        sPopupView = binding.getRoot();
    }
}
