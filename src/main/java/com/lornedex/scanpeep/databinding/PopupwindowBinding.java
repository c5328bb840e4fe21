/*
 * Inflates the popupwindow layout and binds six required children under a LinearLayout root. They
 * are two TextViews, two Buttons, a RelativeLayout and a plain View. The inflate overloads route
 * into bind, which looks each id up in a fixed order and constructs the binding only when none is
 * missing. The first missing id ends the lookups with a NullPointerException naming it.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class PopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button negativeBtn;

  /**
   * A child RelativeLayout found by id; it is a separate object from the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout popupWindow;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so the layout may use any view class for title_divider without a cast
   * failure.
   */
  @NonNull
  public final View titleDivider;

  private PopupwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull Button negativeBtn, @NonNull RelativeLayout popupWindow,
      @NonNull Button positiveBtn, @NonNull TextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.content = content;
    this.negativeBtn = negativeBtn;
    this.popupWindow = popupWindow;
    this.positiveBtn = positiveBtn;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done by hand below so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.popupwindow, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    // The order is content, negativeBtn, popup_window, positiveBtn, title, title_divider. If
    // negativeBtn and title are both missing, the message names negativeBtn, because the block
    // exits at the first null.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.popup_window;
      RelativeLayout popupWindow = ViewBindings.findChildViewById(rootView, id);
      if (popupWindow == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after all six lookups have passed.
      return new PopupwindowBinding((LinearLayout) rootView, content, negativeBtn, popupWindow,
          positiveBtn, title, titleDivider);
    }
    // Reached only through a break; getResourceName gives the package:type/name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
