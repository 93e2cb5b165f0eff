/*
 * Binds the activity_edit_task_sugar layout to typed view references. inflate produces the tree
 * from that layout and passes its root to bind. bind fetches twelve child views by id, covering
 * separate start and due date and time fields. If all twelve are present, bind returns one
 * immutable holder; otherwise it throws, naming the first id it could not find. getRoot hands back
 * the root LinearLayout that bind received.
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
public final class ActivityEditTaskSugarBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * Paired with clearStartDateIcon below; bind requires both ids to exist.
   */
  @NonNull
  public final TextView clearDateIcon;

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
   * Private; instances come only from bind, after each of the twelve lookups has returned a
   * non-null view.
   */
  private ActivityEditTaskSugarBinding(@NonNull LinearLayout rootView,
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
   * No parent is given, so the root stays detached and gets no container-derived layout params.
   */
  @NonNull
  public static ActivityEditTaskSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not parent, which is
    // what bind must search; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_edit_task_sugar, parent, false);
    // Attaching separately keeps that return value, and requires parent to be non-null when the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree containing these ids, whether inflated here or elsewhere; it stops at the
   * first id with no view among rootView's children.
   */
  @NonNull
  public static ActivityEditTaskSugarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById searches below rootView, never rootView itself, and returns null when no
      // child carries the id.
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

      // Fails with a ClassCastException if the layout's root is not a LinearLayout, even after all
      // twelve views were found.
      return new ActivityEditTaskSugarBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          clearDateIcon, clearStartDateIcon, descriptionEdit, dueDateText, dueTimeText,
          prioritySpinner, startDateText, startTimeText, statusSpinner, subjectEdit);
    }
    // id still holds the value that failed. For example, a missing start_time_text yields a name
    // ending in :id/start_time_text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
