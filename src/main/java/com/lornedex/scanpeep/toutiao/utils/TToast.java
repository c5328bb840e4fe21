/*
 * Shows a short toast; the ad callbacks use it to report what the ad did.
 */
package com.lornedex.scanpeep.toutiao.utils;

import android.content.Context;
import android.widget.Toast;

public class TToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
