/*
 * Binds the dlg_dislike_custom layout, holding a TTDislikeListView and a prompt TextView. The
 * inflate overloads create the tree and call bind. bind looks up lv_dislike_custom first and then
 * tv_personalize_prompt. It builds the binding only when both exist, and otherwise throws naming
 * the first one missing. The root must be a LinearLayout.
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

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.lornedex.scanpeep.R;

public final class DlgDislikeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TTDislikeListView, so the layout element must be that class or a subclass; the
   * binding only stores the reference.
   */
  @NonNull
  public final TTDislikeListView lvDislikeCustom;

  @NonNull
  public final TextView tvPersonalizePrompt;

  private DlgDislikeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TTDislikeListView lvDislikeCustom, @NonNull TextView tvPersonalizePrompt) {
    this.rootView = rootView;
    this.lvDislikeCustom = lvDislikeCustom;
    this.tvPersonalizePrompt = tvPersonalizePrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.dlg_dislike_custom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDislikeCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.lv_dislike_custom;
      // Generic lookup: an element of another class under this id fails with a ClassCastException
      // rather than a null result.
      TTDislikeListView lvDislikeCustom = ViewBindings.findChildViewById(rootView, id);
      if (lvDislikeCustom == null) {
        break missingId;
      }

      id = R.id.tv_personalize_prompt;
      TextView tvPersonalizePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizePrompt == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a non-LinearLayout root fails at this cast.
      return new DlgDislikeCustomBinding((LinearLayout) rootView, lvDislikeCustom,
          tvPersonalizePrompt);
    }
    // If both views are missing, only lv_dislike_custom is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
