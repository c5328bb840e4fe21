/*
 * Shows the web page whose address comes in the "url" extra, such as the user agreement and the
 * privacy policy that LoginActivity links to.
 */
package com.lornedex.scanpeep;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lornedex.scanpeep.databinding.ActivityWebviewBinding;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
