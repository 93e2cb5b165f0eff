/*
 * Holds typed references to the views of the create_new_contact layout, so callers can reach each
 * widget without their own findViewById calls. Callers get an instance from inflate, which builds
 * the layout and passes its root to bind, or they call bind directly on a view that is already
 * inflated. bind looks up every required view once and hands them all to the private constructor,
 * so a binding exists only when every one of them was found. The root ConstraintLayout is kept
 * privately and returned by getRoot.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvidex.phone2crm.R;

public final class CreateNewContactBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton accountRadioButton;

  @NonNull
  public final LinearLayout btnId;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView companySearch;

  @NonNull
  public final RadioButton contactRadioButton;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this refers to the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout createContactLayout;

  @NonNull
  public final LinearLayout customFields;

  @NonNull
  public final TextInputLayout editCompany;

  @NonNull
  public final TextInputLayout editDescription;

  @NonNull
  public final TextInputLayout editFirstName;

  @NonNull
  public final TextInputLayout editLastName;

  @NonNull
  public final TextInputLayout editPhone;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final RadioButton leadRadioButton;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final ConstraintLayout loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final Button replFirstBtn;

  @NonNull
  public final Button replLastBtn;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final CheckBox saveToPhoneCb;

  @NonNull
  public final CheckBox searchDynamicsFields;

  /**
   * Private, so bind is the only way to build an instance. Since bind passes only views it has
   * null-checked, every field is non-null once construction finishes.
   */
  private CreateNewContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton accountRadioButton, @NonNull LinearLayout btnId,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull LinearLayout companyLayout, @NonNull TextView companySearch,
      @NonNull RadioButton contactRadioButton, @NonNull ConstraintLayout createContactLayout,
      @NonNull LinearLayout customFields, @NonNull TextInputLayout editCompany,
      @NonNull TextInputLayout editDescription, @NonNull TextInputLayout editFirstName,
      @NonNull TextInputLayout editLastName, @NonNull TextInputLayout editPhone,
      @NonNull LinearLayout emailLoginForm, @NonNull RadioButton leadRadioButton,
      @NonNull LinearLayout linearLayout12, @NonNull ConstraintLayout loginForm,
      @NonNull ProgressBar loginProgress, @NonNull Button replFirstBtn, @NonNull Button replLastBtn,
      @NonNull RadioGroup rgType, @NonNull CheckBox saveToPhoneCb,
      @NonNull CheckBox searchDynamicsFields) {
    this.rootView = rootView;
    this.accountRadioButton = accountRadioButton;
    this.btnId = btnId;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.companyLayout = companyLayout;
    this.companySearch = companySearch;
    this.contactRadioButton = contactRadioButton;
    this.createContactLayout = createContactLayout;
    this.customFields = customFields;
    this.editCompany = editCompany;
    this.editDescription = editDescription;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPhone = editPhone;
    this.emailLoginForm = emailLoginForm;
    this.leadRadioButton = leadRadioButton;
    this.linearLayout12 = linearLayout12;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.replFirstBtn = replFirstBtn;
    this.replLastBtn = replLastBtn;
    this.rgType = rgType;
    this.saveToPhoneCb = saveToPhoneCb;
    this.searchDynamicsFields = searchDynamicsFields;
  }

  /**
   * Returns the ConstraintLayout that bind received. For an instance from inflate this is the
   * newly inflated layout, which stays detached unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no container, the root's layout attributes have
   * no parent to build parameters from, and the result is detached.
   */
  @NonNull
  public static CreateNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CreateNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that fit
    // parent while still returning the inflated root itself rather than parent. Attaching is done
    // separately by addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.create_new_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout, since it is cast to one. Each required ID that cannot
   * be found under rootView leads to the NullPointerException at the end.
   */
  @NonNull
  public static CreateNewContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the ID currently being looked up. After a break it still names the missing
    // view, which the code after the block turns into the message.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view in that order is reported.
      // For example, if both btn_id and rg_type are absent, the message names btn_id.
      id = R.id.account_radio_button;
      // The generic lookup is cast to the declared type on assignment. A view with this ID but a
      // different widget class fails with ClassCastException instead of taking the missing-view
      // path.
      RadioButton accountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (accountRadioButton == null) {
        break missingId;
      }

      id = R.id.btn_id;
      LinearLayout btnId = ViewBindings.findChildViewById(rootView, id);
      if (btnId == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_search;
      TextView companySearch = ViewBindings.findChildViewById(rootView, id);
      if (companySearch == null) {
        break missingId;
      }

      id = R.id.contact_radio_button;
      RadioButton contactRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (contactRadioButton == null) {
        break missingId;
      }

      // Needs no lookup, so it cannot trigger the missing-view path. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout createContactLayout = (ConstraintLayout) rootView;

      id = R.id.customFields;
      LinearLayout customFields = ViewBindings.findChildViewById(rootView, id);
      if (customFields == null) {
        break missingId;
      }

      id = R.id.editCompany;
      TextInputLayout editCompany = ViewBindings.findChildViewById(rootView, id);
      if (editCompany == null) {
        break missingId;
      }

      id = R.id.editDescription;
      TextInputLayout editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.editFirstName;
      TextInputLayout editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      TextInputLayout editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.editPhone;
      TextInputLayout editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.lead_radio_button;
      RadioButton leadRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (leadRadioButton == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      // Typed as ConstraintLayout like the root, but this is a separate view found by ID under the
      // root.
      id = R.id.login_form;
      ConstraintLayout loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.replFirstBtn;
      Button replFirstBtn = ViewBindings.findChildViewById(rootView, id);
      if (replFirstBtn == null) {
        break missingId;
      }

      id = R.id.replLastBtn;
      Button replLastBtn = ViewBindings.findChildViewById(rootView, id);
      if (replLastBtn == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.save_to_phone_cb;
      CheckBox saveToPhoneCb = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhoneCb == null) {
        break missingId;
      }

      id = R.id.search_dynamics_fields;
      CheckBox searchDynamicsFields = ViewBindings.findChildViewById(rootView, id);
      if (searchDynamicsFields == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // giving the same object as createContactLayout.
      return new CreateNewContactBinding((ConstraintLayout) rootView, accountRadioButton, btnId,
          buttonCancel, buttonCreate, companyLayout, companySearch, contactRadioButton,
          createContactLayout, customFields, editCompany, editDescription, editFirstName,
          editLastName, editPhone, emailLoginForm, leadRadioButton, linearLayout12, loginForm,
          loginProgress, replFirstBtn, replLastBtn, rgType, saveToPhoneCb, searchDynamicsFields);
    }
    // getResourceName returns the full package:type/entry name, so the message shows exactly which
    // layout ID was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so no caller can receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
