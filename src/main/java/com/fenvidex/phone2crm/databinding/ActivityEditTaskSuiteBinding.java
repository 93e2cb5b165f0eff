/*
 * Binds the activity_edit_task_suite layout to typed view references, with the same twelve ids and
 * types as the other start-and-due-date task forms. inflate creates the tree and forwards its root
 * to bind. bind resolves each id in a fixed order and either builds one immutable holder or throws
 * with the first missing id's resource name. getRoot returns the LinearLayout that bind was given.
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

@SuppressWarnings("all")
public final class ActivityEditTaskSuiteBinding implements ViewBinding {
  /**
   * The view passed to bind, after a cast to LinearLayout; it is never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView clearDateIcon;

  /**
   * Separate from clearDateIcon, and also required: bind fails if either id is absent.
   */
  @NonNull
  public final TextView clearStartDateIcon;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView dueTimeText;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText subjectEdit;

  /**
   * Only bind calls this, and only after every view argument has been checked for null.
   */
  private ActivityEditTaskSuiteBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull TextView clearDateIcon, @NonNull TextView clearStartDateIcon,
      @NonNull EditText descriptionEdit, @NonNull TextView dueDateText,
      @NonNull TextView dueTimeText, @NonNull Spinner prioritySpinner,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull Spinner statusSpinner, @NonNull EditText subjectEdit) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.clearDateIcon = clearDateIcon;
    this.clearStartDateIcon = clearStartDateIcon;
    this.descriptionEdit = descriptionEdit;
    this.dueDateText = dueDateText;
    this.dueTimeText = dueTimeText;
    this.prioritySpinner = prioritySpinner;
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

  /**
   * Inflates detached, with no parent to supply layout params for the root.
   */
  @NonNull
  public static ActivityEditTaskSuiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskSuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout's root instead of parent, so
    // bind searches the right tree; parent is passed only for layout params.
    View root = inflater.inflate(R.layout.activity_edit_task_suite, parent, false);
    // Because the view is attached by hand here, a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for reporting: when several ids are absent, the message names just the
   * first in this sequence.
   */
  @NonNull
  public static ActivityEditTaskSuiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.clear_date_icon;
      TextView clearDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearDateIcon == null) {
        break missingId;
      }

      // If this lookup misses, id keeps R.id.clear_start_date_icon, and the eight lookups after it
      // never run.
      id = R.id.clear_start_date_icon;
      TextView clearStartDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearStartDateIcon == null) {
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

      id = R.id.due_time_text;
      TextView dueTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dueTimeText == null) {
        break missingId;
      }

      id = R.id.priority_spinner;
      Spinner prioritySpinner = ViewBindings.findChildViewById(rootView, id);
      if (prioritySpinner == null) {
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

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityEditTaskSuiteBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          clearDateIcon, clearStartDateIcon, descriptionEdit, dueDateText, dueTimeText,
          prioritySpinner, startDateText, startTimeText, statusSpinner, subjectEdit);
    }
    // Builds the package:id/entry name from the saved id, so the exception says which view was
    // absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
