/*
 * Inflates the scan_list_layout layout and binds its single required TextView, ip_text, under a
 * LinearLayout root. Both inflate overloads end in bind, which throws a NullPointerException
 * naming ip_text if it is absent and otherwise builds the binding.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class ScanListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ipText;

  private ScanListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ipText) {
    this.rootView = rootView;
    this.ipText = ipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.scan_list_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanListLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain null check replaces the labeled block; the error message
    // has the same form.
    int id = R.id.ip_text;
    TextView ipText = ViewBindings.findChildViewById(rootView, id);
    if (ipText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast follows the lookup, so a wrong root type fails with ClassCastException
    // only when ip_text is present.
    return new ScanListLayoutBinding((LinearLayout) rootView, ipText);
  }
}
