/*
 * Binds the activity_second layout, exposing an ImageView, two TextViews and a Button as final
 * fields. The inflate overloads create the tree and pass its root to bind. bind looks children up
 * in the order headPhoto, name, outLogin, sex. It builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;

public final class ActivitySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headPhoto;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button outLogin;

  @NonNull
  public final TextView sex;

  /**
   * Only bind calls this constructor, after every argument was found, so no field is ever null.
   */
  private ActivitySecondBinding(@NonNull LinearLayout rootView, @NonNull ImageView headPhoto,
      @NonNull TextView name, @NonNull Button outLogin, @NonNull TextView sex) {
    this.rootView = rootView;
    this.headPhoto = headPhoto;
    this.name = name;
    this.outLogin = outLogin;
    this.sex = sex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_second, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.headPhoto;
      ImageView headPhoto = ViewBindings.findChildViewById(rootView, id);
      if (headPhoto == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.outLogin;
      // The lookup is generic, so if the outLogin element is not a Button or a subclass, this
      // assignment fails with a ClassCastException rather than returning null.
      Button outLogin = ViewBindings.findChildViewById(rootView, id);
      if (outLogin == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActivitySecondBinding((LinearLayout) rootView, headPhoto, name, outLogin, sex);
    }
    // If headPhoto and sex are both absent, only headPhoto is named here, because it is checked
    // first and the first failure ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
