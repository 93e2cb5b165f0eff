/*
 * Binds a smaller task-editing layout rooted in a LinearLayout: two buttons, title and note
 * inputs, type and outcome spinners, start date and time labels and a nested title container, with
 * no end-time or image views. Inflation always ends in bind, which looks up each child by id in
 * order and either constructs the complete binding or throws naming the first missing id.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * Only bind can create an instance, so every public field below is non-null whenever a binding
 * exists.
 */
public final class ActivityEditTaskFreshsalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner outcomeSpinner;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Spinner typeSpinner;

  private ActivityEditTaskFreshsalesBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull EditText noteEdit,
      @NonNull Spinner outcomeSpinner, @NonNull TextView startDateText,
      @NonNull TextView startTimeText, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.noteEdit = noteEdit;
    this.outcomeSpinner = outcomeSpinner;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.typeSpinner = typeSpinner;
  }

  /**
   * Returns the root as LinearLayout, so no cast is needed for container methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskFreshsalesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskFreshsalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward means the root is added once at most; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_task_freshsales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if outcome_spinner is missing, the first three lookups succeed, the fourth returns
   * null, and the exception message carries outcome_spinner's full resource name; type_spinner and
   * the rest are not checked.
   */
  @NonNull
  public static ActivityEditTaskFreshsalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below; finishing every lookup reaches the
    // return instead.
    missingId: {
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

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.outcome_spinner;
      Spinner outcomeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (outcomeSpinner == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // All nine children resolved; the cast requires the inflated root itself to be a
      // LinearLayout.
      return new ActivityEditTaskFreshsalesBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, noteEdit, outcomeSpinner, startDateText, startTimeText, titleEdit,
          titleLayout, typeSpinner);
    }
    // id is still the value assigned just before the failing lookup, so the name matches the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
