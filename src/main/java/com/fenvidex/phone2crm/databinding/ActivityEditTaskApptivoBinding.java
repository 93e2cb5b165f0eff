/*
 * Binds the views of R.layout.activity_edit_task_apptivo to typed public fields, including several
 * reminder-related views and date and time text views. Both inflate overloads produce a view tree
 * and hand it to bind. bind resolves sixteen required children in a fixed order, throws a
 * NullPointerException naming the first id that cannot be found, and otherwise creates the
 * instance through the private constructor. Every public field of a returned binding is therefore
 * a non-null view, and getRoot returns the root that bind cast to LinearLayout.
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

public final class ActivityEditTaskApptivoBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final EditText durationEdit;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final Spinner prioritySpinner;

  /**
   * remindCheckbox, remindEdit, remindLinearlayout and remindPopupText are separate views with
   * separate ids. This class only holds them and sets no visibility or listeners between them.
   */
  @NonNull
  public final CheckBox remindCheckbox;

  @NonNull
  public final EditText remindEdit;

  @NonNull
  public final LinearLayout remindLinearlayout;

  @NonNull
  public final TextView remindPopupText;

  /**
   * reminder_spinner is a different id from the remind_* ids above. The lookup matches ids
   * exactly, so the two prefixes never resolve to each other's views.
   */
  @NonNull
  public final Spinner reminderSpinner;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText subjectEdit;

  /**
   * Private, so callers obtain instances only from bind or inflate, both of which guarantee
   * non-null arguments.
   */
  private ActivityEditTaskApptivoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull EditText descriptionEdit,
      @NonNull EditText durationEdit, @NonNull TextView endDateText, @NonNull TextView endTimeText,
      @NonNull Spinner prioritySpinner, @NonNull CheckBox remindCheckbox,
      @NonNull EditText remindEdit, @NonNull LinearLayout remindLinearlayout,
      @NonNull TextView remindPopupText, @NonNull Spinner reminderSpinner,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull Spinner statusSpinner, @NonNull EditText subjectEdit) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.descriptionEdit = descriptionEdit;
    this.durationEdit = durationEdit;
    this.endDateText = endDateText;
    this.endTimeText = endTimeText;
    this.prioritySpinner = prioritySpinner;
    this.remindCheckbox = remindCheckbox;
    this.remindEdit = remindEdit;
    this.remindLinearlayout = remindLinearlayout;
    this.remindPopupText = remindPopupText;
    this.reminderSpinner = reminderSpinner;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.statusSpinner = statusSpinner;
    this.subjectEdit = subjectEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskApptivoBinding inflate(@NonNull LayoutInflater inflater) {
    // Keeps the root detached and gives the inflater no parent for LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskApptivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment under this method's control.
    // A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_task_apptivo, parent, false);
    // parent is used directly here, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView can come from any source, but it must contain all sixteen ids below it and must
   * itself be a LinearLayout.
   */
  @NonNull
  public static ActivityEditTaskApptivoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out with id still set to that lookup's id. For example, if
    // only duration_edit is missing, the three lookups before it succeed, the fourth fails, and
    // the message names duration_edit.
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

      id = R.id.description_edit;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.duration_edit;
      EditText durationEdit = ViewBindings.findChildViewById(rootView, id);
      if (durationEdit == null) {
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

      id = R.id.priority_spinner;
      Spinner prioritySpinner = ViewBindings.findChildViewById(rootView, id);
      if (prioritySpinner == null) {
        break missingId;
      }

      id = R.id.remind_checkbox;
      CheckBox remindCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (remindCheckbox == null) {
        break missingId;
      }

      id = R.id.remind_edit;
      EditText remindEdit = ViewBindings.findChildViewById(rootView, id);
      if (remindEdit == null) {
        break missingId;
      }

      id = R.id.remind_linearlayout;
      LinearLayout remindLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLinearlayout == null) {
        break missingId;
      }

      id = R.id.remind_popup_text;
      TextView remindPopupText = ViewBindings.findChildViewById(rootView, id);
      if (remindPopupText == null) {
        break missingId;
      }

      id = R.id.reminder_spinner;
      Spinner reminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reminderSpinner == null) {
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

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.subject_edit;
      EditText subjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (subjectEdit == null) {
        break missingId;
      }

      // Arguments are passed in constructor order. Many neighbours share a type, such as the edit
      // texts, text views and spinners, so a reordering would compile and would bind views to the
      // wrong fields.
      return new ActivityEditTaskApptivoBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          descriptionEdit, durationEdit, endDateText, endTimeText, prioritySpinner, remindCheckbox,
          remindEdit, remindLinearlayout, remindPopupText, reminderSpinner, startDateText,
          startTimeText, statusSpinner, subjectEdit);
    }
    // Only reached through a break. getResourceName turns the failed integer id into its resource
    // name, which the message appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
