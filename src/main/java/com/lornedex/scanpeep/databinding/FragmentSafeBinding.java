/*
 * Inflates the fragment_safe layout and binds its now_check Button and rotateimg ImageView under a
 * LinearLayout root. Both inflate overloads route through bind, which requires both views. A
 * missing one produces a NullPointerException with that view's resource name, and nothing is
 * constructed.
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

public final class FragmentSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nowCheck;

  @NonNull
  public final ImageView rotateimg;

  private FragmentSafeBinding(@NonNull LinearLayout rootView, @NonNull Button nowCheck,
      @NonNull ImageView rotateimg) {
    this.rootView = rootView;
    this.nowCheck = nowCheck;
    this.rotateimg = rotateimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned root as the layout root
    // while still taking layout params from the parent.
    View root = inflater.inflate(R.layout.fragment_safe, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    // now_check is checked before rotateimg, so when both are absent the exception reports
    // now_check.
    missingId: {
      id = R.id.now_check;
      Button nowCheck = ViewBindings.findChildViewById(rootView, id);
      if (nowCheck == null) {
        break missingId;
      }

      id = R.id.rotateimg;
      ImageView rotateimg = ViewBindings.findChildViewById(rootView, id);
      if (rotateimg == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout fails here with ClassCastException, after both
      // children were found.
      return new FragmentSafeBinding((LinearLayout) rootView, nowCheck, rotateimg);
    }
    // Reached only by a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
