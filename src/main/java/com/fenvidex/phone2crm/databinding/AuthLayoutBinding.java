/*
 * Gives typed access to the views of the auth_layout screen, so callers can reach the login
 * fields, labels, checkbox, progress bar and sign-in button without repeated id lookups. A caller
 * either inflates the layout through an inflate overload or passes an already inflated root to
 * bind. Both paths end in bind, which looks up each required view by id and stops at the first one
 * it cannot find. The resulting object keeps the root and the found views in final fields that
 * never change. getRoot hands that root back for use as the screen's content view.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvidex.phone2crm.R;

/**
 * Implements ViewBinding so that code written against that interface can take this object and ask
 * it for its root view. Only bind creates instances, and only after checking each view for null,
 * so every field of a built instance is non-null.
 */
public final class AuthLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chBoxUseSandBoxSF;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText ePassword;

  @NonNull
  public final EditText eSecretKey;

  @NonNull
  public final EditText eUrl;

  /**
   * Declared as AutoCompleteTextView rather than EditText, so code that reads or configures the
   * user name input must use this type, for example to attach a suggestion adapter.
   */
  @NonNull
  public final AutoCompleteTextView eUserName;

  @NonNull
  public final ConstraintLayout emailLoginForm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ConstraintLayout loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final TextView nameCrm;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputLayout secretKey;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView tokenUrl;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvSKey;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextInputLayout url;

  @NonNull
  public final TextInputLayout userName;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after its null checks. Many parameters share a type
   * (eleven TextView-family views, five LinearLayouts, four TextInputLayouts), so a swapped pair
   * in the call from bind would still compile but wire the wrong view to a field; argument order
   * there must match this list exactly.
   */
  private AuthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chBoxUseSandBoxSF, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView description, @NonNull EditText ePassword, @NonNull EditText eSecretKey,
      @NonNull EditText eUrl, @NonNull AutoCompleteTextView eUserName,
      @NonNull ConstraintLayout emailLoginForm, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull ConstraintLayout loginForm, @NonNull ProgressBar loginProgress,
      @NonNull TextView nameCrm, @NonNull TextInputLayout password,
      @NonNull TextInputLayout secretKey, @NonNull Button signInButton, @NonNull TextView tokenUrl,
      @NonNull TextView tvLogin, @NonNull TextView tvPass, @NonNull TextView tvSKey,
      @NonNull TextView tvUrl, @NonNull TextInputLayout url, @NonNull TextInputLayout userName,
      @NonNull View view) {
    this.rootView = rootView;
    this.chBoxUseSandBoxSF = chBoxUseSandBoxSF;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.ePassword = ePassword;
    this.eSecretKey = eSecretKey;
    this.eUrl = eUrl;
    this.eUserName = eUserName;
    this.emailLoginForm = emailLoginForm;
    this.linearLayout = linearLayout;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.nameCrm = nameCrm;
    this.password = password;
    this.secretKey = secretKey;
    this.signInButton = signInButton;
    this.tokenUrl = tokenUrl;
    this.tvLogin = tvLogin;
    this.tvPass = tvPass;
    this.tvSKey = tvSKey;
    this.tvUrl = tvUrl;
    this.url = url;
    this.userName = userName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against; suited to callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches the view on the next lines instead. The parent still supplies
    // layout parameters for the root, while bind receives the layout's own root rather than the
    // parent that inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.auth_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants but
    // not the root itself, and each result is checked before moving on. Any null leaves this block
    // at once, skipping the constructor call; the return inside is reached only when every lookup
    // succeeds.
    missingId: {
      id = R.id.chBoxUseSandBoxSF;
      CheckBox chBoxUseSandBoxSF = ViewBindings.findChildViewById(rootView, id);
      if (chBoxUseSandBoxSF == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.e_password;
      EditText ePassword = ViewBindings.findChildViewById(rootView, id);
      if (ePassword == null) {
        break missingId;
      }

      id = R.id.e_secret_key;
      EditText eSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (eSecretKey == null) {
        break missingId;
      }

      id = R.id.e_url;
      EditText eUrl = ViewBindings.findChildViewById(rootView, id);
      if (eUrl == null) {
        break missingId;
      }

      id = R.id.e_userName;
      AutoCompleteTextView eUserName = ViewBindings.findChildViewById(rootView, id);
      if (eUserName == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      ConstraintLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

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

      id = R.id.nameCrm;
      TextView nameCrm = ViewBindings.findChildViewById(rootView, id);
      if (nameCrm == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.secret_key;
      TextInputLayout secretKey = ViewBindings.findChildViewById(rootView, id);
      if (secretKey == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.token_url;
      TextView tokenUrl = ViewBindings.findChildViewById(rootView, id);
      if (tokenUrl == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvSKey;
      TextView tvSKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSKey == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.url;
      TextInputLayout url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.userName;
      TextInputLayout userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This is the last lookup. The field is typed as plain View, so a view of any class with
      // this id passes.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new AuthLayoutBinding((ConstraintLayout) rootView, chBoxUseSandBoxSF, constraintLayout,
          description, ePassword, eSecretKey, eUrl, eUserName, emailLoginForm, linearLayout,
          linearLayout6, linearLayout7, linearLayout8, linearLayout9, loginForm, loginProgress,
          nameCrm, password, secretKey, signInButton, tokenUrl, tvLogin, tvPass, tvSKey, tvUrl, url,
          userName, view);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:id/entry. For example, if the e_url view is absent, id still holds R.id.e_url
    // here, and the message ends with id/e_url.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need not catch it. A layout lacking a
    // required view therefore fails when it is bound, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
