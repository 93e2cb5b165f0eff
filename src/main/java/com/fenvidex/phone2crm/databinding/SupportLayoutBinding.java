/*
 * Binds the support_layout view tree: a ConstraintLayout root with one Button and two TextViews.
 * bind fetches them by id in a set order and returns a binding only when all three exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * Both inflate overloads create the tree and then call bind, so the checks apply to every entry
 * path.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class SupportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button supportRequestBtn;

  @NonNull
  public final TextView tvDescInfo;

  @NonNull
  public final TextView tvMainInfo;

  private SupportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button supportRequestBtn, @NonNull TextView tvDescInfo,
      @NonNull TextView tvMainInfo) {
    this.rootView = rootView;
    this.supportRequestBtn = supportRequestBtn;
    this.tvDescInfo = tvDescInfo;
    this.tvMainInfo = tvMainInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment is an explicit later step that needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    // The order is button, description text, then main text. For example, if tvDescInfo and
    // tvMainInfo are both missing, the message names tvDescInfo, since its break skips the last
    // lookup.
    missingId: {
      id = R.id.support_request_btn;
      Button supportRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportRequestBtn == null) {
        break missingId;
      }

      id = R.id.tvDescInfo;
      TextView tvDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescInfo == null) {
        break missingId;
      }

      id = R.id.tvMainInfo;
      TextView tvMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMainInfo == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new SupportLayoutBinding((ConstraintLayout) rootView, supportRequestBtn, tvDescInfo,
          tvMainInfo);
    }
    // id keeps the last value assigned before the break, which is exactly the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
