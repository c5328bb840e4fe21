/*
 * Lets open screens be closed from elsewhere: each BaseActivity subclass registers a receiver for
 * RECEIVER_ACTION_FINISH in onCreate and finishes itself when that broadcast arrives.
 */
package com.lornedex.scanpeep.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public static final String RECEIVER_ACTION_FINISH = "receiver_action_finish";
    private FinishActivityRecevier mRecevier;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecevier = new FinishActivityRecevier();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(RECEIVER_ACTION_FINISH);
        // Registration lasts until onDestroy, so every live subclass instance reacts to one
        // broadcast.
        registerReceiver(mRecevier, mIntentFilter);
    }

    @Override
    protected void onDestroy() {
        // Skips unregistering when onCreate never created the receiver.
        if(mRecevier!=null){
            unregisterReceiver(mRecevier);
        }
        super.onDestroy();
    }

    private class FinishActivityRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (RECEIVER_ACTION_FINISH.equals(intent.getAction())) {
                BaseActivity.this.finish();
            }
        }
    }
}
