/*
 * Ties the views of the activity_edit_call_vtiger layout to typed fields, so callers can reach
 * each widget without looking it up by id. Either inflate path builds the layout's view tree and
 * hands its root to bind. bind finds each of the forty-one required child views by id and stops at
 * the first one that is absent. Otherwise it passes them all, with the root, to the private
 * constructor. Every instance therefore holds a full, non-null set of views, and a layout lacking
 * any of them makes bind throw rather than return a partial object.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * It holds only references and creates views only through inflate. Its one constructor is private,
 * so bind is the sole way to get an instance.
 */
public final class ActivityEditCallVtigerBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind supplies the same View it searched, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is one required child, found by bind under the matching R.id entry and
   * never null in a built instance. Callers read them directly to set listeners or values.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final Spinner callTypeSpinner;

  @NonNull
  public final Spinner daysSpinner;

  @NonNull
  public final CheckBox emailReminderCheckBox;

  @NonNull
  public final LinearLayout emailReminderLayout;

  @NonNull
  public final Spinner fMonthSpinner;

  @NonNull
  public final EditText firstMonthEdit;

  @NonNull
  public final RadioButton firstMonthRb;

  @NonNull
  public final LinearLayout firstMonthRbLayout;

  /**
   * friCheckBox, monCheckBox, satCheckBox, sunCheckBox, thrCheckBox, tueCheckBox and wedCheckBox
   * are separate fields with no grouping here, so code that treats them as a set must name each
   * one.
   */
  @NonNull
  public final CheckBox friCheckBox;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final LinearLayout fromTimeLayout;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final TextView fromTimeText1;

  @NonNull
  public final Spinner hoursSpinner;

  @NonNull
  public final Spinner minutesSpinner;

  @NonNull
  public final CheckBox monCheckBox;

  @NonNull
  public final LinearLayout monthsLayout;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner onceSpinner;

  @NonNull
  public final Spinner onceTypeSpinner;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final RadioGroup radioV;

  @NonNull
  public final CheckBox repeatCheckBox;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final Spinner sMonthSpinner;

  @NonNull
  public final CheckBox satCheckBox;

  @NonNull
  public final RadioButton secondMonthRb;

  @NonNull
  public final LinearLayout secondMonthRbLayout;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final CheckBox sunCheckBox;

  @NonNull
  public final CheckBox thrCheckBox;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final CheckBox tueCheckBox;

  @NonNull
  public final TextView untilDateText;

  @NonNull
  public final LinearLayout untilRepeatLayout;

  @NonNull
  public final CheckBox wedCheckBox;

  @NonNull
  public final LinearLayout weeksLayout;

  /**
   * It only stores its arguments. The argument order in bind must match this parameter list
   * exactly, because many parameters share a type (Spinner, CheckBox, LinearLayout, TextView). A
   * swap would still compile but would wire the wrong widget to a field.
   */
  private ActivityEditCallVtigerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull Spinner callTypeSpinner, @NonNull Spinner daysSpinner,
      @NonNull CheckBox emailReminderCheckBox, @NonNull LinearLayout emailReminderLayout,
      @NonNull Spinner fMonthSpinner, @NonNull EditText firstMonthEdit,
      @NonNull RadioButton firstMonthRb, @NonNull LinearLayout firstMonthRbLayout,
      @NonNull CheckBox friCheckBox, @NonNull TextView fromDateText,
      @NonNull LinearLayout fromTimeLayout, @NonNull TextView fromTimeText,
      @NonNull TextView fromTimeText1, @NonNull Spinner hoursSpinner,
      @NonNull Spinner minutesSpinner, @NonNull CheckBox monCheckBox,
      @NonNull LinearLayout monthsLayout, @NonNull EditText noteEdit, @NonNull Spinner onceSpinner,
      @NonNull Spinner onceTypeSpinner, @NonNull Spinner prioritySpinner,
      @NonNull RadioGroup radioV, @NonNull CheckBox repeatCheckBox,
      @NonNull LinearLayout repeatLayout, @NonNull Spinner sMonthSpinner,
      @NonNull CheckBox satCheckBox, @NonNull RadioButton secondMonthRb,
      @NonNull LinearLayout secondMonthRbLayout, @NonNull Spinner statusSpinner,
      @NonNull CheckBox sunCheckBox, @NonNull CheckBox thrCheckBox, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout, @NonNull TextView toDateText,
      @NonNull CheckBox tueCheckBox, @NonNull TextView untilDateText,
      @NonNull LinearLayout untilRepeatLayout, @NonNull CheckBox wedCheckBox,
      @NonNull LinearLayout weeksLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.callTypeSpinner = callTypeSpinner;
    this.daysSpinner = daysSpinner;
    this.emailReminderCheckBox = emailReminderCheckBox;
    this.emailReminderLayout = emailReminderLayout;
    this.fMonthSpinner = fMonthSpinner;
    this.firstMonthEdit = firstMonthEdit;
    this.firstMonthRb = firstMonthRb;
    this.firstMonthRbLayout = firstMonthRbLayout;
    this.friCheckBox = friCheckBox;
    this.fromDateText = fromDateText;
    this.fromTimeLayout = fromTimeLayout;
    this.fromTimeText = fromTimeText;
    this.fromTimeText1 = fromTimeText1;
    this.hoursSpinner = hoursSpinner;
    this.minutesSpinner = minutesSpinner;
    this.monCheckBox = monCheckBox;
    this.monthsLayout = monthsLayout;
    this.noteEdit = noteEdit;
    this.onceSpinner = onceSpinner;
    this.onceTypeSpinner = onceTypeSpinner;
    this.prioritySpinner = prioritySpinner;
    this.radioV = radioV;
    this.repeatCheckBox = repeatCheckBox;
    this.repeatLayout = repeatLayout;
    this.sMonthSpinner = sMonthSpinner;
    this.satCheckBox = satCheckBox;
    this.secondMonthRb = secondMonthRb;
    this.secondMonthRbLayout = secondMonthRbLayout;
    this.statusSpinner = statusSpinner;
    this.sunCheckBox = sunCheckBox;
    this.thrCheckBox = thrCheckBox;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.toDateText = toDateText;
    this.tueCheckBox = tueCheckBox;
    this.untilDateText = untilDateText;
    this.untilRepeatLayout = untilRepeatLayout;
    this.wedCheckBox = wedCheckBox;
    this.weeksLayout = weeksLayout;
  }

  /**
   * Returns the same LinearLayout on every call, the view to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCallVtigerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both paths share the same inflate, attach and bind
    // steps.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityEditCallVtigerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, and that root is the view bind must search and wrap. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_call_vtiger, parent, false);
    // Attaching by hand after inflation keeps root as the returned view while still adding it to
    // parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, as long as rootView is a LinearLayout with every required
   * id beneath it.
   */
  @NonNull
  public static ActivityEditCallVtigerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // id that failed. For example, if both buttons exist but call_type_spinner does not, the third
    // lookup breaks with id equal to R.id.call_type_spinner.
    missingId: {
      id = R.id.buttonCancel;
      // The result is assigned straight to the field's type. A view of some other type under this
      // id fails with a ClassCastException instead of a break.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.call_type_spinner;
      Spinner callTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (callTypeSpinner == null) {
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

      id = R.id.f_month_spinner;
      Spinner fMonthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fMonthSpinner == null) {
        break missingId;
      }

      id = R.id.first_month_edit;
      EditText firstMonthEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstMonthEdit == null) {
        break missingId;
      }

      id = R.id.first_month_rb;
      RadioButton firstMonthRb = ViewBindings.findChildViewById(rootView, id);
      if (firstMonthRb == null) {
        break missingId;
      }

      id = R.id.first_month_rb_layout;
      LinearLayout firstMonthRbLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstMonthRbLayout == null) {
        break missingId;
      }

      id = R.id.friCheckBox;
      CheckBox friCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (friCheckBox == null) {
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

      id = R.id.from_time_text1;
      TextView fromTimeText1 = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeText1 == null) {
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

      id = R.id.monCheckBox;
      CheckBox monCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (monCheckBox == null) {
        break missingId;
      }

      id = R.id.months_layout;
      LinearLayout monthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthsLayout == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.once_spinner;
      Spinner onceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (onceSpinner == null) {
        break missingId;
      }

      id = R.id.once_type_spinner;
      Spinner onceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (onceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.priority_spinner;
      Spinner prioritySpinner = ViewBindings.findChildViewById(rootView, id);
      if (prioritySpinner == null) {
        break missingId;
      }

      id = R.id.radioV;
      RadioGroup radioV = ViewBindings.findChildViewById(rootView, id);
      if (radioV == null) {
        break missingId;
      }

      id = R.id.repeat_check_box;
      CheckBox repeatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (repeatCheckBox == null) {
        break missingId;
      }

      id = R.id.repeat_layout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.s_month_spinner;
      Spinner sMonthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sMonthSpinner == null) {
        break missingId;
      }

      id = R.id.satCheckBox;
      CheckBox satCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (satCheckBox == null) {
        break missingId;
      }

      id = R.id.second_month_rb;
      RadioButton secondMonthRb = ViewBindings.findChildViewById(rootView, id);
      if (secondMonthRb == null) {
        break missingId;
      }

      id = R.id.second_month_rb_layout;
      LinearLayout secondMonthRbLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondMonthRbLayout == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.sunCheckBox;
      CheckBox sunCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sunCheckBox == null) {
        break missingId;
      }

      id = R.id.thrCheckBox;
      CheckBox thrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thrCheckBox == null) {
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

      id = R.id.tueCheckBox;
      CheckBox tueCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tueCheckBox == null) {
        break missingId;
      }

      id = R.id.until_date_text;
      TextView untilDateText = ViewBindings.findChildViewById(rootView, id);
      if (untilDateText == null) {
        break missingId;
      }

      id = R.id.until_repeat_layout;
      LinearLayout untilRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (untilRepeatLayout == null) {
        break missingId;
      }

      id = R.id.wedCheckBox;
      CheckBox wedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wedCheckBox == null) {
        break missingId;
      }

      // The last required view, so getting past this check means all forty-one lookups succeeded.
      id = R.id.weeks_layout;
      LinearLayout weeksLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type throws
      // ClassCastException here even though every child was found.
      return new ActivityEditCallVtigerBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          callTypeSpinner, daysSpinner, emailReminderCheckBox, emailReminderLayout, fMonthSpinner,
          firstMonthEdit, firstMonthRb, firstMonthRbLayout, friCheckBox, fromDateText,
          fromTimeLayout, fromTimeText, fromTimeText1, hoursSpinner, minutesSpinner, monCheckBox,
          monthsLayout, noteEdit, onceSpinner, onceTypeSpinner, prioritySpinner, radioV,
          repeatCheckBox, repeatLayout, sMonthSpinner, satCheckBox, secondMonthRb,
          secondMonthRbLayout, statusSpinner, sunCheckBox, thrCheckBox, titleEdit, titleLayout,
          toDateText, tueCheckBox, untilDateText, untilRepeatLayout, wedCheckBox, weeksLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and of both inflate methods never get a
    // partial binding. The error surfaces at the point where the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
