/*
 * Gives typed access to the nine widgets of the activity_edit_task_pipedrive layout. Either
 * inflate overload creates the tree and passes it to bind, which looks up each required id and
 * constructs the object only after all nine are found. A missing id stops binding with a
 * NullPointerException that names it, and the root must be a LinearLayout for the final cast.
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
 * Every public field is final and non-null once bind returns, so callers need no null checks on
 * the widgets.
 */
public final class ActivityEditTaskPipedriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView dueTimeText;

  @NonNull
  public final Spinner durationSpinner;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final CheckBox statusCheckbox;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Reachable only from bind, which guarantees that every argument was found under rootView.
   */
  private ActivityEditTaskPipedriveBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView dueDateText,
      @NonNull TextView dueTimeText, @NonNull Spinner durationSpinner,
      @NonNull EditText noteEdit, @NonNull CheckBox statusCheckbox, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.dueDateText = dueDateText;
    this.dueTimeText = dueTimeText;
    this.durationSpinner = durationSpinner;
    this.noteEdit = noteEdit;
    this.statusCheckbox = statusCheckbox;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the LinearLayout root that holds every bound widget.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root stays detached and takes no layout params from a
   * container.
   */
  @NonNull
  public static ActivityEditTaskPipedriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the root itself; attachToParent true
   * then calls parent.addView, which fails with a NullPointerException if parent is null.
   */
  @NonNull
  public static ActivityEditTaskPipedriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_pipedrive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is cast to the declared widget type, so an id present on a view of
   * another class throws ClassCastException rather than breaking out. Worked case: if the first
   * four views are found but duration_spinner is not, id equals R.id.duration_spinner at the break
   * and the four later lookups are skipped.
   */
  @NonNull
  public static ActivityEditTaskPipedriveBinding bind(@NonNull View rootView) {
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

      id = R.id.duration_spinner;
      Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.status_checkbox;
      CheckBox statusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (statusCheckbox == null) {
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

      // Runs only after all nine lookups succeed; rootView must itself be a LinearLayout or the
      // cast throws.
      return new ActivityEditTaskPipedriveBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, dueDateText, dueTimeText, durationSpinner, noteEdit, statusCheckbox,
          titleEdit, titleLayout);
    }
    // The id left from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
