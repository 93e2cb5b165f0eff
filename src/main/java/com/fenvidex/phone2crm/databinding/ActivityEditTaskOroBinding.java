/*
 * Wraps the activity_edit_task_oro layout so callers get typed, non-null references to its fifteen
 * widgets instead of looking each one up by id. Both inflate overloads build the view tree and
 * pass it to bind, which finds every required child and only then calls the private constructor,
 * so an instance either holds all views or is never created. A missing child ends binding with a
 * NullPointerException naming that id's resource. The root must be a LinearLayout, because bind
 * casts it once all lookups succeed.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityEditTaskOroBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final Spinner daySpinner;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView dueTimeText;

  @NonNull
  public final ImageView imgStartTime;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final CheckBox repeatCheckBox;

  @NonNull
  public final EditText repeatEdit;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Private so that bind is the only way to build an instance; it stores the views as given and
   * checks nothing itself.
   */
  private ActivityEditTaskOroBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull Spinner daySpinner, @NonNull TextView dueDateText,
      @NonNull TextView dueTimeText, @NonNull ImageView imgStartTime, @NonNull EditText noteEdit,
      @NonNull Spinner prioritySpinner, @NonNull LinearLayout reminderLayout,
      @NonNull CheckBox repeatCheckBox, @NonNull EditText repeatEdit,
      @NonNull Spinner statusSpinner, @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout,
      @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.daySpinner = daySpinner;
    this.dueDateText = dueDateText;
    this.dueTimeText = dueTimeText;
    this.imgStartTime = imgStartTime;
    this.noteEdit = noteEdit;
    this.prioritySpinner = prioritySpinner;
    this.reminderLayout = reminderLayout;
    this.repeatCheckBox = repeatCheckBox;
    this.repeatEdit = repeatEdit;
    this.statusSpinner = statusSpinner;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.typeSpinner = typeSpinner;
  }

  /**
   * Returns the top LinearLayout of the bound tree, the view to place on screen or into a parent
   * when inflate did not attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from one
   * and stays detached until the caller places it.
   */
  @NonNull
  public static ActivityEditTaskOroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the result is the layout's own root rather than the
   * parent, while parent still shapes the root's layout params. A true attachToParent then adds
   * the root by hand, which needs a non-null parent or addView throws a NullPointerException.
   * Binding runs after attaching, so a missing view throws with the root already in the parent.
   */
  @NonNull
  public static ActivityEditTaskOroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_oro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree rooted in a LinearLayout that holds all fifteen ids. Worked case: if
   * buttonCancel and buttonCreate are found but daySpinner is not, id still holds R.id.daySpinner
   * at the break, so the message names that id and the twelve later lookups never run.
   */
  @NonNull
  public static ActivityEditTaskOroBinding bind(@NonNull View rootView) {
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

      id = R.id.daySpinner;
      Spinner daySpinner = ViewBindings.findChildViewById(rootView, id);
      if (daySpinner == null) {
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

      id = R.id.reminderLayout;
      LinearLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.repeat_check_box;
      CheckBox repeatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (repeatCheckBox == null) {
        break missingId;
      }

      id = R.id.repeatEdit;
      EditText repeatEdit = ViewBindings.findChildViewById(rootView, id);
      if (repeatEdit == null) {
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

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityEditTaskOroBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          daySpinner, dueDateText, dueTimeText, imgStartTime, noteEdit, prioritySpinner,
          reminderLayout, repeatCheckBox, repeatEdit, statusSpinner, titleEdit, titleLayout,
          typeSpinner);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
