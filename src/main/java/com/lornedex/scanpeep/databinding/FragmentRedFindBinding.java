/*
 * Inflates the fragment_red_find layout and binds its two required children, a Button and an
 * ImageView, under a LinearLayout root. The inflate overloads funnel into bind, which finds
 * btn_go_red_activity and then out_ratate. It constructs the binding only when both exist and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class FragmentRedFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoRedActivity;

  @NonNull
  public final ImageView outRatate;

  private FragmentRedFindBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoRedActivity, @NonNull ImageView outRatate) {
    this.rootView = rootView;
    this.btnGoRedActivity = btnGoRedActivity;
    this.outRatate = outRatate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here, so bind gets the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_red_find, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedFindBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    // If both views are missing, the message names btn_go_red_activity, because it is looked up
    // first and the block exits at once.
    missingId: {
      id = R.id.btn_go_red_activity;
      Button btnGoRedActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnGoRedActivity == null) {
        break missingId;
      }

      id = R.id.out_ratate;
      ImageView outRatate = ViewBindings.findChildViewById(rootView, id);
      if (outRatate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after both lookups pass.
      return new FragmentRedFindBinding((LinearLayout) rootView, btnGoRedActivity, outRatate);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
