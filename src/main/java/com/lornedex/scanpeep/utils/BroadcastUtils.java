/*
 * Sends the broadcast that BaseActivity listens for, so every live BaseActivity instance finishes
 * itself.
 */
package com.lornedex.scanpeep.utils;

import android.content.Context;
import android.content.Intent;

public class BroadcastUtils {

    /**
     * 发送结束Activity的广播
     *
     * @param context 上下文
     */
    public static void sendFinishActivityBroadcast(Context context){
        Intent intent = new Intent(BaseActivity.RECEIVER_ACTION_FINISH);
        context.sendBroadcast(intent);
    }

}
