/*
 * Maps the activity_edit_task_prosperworks layout to fifteen typed, non-null widget fields, six of
 * them LinearLayout containers. Both inflate overloads build the tree and finish in bind, which
 * looks up each required id in order and calls the private constructor only if all fifteen are
 * found. A missing id raises a NullPointerException naming its resource, and the root must be a
 * LinearLayout for the final cast. Instances never change after construction, since every field is
 * final.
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
 * Each public field below is final and non-null whenever a binding exists, because bind refuses to
 * construct one with any view missing.
 */
public final class ActivityEditTaskProsperworksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * Containers such as this one are bound as LinearLayout, so the view carrying this id must be a
   * LinearLayout or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout dueDateLayout;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final Spinner dueTimeSpinner;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final LinearLayout remDateLayout;

  @NonNull
  public final TextView remDateText;

  @NonNull
  public final LinearLayout remTimeLayout;

  @NonNull
  public final Spinner remTimeSpinner;

  @NonNull
  public final CheckBox reminderCheckbox;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private so that only bind can create an instance; the arguments are stored without further
   * checks.
   */
  private ActivityEditTaskProsperworksBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull LinearLayout dueDateLayout, @NonNull TextView dueDateText,
      @NonNull Spinner dueTimeSpinner, @NonNull EditText noteEdit,
      @NonNull Spinner prioritySpinner, @NonNull LinearLayout remDateLayout,
      @NonNull TextView remDateText, @NonNull LinearLayout remTimeLayout,
      @NonNull Spinner remTimeSpinner, @NonNull CheckBox reminderCheckbox,
      @NonNull LinearLayout reminderLayout, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.dueDateLayout = dueDateLayout;
    this.dueDateText = dueDateText;
    this.dueTimeSpinner = dueTimeSpinner;
    this.noteEdit = noteEdit;
    this.prioritySpinner = prioritySpinner;
    this.remDateLayout = remDateLayout;
    this.remDateText = remDateText;
    this.remTimeLayout = remTimeLayout;
    this.remTimeSpinner = remTimeSpinner;
    this.reminderCheckbox = reminderCheckbox;
    this.reminderLayout = reminderLayout;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the LinearLayout root of the bound tree for the caller to show or attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root is left detached, with no parent to
   * supply layout params.
   */
  @NonNull
  public static ActivityEditTaskProsperworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false so it returns this layout's root, not
   * parent; parent still supplies the root's layout params. When attachToParent is true the root
   * is added manually, which requires a non-null parent.
   */
  @NonNull
  public static ActivityEditTaskProsperworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_prosperworks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree rooted in a LinearLayout that contains all fifteen ids, not just one
   * produced by inflate. Worked case: if every view up to remDateLayout is found but rem_date_text
   * is missing, id holds R.id.rem_date_text at the break and the six later lookups never run.
   */
  @NonNull
  public static ActivityEditTaskProsperworksBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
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

      // The cast to each declared type happens on assignment, so a view with this id of another
      // class throws ClassCastException before any null check.
      id = R.id.due_date_layout;
      LinearLayout dueDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLayout == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.dueTimeSpinner;
      Spinner dueTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dueTimeSpinner == null) {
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

      id = R.id.rem_date_layout;
      LinearLayout remDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (remDateLayout == null) {
        break missingId;
      }

      id = R.id.rem_date_text;
      TextView remDateText = ViewBindings.findChildViewById(rootView, id);
      if (remDateText == null) {
        break missingId;
      }

      id = R.id.rem_time_layout;
      LinearLayout remTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remTimeLayout == null) {
        break missingId;
      }

      id = R.id.remTimeSpinner;
      Spinner remTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (remTimeSpinner == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityEditTaskProsperworksBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, dueDateLayout, dueDateText, dueTimeSpinner, noteEdit, prioritySpinner,
          remDateLayout, remDateText, remTimeLayout, remTimeSpinner, reminderCheckbox,
          reminderLayout, titleEdit, titleLayout);
    }
    // Resolves the id of the failed lookup to its package:type/entry name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
