/*
 * Binds the edit_field layout, whose root is a TextInputLayout holding one EditText. bind looks up
 * only the EditText; the root itself becomes editInput. The inflate methods create the tree and
 * then defer to bind.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvidex.phone2crm.R;

public final class EditFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText editActionId;

  @NonNull
  public final TextInputLayout editInput;

  private EditFieldBinding(@NonNull TextInputLayout rootView, @NonNull EditText editActionId,
      @NonNull TextInputLayout editInput) {
    this.rootView = rootView;
    this.editActionId = editActionId;
    this.editInput = editInput;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated TextInputLayout itself is returned and handed to
    // bind; parent, when present, only sets its LayoutParams.
    View root = inflater.inflate(R.layout.edit_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFieldBinding bind(@NonNull View rootView) {
    int id;
    // The EditText is the only lookup that can fail; when it is missing, id equals
    // R.id.editActionId and the exception below names that ID.
    missingId: {
      id = R.id.editActionId;
      EditText editActionId = ViewBindings.findChildViewById(rootView, id);
      if (editActionId == null) {
        break missingId;
      }

      // No lookup here: editInput and rootView are the same TextInputLayout instance, so a root of
      // any other type fails with ClassCastException.
      TextInputLayout editInput = (TextInputLayout) rootView;

      return new EditFieldBinding((TextInputLayout) rootView, editActionId, editInput);
    }
    // Reached only when the EditText lookup returns null; the numeric ID is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
