/*
 * Builds the yetiforce_login_dialog view tree, or wraps one that is already inflated, and exposes
 * its ten required child views as public final fields next to a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and throws as
 * soon as one is missing. A binding instance therefore always holds every view, and callers can
 * read the fields without null checks.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvidex.phone2crm.R;

public final class YetiforceLoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final EditText passEditText;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final TextInputLayout passTextInput;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final EditText unEditText;

  @NonNull
  public final LinearLayout unLayout;

  @NonNull
  public final TextInputLayout unTextInput;

  /**
   * Private, so every instance comes from bind and has passed all ten lookups.
   */
  private YetiforceLoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout linearLayout19,
      @NonNull EditText passEditText, @NonNull LinearLayout passLayout,
      @NonNull TextInputLayout passTextInput, @NonNull TextView tvPassword,
      @NonNull TextView tvUsername, @NonNull EditText unEditText, @NonNull LinearLayout unLayout,
      @NonNull TextInputLayout unTextInput) {
    this.rootView = rootView;
    this.description = description;
    this.linearLayout19 = linearLayout19;
    this.passEditText = passEditText;
    this.passLayout = passLayout;
    this.passTextInput = passTextInput;
    this.tvPassword = tvPassword;
    this.tvUsername = tvUsername;
    this.unEditText = unEditText;
    this.unLayout = unLayout;
    this.unTextInput = unTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YetiforceLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YetiforceLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind runs on the layout's own root. When
    // attachToParent is true the root is then added by hand, and parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.yetiforce_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YetiforceLoginDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order of the fields, from description to un_text_input. The first one
    // that returns null stops the rest, so only one missing id is ever reported even if several
    // are absent.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.pass_edit_text;
      EditText passEditText = ViewBindings.findChildViewById(rootView, id);
      if (passEditText == null) {
        break missingId;
      }

      id = R.id.passLayout;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.pass_text_input;
      TextInputLayout passTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passTextInput == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.un_edit_text;
      EditText unEditText = ViewBindings.findChildViewById(rootView, id);
      if (unEditText == null) {
        break missingId;
      }

      id = R.id.unLayout;
      LinearLayout unLayout = ViewBindings.findChildViewById(rootView, id);
      if (unLayout == null) {
        break missingId;
      }

      id = R.id.un_text_input;
      TextInputLayout unTextInput = ViewBindings.findChildViewById(rootView, id);
      if (unTextInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException. This line is
      // reached only when all ten views were found.
      return new YetiforceLoginDialogBinding((ConstraintLayout) rootView, description, linearLayout19,
          passEditText, passLayout, passTextInput, tvPassword, tvUsername, unEditText, unLayout,
          unTextInput);
    }
    // id still holds the id of the lookup that broke out. For example, if description and
    // linearLayout19 were found but pass_edit_text was not, the message names pass_edit_text.
    // getResourceName turns the number into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
