/*
 * The main screen's last page, the user's own, shown through FragmentMyBinding. The user row
 * opens LoginActivity, and the name shown is the nickname that LoginActivity stored in MMKV.
 */
package com.lornedex.scanpeep.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lornedex.scanpeep.LoginActivity;
import com.lornedex.scanpeep.databinding.FragmentMyBinding;
import com.tencent.mmkv.MMKV;

public class My extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private final MMKV kv = MMKV.defaultMMKV();
    private FragmentMyBinding binding;

    public static My newInstance(String param1, String param2) {
        My fragment = new My();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyBinding.inflate(inflater, container, false);
        binding.userInfo.setOnClickListener(view -> startActivity(new Intent(getActivity(), LoginActivity.class)));
        return binding.getRoot();
    }

    /** Runs again on the way back from LoginActivity, so a new sign-in shows at once. */
    @Override
    public void onResume() {
        super.onResume();
        String nickname = kv.decodeString("nickname", null);
        if (nickname != null) {
            binding.userNameText.setText(nickname);
        }
    }
}
