/*
 * Binds the activity_setting layout, whose single required child is the clear_btn view. It is
 * typed as a TextView. Both inflate overloads funnel into bind, which either returns the binding
 * or throws with the missing id's resource name. The root must be a LinearLayout.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearBtn;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView clearBtn) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clear_btn;
      // The generic lookup casts to TextView, so a clear_btn element of an unrelated view type
      // fails with a ClassCastException.
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      // Only reached when clear_btn exists; the root must be a LinearLayout for the cast.
      return new ActivitySettingBinding((LinearLayout) rootView, clearBtn);
    }
    // Produces the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
