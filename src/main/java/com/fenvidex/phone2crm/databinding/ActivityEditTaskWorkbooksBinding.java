/*
 * Binds the task form layout and its reminder fields to thirteen typed, final view references.
 * inflate loads the layout resource and passes the root to bind. bind searches for each required
 * id in turn and builds the instance through the private constructor only when every one is
 * present. A single missing id makes bind throw NullPointerException with that id's resource name,
 * so a returned binding never contains a null view, and getRoot returns the root bind was given.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Built only by bind; both inflate overloads end there.
 */
public final class ActivityEditTaskWorkbooksBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and exposed through getRoot; it is not one of
   * the thirteen public children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final TextView remDateText;

  @NonNull
  public final TextView remTimeText;

  @NonNull
  public final CheckBox reminderCheckbox;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Private so the only way in is through bind, which calls it after every lookup returned a view.
   */
  private ActivityEditTaskWorkbooksBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView dueDateText,
      @NonNull EditText noteEdit, @NonNull Spinner prioritySpinner, @NonNull TextView remDateText,
      @NonNull TextView remTimeText, @NonNull CheckBox reminderCheckbox,
      @NonNull LinearLayout reminderLayout, @NonNull Spinner statusSpinner,
      @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.dueDateText = dueDateText;
    this.noteEdit = noteEdit;
    this.prioritySpinner = prioritySpinner;
    this.remDateText = remDateText;
    this.remTimeText = remTimeText;
    this.reminderCheckbox = reminderCheckbox;
    this.reminderLayout = reminderLayout;
    this.statusSpinner = statusSpinner;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskWorkbooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root is
    // returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskWorkbooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching inside inflate would make it return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_edit_task_workbooks, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskWorkbooksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in the order written, so when several views are missing only the first is
    // reported. Example: with due_date_text and rem_date_text both absent, the break after the
    // due_date_text search leaves id set to R.id.due_date_text.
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

      id = R.id.due_date_text;
      // A view with this id that is not a TextView makes the assignment throw ClassCastException
      // rather than break to the error path.
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.priority_spinner;
      Spinner prioritySpinner = ViewBindings.findChildViewById(rootView, id);
      if (prioritySpinner == null) {
        break missingId;
      }

      id = R.id.rem_date_text;
      TextView remDateText = ViewBindings.findChildViewById(rootView, id);
      if (remDateText == null) {
        break missingId;
      }

      id = R.id.rem_time_text;
      TextView remTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remTimeText == null) {
        break missingId;
      }

      id = R.id.reminder_checkbox;
      CheckBox reminderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reminderCheckbox == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      LinearLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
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

      // Reached only when all thirteen views were found; passing a root that is not a LinearLayout
      // still fails here with ClassCastException.
      return new ActivityEditTaskWorkbooksBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, dueDateText, noteEdit, prioritySpinner, remDateText, remTimeText,
          reminderCheckbox, reminderLayout, statusSpinner, titleEdit, titleLayout, typeSpinner);
    }
    // The message carries the full resource name, for example
    // "com.fenvidex.phone2crm:id/rem_time_text", instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing in bind means a layout lacking a required id is reported as soon as binding starts,
    // not later when some field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
