/*
 * Holds typed references into the salesforce_auth layout: a WebView, a ProgressBar and a Button
 * under a RelativeLayout root. Both inflate overloads funnel into bind. bind resolves the three
 * children in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that carries that id's resource name.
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

public final class SalesforceAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView LoginWebView;

  @NonNull
  public final ProgressBar progressBarEdit;

  @NonNull
  public final Button refreshBtn;

  private SalesforceAuthBinding(@NonNull RelativeLayout rootView, @NonNull WebView LoginWebView,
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
  public static SalesforceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesforceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachToRoot stays false. Attaching is done
    // by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.salesforce_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesforceAuthBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    // The lookups run WebView, then progress bar, then button, and each break skips the rest. For
    // example, with progressBarEdit and refreshBtn both absent, only progressBarEdit appears in
    // the message.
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

      // This is reached only when all three lookups returned non-null, which keeps the @NonNull
      // fields true. The cast assumes a RelativeLayout root.
      return new SalesforceAuthBinding((RelativeLayout) rootView, LoginWebView, progressBarEdit,
          refreshBtn);
    }
    // Each break leaves id holding the failing resource id, so the name printed is the one for the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
