/*
 * Binds the views of R.layout.activity_edit_task1_vtiger to typed public fields: buttons, a
 * checkbox, edit texts, text views, layouts and five spinners. The two inflate overloads build the
 * tree and defer to bind. bind resolves sixteen required children in a fixed order, stops at the
 * first one missing, and reports it by resource name in a NullPointerException. Only a fully
 * resolved tree reaches the private constructor, so no field of a returned binding is null, and
 * getRoot gives back the exact view that bind received.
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

public final class ActivityEditTask1VtigerBinding implements ViewBinding {
  /**
   * Held privately and exposed only by getRoot, typed as LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * The spinner fields carry only the views themselves. Nothing in this class sets adapters or
   * selections, so whoever holds the binding must populate them before reading a selected item.
   */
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
   * Called only from bind, which has already checked each of the sixteen children and the root, so
   * the field assignments can store the arguments without further checks.
   */
  private ActivityEditTask1VtigerBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull Spinner daysSpinner,
      @NonNull CheckBox emailReminderCheckBox, @NonNull LinearLayout emailReminderLayout,
      @NonNull TextView fromDateText, @NonNull LinearLayout fromTimeLayout,
      @NonNull TextView fromTimeText, @NonNull Spinner hoursSpinner, @NonNull Spinner minutesSpinner,
      @NonNull EditText noteEdit, @NonNull Spinner prioritySpinner, @NonNull Spinner statusSpinner,
      @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout, @NonNull TextView toDateText) {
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
    return rootView;
  }

  @NonNull
  public static ActivityEditTask1VtigerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached, and no parent is
    // consulted for its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTask1VtigerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, even when the caller asks to attach. The inflater
    // then only uses parent to create matching LayoutParams, and the explicit addView below
    // performs any attachment, once.
    View root = inflater.inflate(R.layout.activity_edit_task1_vtiger, parent, false);
    // This path dereferences parent, so callers that pass true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, whether inflated here or elsewhere.
   * findChildViewById searches below rootView, so ids such as buttonCancel, shared with the other
   * task layouts, resolve to this tree's own views.
   */
  @NonNull
  public static ActivityEditTask1VtigerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the id before the lookup and leaves by break on null. After that, id still
    // holds the failed id, so the code below it can name the missing view. If days_spinner alone
    // is missing, the first two button lookups succeed, the third lookup fails, and the message
    // names days_spinner.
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

      // Similar names such as from_date_text and from_time_text are distinct ids, and each lookup
      // matches its id exactly, so a swapped or misspelled id in the layout fails with that id's
      // name.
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

      // Argument order must follow the constructor's parameter order. Several neighbouring
      // arguments share a type, such as the spinners or the text views, so a swap would still
      // compile and would silently bind the wrong view.
      return new ActivityEditTask1VtigerBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          daysSpinner, emailReminderCheckBox, emailReminderLayout, fromDateText, fromTimeLayout,
          fromTimeText, hoursSpinner, minutesSpinner, noteEdit, prioritySpinner, statusSpinner,
          titleEdit, titleLayout, toDateText);
    }
    // Reached only after a break. getResourceName converts the integer id into its
    // package-qualified name, so the exception text reads the id as written in the layout, not as
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
