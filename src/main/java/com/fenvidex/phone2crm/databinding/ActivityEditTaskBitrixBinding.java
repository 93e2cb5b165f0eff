/*
 * Maps the thirteen views of the activity_edit_task_bitrix layout to final fields. These are the
 * create and cancel buttons, start and end date and time texts, title and note edits, and the
 * reminder controls (a checkbox, a spinner, a value edit and a LinearLayout). inflate produces the
 * view tree and passes its root to bind. bind finds every id beneath that root and returns a
 * binding only if all are present; otherwise it throws. The private constructor assigns each field
 * once, so a binding keeps pointing at the same views.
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

public final class ActivityEditTaskBitrixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final EditText noteEdit;

  /**
   * All four reminder views are required by bind. A layout lacking any of them makes bind throw
   * rather than leave a field null.
   */
  @NonNull
  public final CheckBox remindCheckbox;

  @NonNull
  public final LinearLayout remindLinearlayout;

  @NonNull
  public final Spinner reminderSpinner;

  @NonNull
  public final EditText reminderValue;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Arguments arrive in the order bind passes them. Same-typed ones, such as the four date and
   * time TextViews, are positional, so reordering this list without matching bind would swap
   * fields without any error.
   */
  private ActivityEditTaskBitrixBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView endDateText,
      @NonNull TextView endTimeText, @NonNull EditText noteEdit, @NonNull CheckBox remindCheckbox,
      @NonNull LinearLayout remindLinearlayout, @NonNull Spinner reminderSpinner,
      @NonNull EditText reminderValue, @NonNull TextView startDateText,
      @NonNull TextView startTimeText, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.endDateText = endDateText;
    this.endTimeText = endTimeText;
    this.noteEdit = noteEdit;
    this.remindCheckbox = remindCheckbox;
    this.remindLinearlayout = remindLinearlayout;
    this.reminderSpinner = reminderSpinner;
    this.reminderValue = reminderValue;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and stays detached for the
   * caller to attach.
   */
  @NonNull
  public static ActivityEditTaskBitrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed but attachToParent is false at inflation, so the inflater builds layout
   * params from parent yet returns the layout root itself. When attachToParent is true the root is
   * added explicitly, so parent must then be non-null.
   */
  @NonNull
  public static ActivityEditTaskBitrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_bitrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskBitrixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is a shared failure exit. Any null lookup jumps past the return to the
    // code below, which reads whichever id was set last.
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

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.remind_checkbox;
      CheckBox remindCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (remindCheckbox == null) {
        break missingId;
      }

      id = R.id.remind_linearlayout;
      LinearLayout remindLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLinearlayout == null) {
        break missingId;
      }

      id = R.id.reminder_spinner;
      Spinner reminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reminderSpinner == null) {
        break missingId;
      }

      id = R.id.reminder_value;
      EditText reminderValue = ViewBindings.findChildViewById(rootView, id);
      if (reminderValue == null) {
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

      return new ActivityEditTaskBitrixBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          endDateText, endTimeText, noteEdit, remindCheckbox, remindLinearlayout, reminderSpinner,
          reminderValue, startDateText, startTimeText, titleEdit, titleLayout);
    }
    // Example: if title_edit were absent, id holds R.id.title_edit and the message ends with its
    // full resource name, of the form package:id/title_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
