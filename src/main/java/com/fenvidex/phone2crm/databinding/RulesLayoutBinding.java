/*
 * Gives typed access to the rules_layout view tree: a RelativeLayout root, a FloatingActionButton
 * and a TextView. Both inflate overloads end in bind, and bind can also be called directly on a
 * tree that is already inflated. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find, so a binding is only returned once
 * every field is filled.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvidex.phone2crm.R;

public final class RulesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView tvRulesInfo;

  private RulesLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull TextView tvRulesInfo) {
    this.rootView = rootView;
    this.fab = fab;
    this.tvRulesInfo = tvRulesInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. The addView below attaches it only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rules_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    // The fab is checked before tvRulesInfo, so if both are absent the error names fab and
    // tvRulesInfo is never looked up.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tvRulesInfo;
      TextView tvRulesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other type throws
      // ClassCastException rather than the missing-id error.
      return new RulesLayoutBinding((RelativeLayout) rootView, fab, tvRulesInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
