/*
 * Maps the thirteen views of the activity_edit_task_capsule layout to final fields: title and note
 * edits, start date and time texts, a status spinner, a repeat checkbox, reminder controls and the
 * two buttons. Unlike the Bpm and Bitrix bindings in this package, it holds no end date or time
 * views. inflate builds the tree and hands the root to bind. bind finds each id beneath that root
 * in order and throws on the first one missing. The private constructor then fills every field, so
 * a returned binding has all views present.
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

public final class ActivityEditTaskCapsuleBinding implements ViewBinding {
  /**
   * The layout root, given to bind and cast there to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final ImageView imgStartTime;

  /**
   * linearReminder, reminderEditText and reminderSpinner are bound by ids written in different
   * styles (linearReminder, reminderEditText, reminder_spinner). Each field name follows its id
   * converted to camel case.
   */
  @NonNull
  public final LinearLayout linearReminder;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final EditText reminderEditText;

  @NonNull
  public final Spinner reminderSpinner;

  /**
   * Bound from the id repeatCheck. Its checked state is not read or set here.
   */
  @NonNull
  public final CheckBox repeatCheck;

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
   * The argument order matches the constructor call at the end of bind. Same-typed views such as
   * the three EditTexts are told apart only by position.
   */
  private ActivityEditTaskCapsuleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull ImageView imgStartTime,
      @NonNull LinearLayout linearReminder, @NonNull EditText noteEdit,
      @NonNull EditText reminderEditText, @NonNull Spinner reminderSpinner,
      @NonNull CheckBox repeatCheck, @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull Spinner statusSpinner, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.imgStartTime = imgStartTime;
    this.linearReminder = linearReminder;
    this.noteEdit = noteEdit;
    this.reminderEditText = reminderEditText;
    this.reminderSpinner = reminderSpinner;
    this.repeatCheck = repeatCheck;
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

  /**
   * Inflates without a parent, so the caller attaches the root later.
   */
  @NonNull
  public static ActivityEditTaskCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is asked not to attach, so it returns the layout root that bind expects while
   * still taking layout params from parent. The root is then added manually when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityEditTaskCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskCapsuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks straight to the failure code below. The id set just before that
    // lookup remains in the variable, naming the missing view.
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

      id = R.id.img_startTime;
      ImageView imgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTime == null) {
        break missingId;
      }

      id = R.id.linearReminder;
      LinearLayout linearReminder = ViewBindings.findChildViewById(rootView, id);
      if (linearReminder == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      // Bound from the id reminderEditText, separate from reminderSpinner. Both must exist or bind
      // throws.
      id = R.id.reminderEditText;
      EditText reminderEditText = ViewBindings.findChildViewById(rootView, id);
      if (reminderEditText == null) {
        break missingId;
      }

      id = R.id.reminder_spinner;
      Spinner reminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reminderSpinner == null) {
        break missingId;
      }

      id = R.id.repeatCheck;
      CheckBox repeatCheck = ViewBindings.findChildViewById(rootView, id);
      if (repeatCheck == null) {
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

      // Reached only when all thirteen lookups succeeded. The LinearLayout cast throws
      // ClassCastException if the root is another type.
      return new ActivityEditTaskCapsuleBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          imgStartTime, linearReminder, noteEdit, reminderEditText, reminderSpinner, repeatCheck,
          startDateText, startTimeText, statusSpinner, titleEdit, titleLayout);
    }
    // Example: if repeatCheck were absent, id holds R.id.repeatCheck, and the thrown message ends
    // with its full resource name, of the form package:id/repeatCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
