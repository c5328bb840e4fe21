/*
 * Binds the activity_vip_pay layout. Unlike most layouts here, its root is a ScrollView, and
 * getRoot returns that type. The fields are two RadioButtons, a RadioGroup, a Button and a
 * TipView. The inflate overloads build the tree and pass its root to bind. bind looks children up
 * in the order alipay, btn_pay, payWay_choose, tip_view, weChat, and throws naming the first one
 * missing.
 */
package com.lornedex.scanpeep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornedex.scanpeep.R;
import com.lornedex.scanpeep.ui.TipView;

public final class ActivityVipPayBinding implements ViewBinding {
  /**
   * Root typed as ScrollView; bind casts the passed view to that type, so it must be the layout's
   * top element.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton alipay;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final RadioGroup payWayChoose;

  /**
   * Custom view type; the binding only stores the reference and does not configure it.
   */
  @NonNull
  public final TipView tipView;

  @NonNull
  public final RadioButton weChat;

  private ActivityVipPayBinding(@NonNull ScrollView rootView, @NonNull RadioButton alipay,
      @NonNull Button btnPay, @NonNull RadioGroup payWayChoose, @NonNull TipView tipView,
      @NonNull RadioButton weChat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.btnPay = btnPay;
    this.payWayChoose = payWayChoose;
    this.tipView = tipView;
    this.weChat = weChat;
  }

  /**
   * Overrides the interface method with the narrower ScrollView return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root even when a parent is
    // passed.
    View root = inflater.inflate(R.layout.activity_vip_pay, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.alipay;
      RadioButton alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.payWay_choose;
      RadioGroup payWayChoose = ViewBindings.findChildViewById(rootView, id);
      if (payWayChoose == null) {
        break missingId;
      }

      id = R.id.tip_view;
      // The generic lookup casts to TipView, so a tip_view element of another class fails here
      // with a ClassCastException.
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.weChat;
      RadioButton weChat = ViewBindings.findChildViewById(rootView, id);
      if (weChat == null) {
        break missingId;
      }

      // Reached only when all five children were found; a root that is not a ScrollView fails at
      // this cast.
      return new ActivityVipPayBinding((ScrollView) rootView, alipay, btnPay, payWayChoose, tipView,
          weChat);
    }
    // If both btn_pay and weChat are missing, only btn_pay is named, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
