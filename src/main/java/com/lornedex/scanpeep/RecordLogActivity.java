/*
 * Shows a stored counter and refreshes it once a second. A Timer thread sends message 6 to a
 * Handler on the thread that ran onCreate, and that Handler reads the "count" value from MMKV and
 * writes it to the TextView with a 次 suffix.
 */
package com.lornedex.scanpeep;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;

import java.util.Timer;
import java.util.TimerTask;

public class RecordLogActivity extends AppCompatActivity {

    /**
     * The timer's first run comes after DELAY, 100 ms, and later runs follow every PERIOD, 1000
     * ms.
     */
    private static final int PERIOD = 1000;
    private static final int DELAY = 100;
    private MMKV kv = MMKV.defaultMMKV();
    private Timer mTimer;
    private TimerTask mTimerTask;
    private Handler mhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_log);
        TextView count_num = findViewById(R.id.count_num);
        mhandle = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 6:
                        // A missing "count" key reads as 0.
                        int count = kv.decodeInt("count",0);
                        count_num.setText(count + "次");
                    default:
                        break;
                }
                return false;
            }
        });
        // Started once mhandle is set, since every run of the timer posts to it.
        timeLoop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks, so the timer's thread no longer holds this screen once it is gone.
        mTimer.cancel();
    }

    private void timeLoop() {
        // The guard keeps repeat calls from starting a second timer.
        if (mTimer != null) return;
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's thread, so the view update is handed to mhandle instead
                // of touching the TextView here.
                Message message = new Message();
                message.what = 6;
                mhandle.sendMessage(message);
            }
        };
        mTimer.schedule(mTimerTask, DELAY, PERIOD);
    }
}
