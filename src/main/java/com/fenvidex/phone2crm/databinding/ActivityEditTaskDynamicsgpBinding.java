/*
 * Binds a task-editing layout rooted in a LinearLayout, exposing title and note inputs, priority
 * and status spinners, start and end date and time labels, an image, a nested title container and
 * two buttons. The inflate overloads create the tree and pass its root to bind; bind resolves the
 * children in a fixed order, aborts with an exception at the first one missing, and otherwise
 * builds the immutable binding through the private constructor.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditTaskDynamicsgpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view given to bind, not a copy.
   */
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
  public final ImageView imgStartTime;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Pure assignment with no checks; bind is the sole caller and has already proven each argument
   * non-null.
   */
  private ActivityEditTaskDynamicsgpBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView endDateText,
      @NonNull TextView endTimeText, @NonNull ImageView imgStartTime, @NonNull EditText noteEdit,
      @NonNull Spinner prioritySpinner, @NonNull TextView startDateText,
      @NonNull TextView startTimeText, @NonNull Spinner statusSpinner, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.endDateText = endDateText;
    this.endTimeText = endTimeText;
    this.imgStartTime = imgStartTime;
    this.noteEdit = noteEdit;
    this.prioritySpinner = prioritySpinner;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.statusSpinner = statusSpinner;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskDynamicsgpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent to supply layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskDynamicsgpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added by hand when asked, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_edit_task_dynamicsgp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with priority_spinner absent, six lookups succeed, the seventh yields null and breaks
   * out with id at R.id.priority_spinner, so the exception text ends with that entry's full
   * resource name. Views after it are never looked up.
   */
  @NonNull
  public static ActivityEditTaskDynamicsgpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Success leaves this block by return; only a break can fall through to the throw, and id then
    // holds the failing lookup's id.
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

      id = R.id.img_startTime;
      ImageView imgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTime == null) {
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

      id = R.id.title_edit;
      // Declared EditText, so the generic lookup casts to it; a title_edit view of another class
      // raises ClassCastException here.
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast runs last, after all children were found, and fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityEditTaskDynamicsgpBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, endDateText, endTimeText, imgStartTime, noteEdit, prioritySpinner,
          startDateText, startTimeText, statusSpinner, titleEdit, titleLayout);
    }
    // Reaching here means some lookup broke out; the name is resolved only on this path, so
    // successful binds pay no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
