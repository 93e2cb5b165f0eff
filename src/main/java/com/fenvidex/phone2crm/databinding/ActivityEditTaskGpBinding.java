/*
 * Gives typed access to the LinearLayout root and nine named child views of the
 * activity_edit_task_gp layout. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves every child by id and either returns a fully populated instance or
 * throws, so callers never get a binding with a null field.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditTaskGpBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endTimeText;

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
   * Private, so instances come only from bind, and bind calls it only after all nine lookups have
   * succeeded.
   */
  private ActivityEditTaskGpBinding(@NonNull LinearLayout rootView, @NonNull TextView endDateText,
      @NonNull TextView endTimeText, @NonNull EditText noteEdit, @NonNull Spinner prioritySpinner,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull Spinner statusSpinner, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.endDateText = endDateText;
    this.endTimeText = endTimeText;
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
  public static ActivityEditTaskGpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskGpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false stops it from
    // attaching. With true the call would return the parent rather than this layout's root, so
    // attaching is done by addView instead.
    View root = inflater.inflate(R.layout.activity_edit_task_gp, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskGpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id, in the listed
    // order, whose view was not found under rootView.
    missingId: {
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
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditTaskGpBinding((LinearLayout) rootView, endDateText, endTimeText,
          noteEdit, prioritySpinner, startDateText, startTimeText, statusSpinner, titleEdit,
          titleLayout);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name, so a
    // layout without note_edit fails with a message ending in id/note_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
