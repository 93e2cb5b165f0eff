/*
 * Binds the search_object layout: a LinearLayout root with a ConstraintLayout, an ImageView, a
 * TextView, an ExpandableListView and a ProgressBar found by id. bind checks the five children one
 * at a time and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it failed on. The inflate overloads create the tree and
 * delegate to bind, so the same checks apply whichever entry point is used.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class SearchObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constInfo;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ProgressBar waitProgressBar;

  private SearchObjectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constInfo, @NonNull ExpandableListView expandableListView,
      @NonNull ImageView imgInfo, @NonNull TextView tvInfo,
      @NonNull ProgressBar waitProgressBar) {
    this.rootView = rootView;
    this.constInfo = constInfo;
    this.expandableListView = expandableListView;
    this.imgInfo = imgInfo;
    this.tvInfo = tvInfo;
    this.waitProgressBar = waitProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params without attaching it. The addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchObjectBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    // The lookup order decides which id is reported. For example, if img_info and tv_info are both
    // absent, the break after img_info fires first, so the message names img_info and tv_info is
    // never searched.
    missingId: {
      id = R.id.const_info;
      ConstraintLayout constInfo = ViewBindings.findChildViewById(rootView, id);
      if (constInfo == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.waitProgressBar;
      ProgressBar waitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (waitProgressBar == null) {
        break missingId;
      }

      // This is reached only after all five lookups returned non-null, so every @NonNull field
      // holds a view. The cast requires the root to be a LinearLayout.
      return new SearchObjectBinding((LinearLayout) rootView, constInfo, expandableListView,
          imgInfo, tvInfo, waitProgressBar);
    }
    // id still holds the resource id of the failed lookup at this point, and getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
