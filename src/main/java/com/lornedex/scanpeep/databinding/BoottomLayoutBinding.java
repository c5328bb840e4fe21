/*
 * Binds the boottom_layout layout, a row of five tabs. Each tab is bound as three views: a
 * LinearLayout container, an ImageView icon and a TextView label, giving fifteen required
 * children. The inflate overloads build the tree and call bind. bind first looks up all five
 * containers, then all five icons, then all five labels. It builds the binding only when every
 * lookup succeeds, and otherwise throws naming the first missing id.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class BoottomLayoutBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the bar; it is distinct from the five per-tab LinearLayout containers
   * below.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of five tab containers; the my, record, redfind, safe and study suffixes pair each
   * container with the icon and label of the same suffix.
   */
  @NonNull
  public final LinearLayout idTabMy;

  @NonNull
  public final LinearLayout idTabRecord;

  @NonNull
  public final LinearLayout idTabRedfind;

  @NonNull
  public final LinearLayout idTabSafe;

  @NonNull
  public final LinearLayout idTabStudy;

  /**
   * Icons follow the same five suffixes, so the icon for a container is the field with the
   * matching suffix.
   */
  @NonNull
  public final ImageView tabIvMy;

  @NonNull
  public final ImageView tabIvRecord;

  @NonNull
  public final ImageView tabIvRedfind;

  @NonNull
  public final ImageView tabIvSafe;

  @NonNull
  public final ImageView tabIvStudy;

  /**
   * Labels complete each trio, again matched by suffix.
   */
  @NonNull
  public final TextView textMy;

  @NonNull
  public final TextView textRecord;

  @NonNull
  public final TextView textRedfind;

  @NonNull
  public final TextView textSafe;

  @NonNull
  public final TextView textStudy;

  /**
   * Parameters follow the same order as bind's lookups: containers, then icons, then labels, each
   * group sorted by suffix. Swapping two same-typed arguments would compile but bind the wrong
   * views.
   */
  private BoottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idTabMy,
      @NonNull LinearLayout idTabRecord, @NonNull LinearLayout idTabRedfind,
      @NonNull LinearLayout idTabSafe, @NonNull LinearLayout idTabStudy, @NonNull ImageView tabIvMy,
      @NonNull ImageView tabIvRecord, @NonNull ImageView tabIvRedfind, @NonNull ImageView tabIvSafe,
      @NonNull ImageView tabIvStudy, @NonNull TextView textMy, @NonNull TextView textRecord,
      @NonNull TextView textRedfind, @NonNull TextView textSafe, @NonNull TextView textStudy) {
    this.rootView = rootView;
    this.idTabMy = idTabMy;
    this.idTabRecord = idTabRecord;
    this.idTabRedfind = idTabRedfind;
    this.idTabSafe = idTabSafe;
    this.idTabStudy = idTabStudy;
    this.tabIvMy = tabIvMy;
    this.tabIvRecord = tabIvRecord;
    this.tabIvRedfind = tabIvRedfind;
    this.tabIvSafe = tabIvSafe;
    this.tabIvStudy = tabIvStudy;
    this.textMy = textMy;
    this.textRecord = textRecord;
    this.textRedfind = textRedfind;
    this.textSafe = textSafe;
    this.textStudy = textStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the bar gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the bar's own root rather than the parent.
    View root = inflater.inflate(R.layout.boottom_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks to the throw below with id still naming the missing view. Any of
    // the fifteen can end the search.
    missingId: {
      id = R.id.id_tab_my;
      LinearLayout idTabMy = ViewBindings.findChildViewById(rootView, id);
      if (idTabMy == null) {
        break missingId;
      }

      id = R.id.id_tab_record;
      LinearLayout idTabRecord = ViewBindings.findChildViewById(rootView, id);
      if (idTabRecord == null) {
        break missingId;
      }

      id = R.id.id_tab_redfind;
      LinearLayout idTabRedfind = ViewBindings.findChildViewById(rootView, id);
      if (idTabRedfind == null) {
        break missingId;
      }

      id = R.id.id_tab_safe;
      LinearLayout idTabSafe = ViewBindings.findChildViewById(rootView, id);
      if (idTabSafe == null) {
        break missingId;
      }

      id = R.id.id_tab_study;
      LinearLayout idTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (idTabStudy == null) {
        break missingId;
      }

      // Icon lookups start only after all five containers were found, so a missing container is
      // always reported before any missing icon.
      id = R.id.tab_iv_my;
      ImageView tabIvMy = ViewBindings.findChildViewById(rootView, id);
      if (tabIvMy == null) {
        break missingId;
      }

      id = R.id.tab_iv_record;
      ImageView tabIvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tabIvRecord == null) {
        break missingId;
      }

      id = R.id.tab_iv_redfind;
      ImageView tabIvRedfind = ViewBindings.findChildViewById(rootView, id);
      if (tabIvRedfind == null) {
        break missingId;
      }

      id = R.id.tab_iv_safe;
      ImageView tabIvSafe = ViewBindings.findChildViewById(rootView, id);
      if (tabIvSafe == null) {
        break missingId;
      }

      id = R.id.tab_iv_study;
      ImageView tabIvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tabIvStudy == null) {
        break missingId;
      }

      // Label lookups run last, so a missing label is reported only when every container and icon
      // exists.
      id = R.id.text_my;
      TextView textMy = ViewBindings.findChildViewById(rootView, id);
      if (textMy == null) {
        break missingId;
      }

      id = R.id.text_record;
      TextView textRecord = ViewBindings.findChildViewById(rootView, id);
      if (textRecord == null) {
        break missingId;
      }

      id = R.id.text_redfind;
      TextView textRedfind = ViewBindings.findChildViewById(rootView, id);
      if (textRedfind == null) {
        break missingId;
      }

      id = R.id.text_safe;
      TextView textSafe = ViewBindings.findChildViewById(rootView, id);
      if (textSafe == null) {
        break missingId;
      }

      id = R.id.text_study;
      TextView textStudy = ViewBindings.findChildViewById(rootView, id);
      if (textStudy == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; the root must be a LinearLayout for the
      // cast.
      return new BoottomLayoutBinding((LinearLayout) rootView, idTabMy, idTabRecord, idTabRedfind,
          idTabSafe, idTabStudy, tabIvMy, tabIvRecord, tabIvRedfind, tabIvSafe, tabIvStudy, textMy,
          textRecord, textRedfind, textSafe, textStudy);
    }
    // Example of the reported id: if tab_iv_safe and text_my are both missing, tab_iv_safe is
    // named, because icons are checked before labels.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers catching it cannot separate a missing
    // tab view from other null errors by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
