/*
 * Binds the activity_edit_task_salesforce layout to typed view references. Both inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up twelve child views
 * by id and either returns one object holding all of them or throws, naming the first id it could
 * not find. Callers can inflate a fresh tree or bind a tree that already exists. Either way every
 * field is set once in the private constructor and never reassigned, and getRoot returns the same
 * LinearLayout that bind received.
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

@SuppressWarnings("all")
public final class ActivityEditTaskSalesforceBinding implements ViewBinding {
  /**
   * Always the same view that was handed to bind, cast to LinearLayout before the constructor
   * runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView clearDateIcon;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final CheckBox remindCheckbox;

  @NonNull
  public final TextView remindDateText;

  @NonNull
  public final LinearLayout remindLinearlayout;

  /**
   * Distinct from remindCheckbox and remindDateText; bind requires all three ids to be present.
   */
  @NonNull
  public final Spinner reminderSpinner;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText subjectEdit;

  /**
   * Private, so the only way to get an instance is bind, which passes each view here only after
   * checking it is not null.
   */
  private ActivityEditTaskSalesforceBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull TextView clearDateIcon, @NonNull EditText descriptionEdit,
      @NonNull TextView dueDateText, @NonNull Spinner prioritySpinner,
      @NonNull CheckBox remindCheckbox, @NonNull TextView remindDateText,
      @NonNull LinearLayout remindLinearlayout, @NonNull Spinner reminderSpinner,
      @NonNull Spinner statusSpinner, @NonNull EditText subjectEdit) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.clearDateIcon = clearDateIcon;
    this.descriptionEdit = descriptionEdit;
    this.dueDateText = dueDateText;
    this.prioritySpinner = prioritySpinner;
    this.remindCheckbox = remindCheckbox;
    this.remindDateText = remindDateText;
    this.remindLinearlayout = remindLinearlayout;
    this.reminderSpinner = reminderSpinner;
    this.statusSpinner = statusSpinner;
    this.subjectEdit = subjectEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityEditTaskSalesforceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskSalesforceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while still returning the layout's own root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_edit_task_salesforce, parent, false);
    // Attaching by hand afterwards keeps that return value; a true flag therefore needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one with no view beneath rootView, so only
   * one missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivityEditTaskSalesforceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById looks among the children of rootView, not rootView itself, and yields
      // null when none of them has the id.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.clear_date_icon;
      TextView clearDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearDateIcon == null) {
        break missingId;
      }

      id = R.id.description_edit;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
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

      id = R.id.remind_date_text;
      TextView remindDateText = ViewBindings.findChildViewById(rootView, id);
      if (remindDateText == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, after all twelve lookups have passed.
      return new ActivityEditTaskSalesforceBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, clearDateIcon, descriptionEdit, dueDateText, prioritySpinner, remindCheckbox,
          remindDateText, remindLinearlayout, reminderSpinner, statusSpinner, subjectEdit);
    }
    // getResourceName turns the saved id into its full package:type/entry name. For example, if
    // remind_checkbox were absent, id would still hold R.id.remind_checkbox, and the message would
    // end in :id/remind_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
