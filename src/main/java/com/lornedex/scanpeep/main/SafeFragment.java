/*
 * The main screen's first page, the safety check, shown through FragmentSafeBinding.
 */
package com.lornedex.scanpeep.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lornedex.scanpeep.databinding.FragmentSafeBinding;

public class SafeFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    /**
     * param1 goes into the arguments Bundle under ARG_PARAM1, which the FragmentManager keeps when
     * it recreates the fragment.
     */
    public static SafeFragment newInstance(String param1) {
        SafeFragment fragment = new SafeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToParent because the fragment machinery adds the returned root to
        // the container itself; attaching here as well would add it twice.
        return FragmentSafeBinding.inflate(inflater, container, false).getRoot();
    }
}
