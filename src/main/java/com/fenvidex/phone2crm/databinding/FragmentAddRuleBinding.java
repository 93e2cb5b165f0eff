/*
 * Gives typed, non-null access to the views of the add-rule layout. Either inflate overload builds
 * the tree from R.layout.fragment_add_rule and hands it to bind. bind can also be called on a tree
 * inflated elsewhere. It resolves each required child by ID and either returns a fully populated
 * instance or throws. Every field is final and set once in the private constructor.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentAddRuleBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressIcon;

  @NonNull
  public final TextView cancelRule;

  @NonNull
  public final LinearLayout fieldAddContact;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nameContact;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final Spinner rulesSpinner;

  @NonNull
  public final TextView saveRule;

  private FragmentAddRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView addressIcon,
      @NonNull TextView cancelRule, @NonNull LinearLayout fieldAddContact,
      @NonNull LinearLayout mainLayout, @NonNull TextView nameContact,
      @NonNull EditText phoneNumber, @NonNull Spinner rulesSpinner, @NonNull TextView saveRule) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.cancelRule = cancelRule;
    this.fieldAddContact = fieldAddContact;
    this.mainLayout = mainLayout;
    this.nameContact = nameContact;
    this.phoneNumber = phoneNumber;
    this.rulesSpinner = rulesSpinner;
    this.saveRule = saveRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attachment happens by hand below. A non-null parent
    // still supplies layout params for the root. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so breaking out of this labeled block leaves
    // id naming the first missing view in lookup order. For example, a layout without save_rule
    // fails only after the six earlier lookups succeed.
    missingId: {
      id = R.id.address_icon;
      TextView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.cancel_rule;
      TextView cancelRule = ViewBindings.findChildViewById(rootView, id);
      if (cancelRule == null) {
        break missingId;
      }

      id = R.id.field_add_contact;
      LinearLayout fieldAddContact = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddContact == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.nameContact;
      TextView nameContact = ViewBindings.findChildViewById(rootView, id);
      if (nameContact == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.rules_spinner;
      Spinner rulesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rulesSpinner == null) {
        break missingId;
      }

      id = R.id.save_rule;
      TextView saveRule = ViewBindings.findChildViewById(rootView, id);
      if (saveRule == null) {
        break missingId;
      }

      return new FragmentAddRuleBinding((LinearLayout) rootView, addressIcon, cancelRule,
          fieldAddContact, mainLayout, nameContact, phoneNumber, rulesSpinner, saveRule);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
