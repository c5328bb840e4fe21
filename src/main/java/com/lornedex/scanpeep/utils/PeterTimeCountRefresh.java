/*
 * Counts down on a TextView, showing minutes and seconds and keeping it unclickable while running,
 * then restores a white "刷新" label and clickability.
 */
package com.lornedex.scanpeep.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 使用CountDownTimer来实现倒计时
 */

public class PeterTimeCountRefresh extends CountDownTimer {

    private TextView button; //TextView类型或者button类型
    private long millisUntilFinished;//距离倒计时结束的剩余时间
    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }


    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        button.setClickable(false);//设置不可点击
        DecimalFormat df = new DecimalFormat("00");
        // Example: 125000 ms left gives minutes 2 and seconds 5, shown as "02:05"; both parts are
        // whole numbers padded to two digits.
        button.setText(df.format(millisUntilFinished / 60000) + ":" + df.format(millisUntilFinished % 60000/1000));//设置倒计时显示时间
    }


    public void onFinish() {
        button.setText("刷新");
        button.setTextColor(Color.WHITE);
        button.setClickable(true);//重新获得点击
    }
}
