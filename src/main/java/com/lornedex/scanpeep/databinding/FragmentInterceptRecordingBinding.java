/*
 * Inflates the fragment_intercept_recording layout and holds typed references to its eight
 * required child views under a LinearLayout root. Both inflate overloads end in bind, which looks
 * up each child id under the root in a fixed order. It builds the instance only when every lookup
 * succeeds. The first missing view stops the lookups and raises a NullPointerException carrying
 * that view's resource name. All fields are final and set once in the private constructor, so
 * callers read the public fields directly.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class FragmentInterceptRecordingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button autoBtn;

  @NonNull
  public final Button endLisen;

  @NonNull
  public final LinearLayout firstPage;

  @NonNull
  public final Button handBtn;

  @NonNull
  public final TextView idCutdown;

  @NonNull
  public final Button logBtn;

  @NonNull
  public final Button openBtn;

  @NonNull
  public final LinearLayout secondPage;

  private FragmentInterceptRecordingBinding(@NonNull LinearLayout rootView, @NonNull Button autoBtn,
      @NonNull Button endLisen, @NonNull LinearLayout firstPage, @NonNull Button handBtn,
      @NonNull TextView idCutdown, @NonNull Button logBtn, @NonNull Button openBtn,
      @NonNull LinearLayout secondPage) {
    this.rootView = rootView;
    this.autoBtn = autoBtn;
    this.endLisen = endLisen;
    this.firstPage = firstPage;
    this.handBtn = handBtn;
    this.idCutdown = idCutdown;
    this.logBtn = logBtn;
    this.openBtn = openBtn;
    this.secondPage = secondPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterceptRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false creates the root without layout params from any
    // parent and adds it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterceptRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is always the layout's own root view
    // rather than the parent. The parent is still passed so the inflater can give the root layout
    // params suited to it.
    View root = inflater.inflate(R.layout.fragment_intercept_recording, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterceptRecordingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    // id is set before each lookup, so after a break it names the first absent view. If end_lisen
    // is missing, for example, auto_btn has already been found and the message names end_lisen.
    missingId: {
      id = R.id.auto_btn;
      Button autoBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoBtn == null) {
        break missingId;
      }

      id = R.id.end_lisen;
      Button endLisen = ViewBindings.findChildViewById(rootView, id);
      if (endLisen == null) {
        break missingId;
      }

      id = R.id.first_page;
      LinearLayout firstPage = ViewBindings.findChildViewById(rootView, id);
      if (firstPage == null) {
        break missingId;
      }

      id = R.id.hand_btn;
      Button handBtn = ViewBindings.findChildViewById(rootView, id);
      if (handBtn == null) {
        break missingId;
      }

      id = R.id.id_cutdown;
      TextView idCutdown = ViewBindings.findChildViewById(rootView, id);
      if (idCutdown == null) {
        break missingId;
      }

      id = R.id.log_btn;
      Button logBtn = ViewBindings.findChildViewById(rootView, id);
      if (logBtn == null) {
        break missingId;
      }

      id = R.id.open_btn;
      Button openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.second_page;
      LinearLayout secondPage = ViewBindings.findChildViewById(rootView, id);
      if (secondPage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new FragmentInterceptRecordingBinding((LinearLayout) rootView, autoBtn, endLisen,
          firstPage, handBtn, idCutdown, logBtn, openBtn, secondPage);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
