/*
 * Wraps the fragment_permission layout and exposes its root ConstraintLayout plus eight child
 * views as typed final fields. Both inflate overloads lead into bind. bind finds every child by
 * resource ID before calling the private constructor, so an instance exists only when all eight
 * were found. The object holds no other state, and its references never change after construction.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ConstraintLayout constContinueBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ListView permissionList;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final View view;

  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnText,
      @NonNull ConstraintLayout constContinueBtn, @NonNull ConstraintLayout constraintLayout,
      @NonNull Button continueBtn, @NonNull ListView permissionList, @NonNull TextView textView17,
      @NonNull TextView textView20, @NonNull View view) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.constContinueBtn = constContinueBtn;
    this.constraintLayout = constraintLayout;
    this.continueBtn = continueBtn;
    this.permissionList = permissionList;
    this.textView17 = textView17;
    this.textView20 = textView20;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view handed to bind, so it stays the layout root even when inflate has attached
    // it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot resolve the root's layout_ attributes, so they are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches the view itself. The parent still shapes the
    // root's layout params, and bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return and reaches the throw, with id holding the ID that failed. For
    // example, if btn_text is found but constContinueBtn is not, id is R.id.constContinueBtn.
    missingId: {
      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.constContinueBtn;
      ConstraintLayout constContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (constContinueBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.permission_list;
      ListView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child exists.
      return new FragmentPermissionBinding((ConstraintLayout) rootView, btnText,
          constContinueBtn, constraintLayout, continueBtn, permissionList, textView17, textView20,
          view);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
