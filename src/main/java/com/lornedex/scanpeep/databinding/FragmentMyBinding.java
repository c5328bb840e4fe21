/*
 * Inflates the fragment_my layout, rooted at a ScrollView, and binds ten required child views into
 * public final fields. Among them is the app's own ImageViewPlus. Both inflate overloads delegate
 * to bind, which checks each id in declaration order and constructs the binding only if all are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;
import com.lornedex.scanpeep.ui.ImageViewPlus;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The generic lookup casts to ImageViewPlus at the assignment in bind. The layout must therefore
   * declare that class for avatar_img, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageViewPlus avatarImg;

  @NonNull
  public final LinearLayout findPy;

  @NonNull
  public final LinearLayout linkQq;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout myAbout;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout update;

  @NonNull
  public final TextView userErt;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userNameText;

  private FragmentMyBinding(@NonNull ScrollView rootView, @NonNull ImageViewPlus avatarImg,
      @NonNull LinearLayout findPy, @NonNull LinearLayout linkQq, @NonNull LinearLayout logout,
      @NonNull LinearLayout myAbout, @NonNull ImageView setting, @NonNull LinearLayout update,
      @NonNull TextView userErt, @NonNull LinearLayout userInfo,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.findPy = findPy;
    this.linkQq = linkQq;
    this.logout = logout;
    this.myAbout = myAbout;
    this.setting = setting;
    this.update = update;
    this.userErt = userErt;
    this.userInfo = userInfo;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below so that bind
    // always receives the ScrollView root, not the parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    // Lookups run in a fixed order: avatar_img, find_py, link_qq, logout, my_about, setting,
    // update, user_ert, user_info, user_name_text. If both logout and update are absent, the
    // message names logout, since the block exits at the first failure.
    missingId: {
      id = R.id.avatar_img;
      ImageViewPlus avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.find_py;
      LinearLayout findPy = ViewBindings.findChildViewById(rootView, id);
      if (findPy == null) {
        break missingId;
      }

      id = R.id.link_qq;
      LinearLayout linkQq = ViewBindings.findChildViewById(rootView, id);
      if (linkQq == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.my_about;
      LinearLayout myAbout = ViewBindings.findChildViewById(rootView, id);
      if (myAbout == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.update;
      LinearLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.user_ert;
      TextView userErt = ViewBindings.findChildViewById(rootView, id);
      if (userErt == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all ten lookups succeed; a root of another type fails
      // here with ClassCastException.
      return new FragmentMyBinding((ScrollView) rootView, avatarImg, findPy, linkQq, logout,
          myAbout, setting, update, userErt, userInfo, userNameText);
    }
    // Only a break reaches this point, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
