/*
 * Wraps the activity_safe_opera layout so callers reach its six child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind, and bind can also be called directly on a tree that already exists. bind looks
 * each child up by id in a fixed order and builds the object only when all six are found.
 * Otherwise it throws, naming the first id it could not find. Fields are set once in the private
 * constructor and never change afterwards.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class ActivitySafeOperaBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept as a LinearLayout because bind casts the passed view to that type
   * after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView findResultText;

  @NonNull
  public final Button lookDevice;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView rotateimg;

  @NonNull
  public final TextView scaningText;

  private ActivitySafeOperaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView findResultText, @NonNull Button lookDevice,
      @NonNull ProgressBar progressBarH, @NonNull TextView progressText,
      @NonNull ImageView rotateimg, @NonNull TextView scaningText) {
    this.rootView = rootView;
    this.findResultText = findResultText;
    this.lookDevice = lookDevice;
    this.progressBarH = progressBarH;
    this.progressText = progressText;
    this.rotateimg = rotateimg;
    this.scaningText = scaningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeOperaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; a given
    // parent then only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_safe_opera, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so callers must pass a parent
      // whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeOperaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below while id still holds
    // that view's id; the block ends in a return, so it never falls through on success.
    missingId: {
      id = R.id.find_result_text;
      TextView findResultText = ViewBindings.findChildViewById(rootView, id);
      if (findResultText == null) {
        break missingId;
      }

      id = R.id.look_device;
      Button lookDevice = ViewBindings.findChildViewById(rootView, id);
      if (lookDevice == null) {
        break missingId;
      }

      id = R.id.progress_bar_h;
      ProgressBar progressBarH = ViewBindings.findChildViewById(rootView, id);
      if (progressBarH == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rotateimg;
      ImageView rotateimg = ViewBindings.findChildViewById(rootView, id);
      if (rotateimg == null) {
        break missingId;
      }

      id = R.id.scaning_text;
      TextView scaningText = ViewBindings.findChildViewById(rootView, id);
      if (scaningText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a root whose top element is not a
      // LinearLayout fails at this cast.
      return new ActivitySafeOperaBinding((LinearLayout) rootView, findResultText, lookDevice,
          progressBarH, progressText, rotateimg, scaningText);
    }
    // getResourceName gives the package:type/entry form of the id, so the message points at the
    // exact layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Check order decides what is reported: if both look_device and scaning_text are absent, only
    // look_device is named, because its lookup runs second and the first failure ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
