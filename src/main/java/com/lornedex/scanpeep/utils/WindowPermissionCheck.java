/*
 * Handles the draw-over-other-apps permission in two steps: checkPermission opens the system
 * settings screen when the permission is missing, and the caller forwards its onActivityResult
 * here, which rechecks the permission and tells the listener.
 */
package com.lornedex.scanpeep.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

public class WindowPermissionCheck {

    public interface OnWindowPermissionListener {
        void onSuccess();
        void onFailure();
    }


    /**
     * 检查并申请悬浮窗口权限
     */
    public static boolean checkPermission(Activity activity) {
        // Below API 23 this always returns true without asking.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&!Settings.canDrawOverlays(activity)){
            Toast.makeText(activity,"当前无权限，请授权",Toast.LENGTH_SHORT).show();
            // Request code 0 is the code onActivityResult matches.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"+activity.getPackageName())),0);
            return false;
        }else{
            return true;
        }
    }

    /**
     * 检查悬浮窗口授权结果
     */
    public static void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data,OnWindowPermissionListener listener) {
        // Other request codes are ignored, and the listener is not called.
        if (requestCode == 0){
            // The settings screen's resultCode is not used; the permission is read again instead.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&!Settings.canDrawOverlays(activity)){
                Toast.makeText(activity.getApplicationContext(),"授权失败",Toast.LENGTH_SHORT).show();
                // SYSTEM_ALERT_WINDOW permission not granted...
                if(listener!=null)listener.onFailure();
            }else{
                Toast.makeText(activity.getApplicationContext(),"授权成功",Toast.LENGTH_SHORT).show();
                if(listener!=null)listener.onSuccess();
            }
        }
    }
}
