/*
 * Inflates the title_bar layout and binds two Buttons, a title TextView, and the RelativeLayout
 * root under two names: rootView and layoutTitlebar. Both inflate overloads go through bind, which
 * looks up the children in order and casts the root between the lookups. The first missing child
 * ends the lookups with a NullPointerException naming it.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBackward;

  @NonNull
  public final Button buttonForward;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout layoutTitlebar;

  @NonNull
  public final TextView textTitle;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonBackward,
      @NonNull Button buttonForward, @NonNull RelativeLayout layoutTitlebar,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonBackward = buttonBackward;
    this.buttonForward = buttonForward;
    this.layoutTitlebar = layoutTitlebar;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the returned root stays the RelativeLayout, with layout
    // params still taken from the parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    // The buttons are looked up first, then text_title. If button_forward is missing, the message
    // names it even when text_title is missing too.
    missingId: {
      id = R.id.button_backward;
      Button buttonBackward = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackward == null) {
        break missingId;
      }

      id = R.id.button_forward;
      Button buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A non-RelativeLayout root therefore throws
      // ClassCastException after both buttons are found but before text_title is checked.
      RelativeLayout layoutTitlebar = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, buttonBackward, buttonForward,
          layoutTitlebar, textTitle);
    }
    // Only a break reaches here; the cast above never assigns id, so id holds the last child
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
