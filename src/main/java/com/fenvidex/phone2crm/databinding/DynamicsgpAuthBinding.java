/*
 * Binds the dynamicsgp_auth layout, which has a RelativeLayout root holding a WebView, a
 * ProgressBar and a Button. inflate creates the tree and passes its root to bind. bind resolves
 * the three children in the order they are declared and constructs the binding only if all three
 * are found. Otherwise it throws an exception whose message carries the resource name of the first
 * missing view.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * Immutable: every field is final and assigned once in the private constructor.
 */
public final class DynamicsgpAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView LoginWebView;

  @NonNull
  public final ProgressBar progressBarEdit;

  @NonNull
  public final Button refreshBtn;

  private DynamicsgpAuthBinding(@NonNull RelativeLayout rootView, @NonNull WebView LoginWebView,
      @NonNull ProgressBar progressBarEdit, @NonNull Button refreshBtn) {
    this.rootView = rootView;
    this.LoginWebView = LoginWebView;
    this.progressBarEdit = progressBarEdit;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsgpAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsgpAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; a given parent then only
    // supplies LayoutParams, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dynamicsgp_auth, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsgpAuthBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block, leaving id set to that view's ID. For
    // example, a missing refreshBtn leaves id equal to R.id.refreshBtn after the first two lookups
    // pass.
    missingId: {
      id = R.id.LoginWebView;
      WebView LoginWebView = ViewBindings.findChildViewById(rootView, id);
      if (LoginWebView == null) {
        break missingId;
      }

      id = R.id.progressBarEdit;
      ProgressBar progressBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEdit == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new DynamicsgpAuthBinding((RelativeLayout) rootView, LoginWebView, progressBarEdit, refreshBtn);
    }
    // Maps the leftover numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
