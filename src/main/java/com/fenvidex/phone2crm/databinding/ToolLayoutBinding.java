/*
 * Builds the tool_layout view tree, or wraps one that is already inflated, and keeps typed
 * references to its back button, its title text view and its RelativeLayout root. Both inflate
 * overloads end in bind, which fails if any required child is absent.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ToolLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final AppCompatTextView tvTitleTest;

  private ToolLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull AppCompatTextView tvTitleTest) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitleTest = tvTitleTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root; when attachToParent is true it is added here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.tool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitleTest;
      AppCompatTextView tvTitleTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTest == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ToolLayoutBinding((RelativeLayout) rootView, btnBack, tvTitleTest);
    }
    // Reached only by a break, so id still holds the failed lookup, e.g. R.id.tvTitleTest when the
    // button was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
