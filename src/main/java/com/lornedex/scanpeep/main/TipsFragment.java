/*
 * The main screen's fourth page, the tips, shown through FragmentTipsBinding.
 */
package com.lornedex.scanpeep.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lornedex.scanpeep.databinding.FragmentTipsBinding;

public class TipsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both strings go into one Bundle under separate keys; a null param still leaves its key
     * present, mapped to null.
     */
    public static TipsFragment newInstance(String param1, String param2) {
        TipsFragment fragment = new TipsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the root unattached for the fragment machinery to add, and keeps no binding, as
        // the other simple pages do.
        return FragmentTipsBinding.inflate(inflater, container, false).getRoot();
    }
}
