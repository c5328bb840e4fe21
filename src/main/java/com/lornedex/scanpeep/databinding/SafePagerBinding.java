/*
 * Inflates the safe_pager layout, whose RelativeLayout root doubles as the container field, and
 * binds its one required child, tvTitle. Both inflate overloads end in bind. bind casts the root
 * first, then looks up tvTitle and throws a NullPointerException naming it if it is absent.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class SafePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvTitle;

  private SafePagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the view handed to bind is always the RelativeLayout
    // root, never the parent.
    View root = inflater.inflate(R.layout.safe_pager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafePagerBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    RelativeLayout container = (RelativeLayout) rootView;

    // The root cast above already ran, so a non-RelativeLayout root fails with ClassCastException
    // before this lookup, even when tvTitle exists.
    int id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and container refer to the same object, so getRoot and the container field are
    // interchangeable.
    return new SafePagerBinding((RelativeLayout) rootView, container, tvTitle);
  }
}
