/*
 * Inflates the fragment_tips layout and binds four required Buttons under a LinearLayout root.
 * Both inflate overloads call bind, which looks up bfour, bone, bthree and btwo in that order. It
 * builds the binding only if all four are found and otherwise throws a NullPointerException naming
 * the first one missing.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bfour;

  @NonNull
  public final Button bone;

  @NonNull
  public final Button bthree;

  @NonNull
  public final Button btwo;

  private FragmentTipsBinding(@NonNull LinearLayout rootView, @NonNull Button bfour,
      @NonNull Button bone, @NonNull Button bthree, @NonNull Button btwo) {
    this.rootView = rootView;
    this.bfour = bfour;
    this.bone = bone;
    this.bthree = bthree;
    this.btwo = btwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    // Lookup order follows the field order, not the number in each name. If bone and bthree are
    // both missing, the message names bone, since bfour passes first and bone is checked next.
    missingId: {
      id = R.id.bfour;
      Button bfour = ViewBindings.findChildViewById(rootView, id);
      if (bfour == null) {
        break missingId;
      }

      id = R.id.bone;
      Button bone = ViewBindings.findChildViewById(rootView, id);
      if (bone == null) {
        break missingId;
      }

      id = R.id.bthree;
      Button bthree = ViewBindings.findChildViewById(rootView, id);
      if (bthree == null) {
        break missingId;
      }

      id = R.id.btwo;
      Button btwo = ViewBindings.findChildViewById(rootView, id);
      if (btwo == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four buttons are found; another root type throws
      // ClassCastException.
      return new FragmentTipsBinding((LinearLayout) rootView, bfour, bone, bthree, btwo);
    }
    // id still holds the failed lookup, so the message names exactly one missing view even if more
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
