/*
 * Gives typed access to the views of billing_first_fragment, whose root is a NestedScrollView: the
 * radio buttons rb1m, rb1y, rb3m and rb6m, the group rgSku and the subscribe button. inflate
 * creates the layout and hands its root to bind. bind resolves each id in turn, throws naming the
 * first missing one, and otherwise builds an object whose fields stay fixed.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class BillingFirstFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioButton rb1m;

  @NonNull
  public final RadioButton rb1y;

  @NonNull
  public final RadioButton rb3m;

  @NonNull
  public final RadioButton rb6m;

  @NonNull
  public final RadioGroup rgSku;

  @NonNull
  public final Button subscribeButton;

  /**
   * Only bind calls this. Four RadioButton parameters sit side by side, so swapped arguments in
   * that call would compile and silently mislabel the buttons.
   */
  private BillingFirstFragmentBinding(@NonNull NestedScrollView rootView, @NonNull RadioButton rb1m,
      @NonNull RadioButton rb1y, @NonNull RadioButton rb3m, @NonNull RadioButton rb6m,
      @NonNull RadioGroup rgSku, @NonNull Button subscribeButton) {
    this.rootView = rootView;
    this.rb1m = rb1m;
    this.rb1y = rb1y;
    this.rb3m = rb3m;
    this.rb6m = rb6m;
    this.rgSku = rgSku;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller is left to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent. The view is attached below instead, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.billing_first_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingFirstFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on the view that is
    // missing.
    missingId: {
      id = R.id.rb_1m;
      RadioButton rb1m = ViewBindings.findChildViewById(rootView, id);
      if (rb1m == null) {
        break missingId;
      }

      id = R.id.rb_1y;
      RadioButton rb1y = ViewBindings.findChildViewById(rootView, id);
      if (rb1y == null) {
        break missingId;
      }

      id = R.id.rb_3m;
      RadioButton rb3m = ViewBindings.findChildViewById(rootView, id);
      if (rb3m == null) {
        break missingId;
      }

      id = R.id.rb_6m;
      RadioButton rb6m = ViewBindings.findChildViewById(rootView, id);
      if (rb6m == null) {
        break missingId;
      }

      id = R.id.rgSku;
      RadioGroup rgSku = ViewBindings.findChildViewById(rootView, id);
      if (rgSku == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView.
      return new BillingFirstFragmentBinding((NestedScrollView) rootView, rb1m, rb1y, rb3m, rb6m,
          rgSku, subscribeButton);
    }
    // Turns the failing id into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
