/*
 * Binds the task-editing layout to typed, final view references. Both inflate overloads load the
 * layout and pass its root to bind, which looks up sixteen child views by id in a fixed order.
 * Either every lookup succeeds and the private constructor stores all of them, or bind throws
 * NullPointerException naming the first id it could not find, so no instance ever holds a null
 * view. The object keeps no state beyond these references, and getRoot hands back the root that
 * bind received.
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
 * Instances come only from bind, reached directly or through inflate, because the constructor is
 * private.
 */
public final class ActivityEditTaskVtigerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and it is not one of the
   * children looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final Spinner daysSpinner;

  @NonNull
  public final CheckBox emailReminderCheckBox;

  @NonNull
  public final LinearLayout emailReminderLayout;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final LinearLayout fromTimeLayout;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final Spinner hoursSpinner;

  @NonNull
  public final Spinner minutesSpinner;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView toDateText;

  /**
   * Only bind calls this, and only after all sixteen lookups returned non-null views, so each
   * assignment below stores a real view.
   */
  private ActivityEditTaskVtigerBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull Spinner daysSpinner,
      @NonNull CheckBox emailReminderCheckBox, @NonNull LinearLayout emailReminderLayout,
      @NonNull TextView fromDateText, @NonNull LinearLayout fromTimeLayout,
      @NonNull TextView fromTimeText, @NonNull Spinner hoursSpinner,
      @NonNull Spinner minutesSpinner, @NonNull EditText noteEdit, @NonNull Spinner prioritySpinner,
      @NonNull Spinner statusSpinner, @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout,
      @NonNull TextView toDateText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.daysSpinner = daysSpinner;
    this.emailReminderCheckBox = emailReminderCheckBox;
    this.emailReminderLayout = emailReminderLayout;
    this.fromDateText = fromDateText;
    this.fromTimeLayout = fromTimeLayout;
    this.fromTimeText = fromTimeText;
    this.hoursSpinner = hoursSpinner;
    this.minutesSpinner = minutesSpinner;
    this.noteEdit = noteEdit;
    this.prioritySpinner = prioritySpinner;
    this.statusSpinner = statusSpinner;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.toDateText = toDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; when built through inflate this is the layout's top view,
    // added to a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskVtigerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the
    // layout_width and layout_height on the layout's root element are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskVtigerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false so the returned view is the layout root itself
    // rather than the parent; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_edit_task_vtiger, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, so parent must be non-null whenever attachToParent is
      // true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskVtigerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that failed. Example:
    // if both buttons are found but days_spinner is not, the block exits with id equal to
    // R.id.days_spinner and no later view is searched.
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the result is typed by the variable it is assigned to.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.days_spinner;
      Spinner daysSpinner = ViewBindings.findChildViewById(rootView, id);
      if (daysSpinner == null) {
        break missingId;
      }

      id = R.id.email_reminder_check_box;
      CheckBox emailReminderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailReminderCheckBox == null) {
        break missingId;
      }

      id = R.id.email_reminder_layout;
      LinearLayout emailReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailReminderLayout == null) {
        break missingId;
      }

      id = R.id.from_date_text;
      TextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.from_time_layout;
      LinearLayout fromTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeLayout == null) {
        break missingId;
      }

      id = R.id.from_time_text;
      TextView fromTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeText == null) {
        break missingId;
      }

      id = R.id.hours_spinner;
      Spinner hoursSpinner = ViewBindings.findChildViewById(rootView, id);
      if (hoursSpinner == null) {
        break missingId;
      }

      id = R.id.minutes_spinner;
      Spinner minutesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (minutesSpinner == null) {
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

      id = R.id.to_date_text;
      TextView toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root view given to bind is not a LinearLayout.
      return new ActivityEditTaskVtigerBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          daysSpinner, emailReminderCheckBox, emailReminderLayout, fromDateText, fromTimeLayout,
          fromTimeText, hoursSpinner, minutesSpinner, noteEdit, prioritySpinner, statusSpinner,
          titleEdit, titleLayout, toDateText);
    }
    // Turns the numeric id into a readable name for the message, such as
    // "com.fenvidex.phone2crm:id/from_time_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking any required id fails here at bind time
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
