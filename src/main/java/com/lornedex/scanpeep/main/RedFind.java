/*
 * The main screen's second page, the infrared camera finder, shown through FragmentRedFindBinding.
 */
package com.lornedex.scanpeep.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lornedex.scanpeep.databinding.FragmentRedFindBinding;

public class RedFind extends Fragment {

    /**
     * Takes no parameters but still attaches an empty argument Bundle, so getArguments returns a
     * Bundle rather than null.
     */
    public static RedFind newInstance() {
        RedFind fragment = new RedFind();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container and keeps no binding reference, so nothing in
        // this class can reach the page's views after this returns.
        return FragmentRedFindBinding.inflate(inflater, container, false).getRoot();
    }
}
