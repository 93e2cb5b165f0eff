/*
 * Builds a typed view holder for the task-editing layout: it inflates the layout, or takes an
 * already inflated root, and resolves every view it needs by resource id into public final fields.
 * Both inflate overloads end in bind, which looks up each id in a fixed order under the root and
 * stops at the first one it cannot find. When every lookup succeeds, bind hands all the views to
 * the private constructor, so a finished instance never holds a null field. A layout missing any
 * required view fails at bind time with an exception naming that view's id, rather than failing
 * later in screen code.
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

public final class ActivityEditTaskZohoBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; bind casts it to LinearLayout, so the layout's top element
   * must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * The daily, weekly, monthly and yearly containers are stored as plain LinearLayouts; the
   * binding only holds references and does not show, hide or link them to the spinners or radio
   * groups.
   */
  @NonNull
  public final LinearLayout daily;

  @NonNull
  public final RadioButton dailyFRb;

  /**
   * The RadioGroup fields and the RadioButton fields are bound independently; which buttons belong
   * to which group comes only from the layout's nesting, not from anything here.
   */
  @NonNull
  public final RadioGroup dailyRG;

  @NonNull
  public final RadioButton dailySRb;

  @NonNull
  public final Spinner dayMonthSSpinner;

  @NonNull
  public final Spinner dayYearSSpinner;

  @NonNull
  public final TextView dueDateText;

  /**
   * Field names follow the spelling of their ids, so this one keeps a lowercase "checkbox" while
   * the weekday fields use "CheckBox"; renaming an id in the layout renames the R.id constant and
   * the matching lookup below.
   */
  @NonNull
  public final CheckBox emailNotificationCheckbox;

  @NonNull
  public final EditText firstMonthEdit;

  @NonNull
  public final RadioButton firstMonthRb;

  @NonNull
  public final LinearLayout firstMonthRbLayout;

  @NonNull
  public final LinearLayout firstWeeklyLayout;

  @NonNull
  public final RadioButton firstYearRb;

  @NonNull
  public final LinearLayout firstYearRbLayout;

  /**
   * The seven weekday checkboxes are separate fields with no array or list tying them together, so
   * any code that walks the days must name each field.
   */
  @NonNull
  public final CheckBox friCheckBox;

  @NonNull
  public final CheckBox monCheckBox;

  @NonNull
  public final Spinner monthFRBSpinner;

  @NonNull
  public final RadioGroup monthRG;

  @NonNull
  public final Spinner monthYearSSpinner;

  @NonNull
  public final LinearLayout monthly;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final CheckBox repeatCheckBox;

  @NonNull
  public final TextView repeatEDateText;

  @NonNull
  public final EditText repeatEdit;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final TextView repeatSDateText;

  @NonNull
  public final Spinner repeatTypeSpinner;

  @NonNull
  public final CheckBox satCheckBox;

  @NonNull
  public final LinearLayout secondDailyLayout;

  @NonNull
  public final EditText secondMonthEdit;

  @NonNull
  public final RadioButton secondMonthRb;

  @NonNull
  public final LinearLayout secondMonthRbLayout;

  @NonNull
  public final RadioButton secondYearRb;

  @NonNull
  public final LinearLayout secondYearRbLayout;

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
  public final CheckBox tueCheckBox;

  @NonNull
  public final Spinner typeMonthSSpinner;

  @NonNull
  public final Spinner typeYearSSpinner;

  @NonNull
  public final CheckBox wedCheckBox;

  @NonNull
  public final LinearLayout weekly;

  @NonNull
  public final EditText weeklyRepeatEdit;

  @NonNull
  public final Spinner yearMonthFRBSpinner;

  @NonNull
  public final Spinner yearNumFRBSpinner;

  @NonNull
  public final LinearLayout yearly;

  @NonNull
  public final RadioGroup yearlyRG;

  private ActivityEditTaskZohoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull LinearLayout daily, @NonNull RadioButton dailyFRb,
      @NonNull RadioGroup dailyRG, @NonNull RadioButton dailySRb,
      @NonNull Spinner dayMonthSSpinner, @NonNull Spinner dayYearSSpinner,
      @NonNull TextView dueDateText, @NonNull CheckBox emailNotificationCheckbox,
      @NonNull EditText firstMonthEdit, @NonNull RadioButton firstMonthRb,
      @NonNull LinearLayout firstMonthRbLayout, @NonNull LinearLayout firstWeeklyLayout,
      @NonNull RadioButton firstYearRb, @NonNull LinearLayout firstYearRbLayout,
      @NonNull CheckBox friCheckBox, @NonNull CheckBox monCheckBox,
      @NonNull Spinner monthFRBSpinner, @NonNull RadioGroup monthRG,
      @NonNull Spinner monthYearSSpinner, @NonNull LinearLayout monthly, @NonNull EditText noteEdit,
      @NonNull Spinner prioritySpinner, @NonNull CheckBox repeatCheckBox,
      @NonNull TextView repeatEDateText, @NonNull EditText repeatEdit,
      @NonNull LinearLayout repeatLayout, @NonNull TextView repeatSDateText,
      @NonNull Spinner repeatTypeSpinner, @NonNull CheckBox satCheckBox,
      @NonNull LinearLayout secondDailyLayout, @NonNull EditText secondMonthEdit,
      @NonNull RadioButton secondMonthRb, @NonNull LinearLayout secondMonthRbLayout,
      @NonNull RadioButton secondYearRb, @NonNull LinearLayout secondYearRbLayout,
      @NonNull Spinner statusSpinner, @NonNull CheckBox sunCheckBox, @NonNull CheckBox thrCheckBox,
      @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout, @NonNull CheckBox tueCheckBox,
      @NonNull Spinner typeMonthSSpinner, @NonNull Spinner typeYearSSpinner,
      @NonNull CheckBox wedCheckBox, @NonNull LinearLayout weekly,
      @NonNull EditText weeklyRepeatEdit, @NonNull Spinner yearMonthFRBSpinner,
      @NonNull Spinner yearNumFRBSpinner, @NonNull LinearLayout yearly,
      @NonNull RadioGroup yearlyRG) {
    // Each field keeps a reference to a view in the inflated tree, so the binding and the tree
    // share the same objects and changes made through a field show on screen.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.daily = daily;
    this.dailyFRb = dailyFRb;
    this.dailyRG = dailyRG;
    this.dailySRb = dailySRb;
    this.dayMonthSSpinner = dayMonthSSpinner;
    this.dayYearSSpinner = dayYearSSpinner;
    this.dueDateText = dueDateText;
    this.emailNotificationCheckbox = emailNotificationCheckbox;
    this.firstMonthEdit = firstMonthEdit;
    this.firstMonthRb = firstMonthRb;
    this.firstMonthRbLayout = firstMonthRbLayout;
    this.firstWeeklyLayout = firstWeeklyLayout;
    this.firstYearRb = firstYearRb;
    this.firstYearRbLayout = firstYearRbLayout;
    this.friCheckBox = friCheckBox;
    this.monCheckBox = monCheckBox;
    this.monthFRBSpinner = monthFRBSpinner;
    this.monthRG = monthRG;
    this.monthYearSSpinner = monthYearSSpinner;
    this.monthly = monthly;
    this.noteEdit = noteEdit;
    this.prioritySpinner = prioritySpinner;
    this.repeatCheckBox = repeatCheckBox;
    this.repeatEDateText = repeatEDateText;
    this.repeatEdit = repeatEdit;
    this.repeatLayout = repeatLayout;
    this.repeatSDateText = repeatSDateText;
    this.repeatTypeSpinner = repeatTypeSpinner;
    this.satCheckBox = satCheckBox;
    this.secondDailyLayout = secondDailyLayout;
    this.secondMonthEdit = secondMonthEdit;
    this.secondMonthRb = secondMonthRb;
    this.secondMonthRbLayout = secondMonthRbLayout;
    this.secondYearRb = secondYearRb;
    this.secondYearRbLayout = secondYearRbLayout;
    this.statusSpinner = statusSpinner;
    this.sunCheckBox = sunCheckBox;
    this.thrCheckBox = thrCheckBox;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.tueCheckBox = tueCheckBox;
    this.typeMonthSSpinner = typeMonthSSpinner;
    this.typeYearSSpinner = typeYearSSpinner;
    this.wedCheckBox = wedCheckBox;
    this.weekly = weekly;
    this.weeklyRepeatEdit = weeklyRepeatEdit;
    this.yearMonthFRBSpinner = yearMonthFRBSpinner;
    this.yearNumFRBSpinner = yearNumFRBSpinner;
    this.yearly = yearly;
    this.yearlyRG = yearlyRG;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which is the same
   * object bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and is left
   * unattached; the caller must add it to a container, for example by passing getRoot to an
   * Activity's setContentView.
   */
  @NonNull
  public static ActivityEditTaskZohoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly on it.
   */
  @NonNull
  public static ActivityEditTaskZohoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent without
    // attaching the view; attaching is done separately below so that bind always receives the
    // layout's own root view.
    View root = inflater.inflate(R.layout.activity_edit_task_zoho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere, as long as it came from the same layout;
   * the result fields all point into that view's subtree.
   */
  @NonNull
  public static ActivityEditTaskZohoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which is how the error path below knows what to report.
    int id;
    // Labelled block used as an early exit: each failed lookup breaks out to the error path, and
    // only a run with no failures reaches the return inside the block. The local variable named
    // missingId further down is legal because labels and variables live in separate namespaces.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView for the id and returns
      // null when none matches; the null check right after each call is what routes a missing view
      // to the exception.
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

      id = R.id.daily;
      LinearLayout daily = ViewBindings.findChildViewById(rootView, id);
      if (daily == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so only the earliest missing id in this sequence is
      // reported. For example, if the layout has buttonCancel, buttonCreate, daily and dailyFRb
      // but lacks dailyRG, id equals R.id.dailyRG when the break runs, the exception names
      // dailyRG, and no view after it is looked up.
      id = R.id.dailyFRb;
      RadioButton dailyFRb = ViewBindings.findChildViewById(rootView, id);
      if (dailyFRb == null) {
        break missingId;
      }

      id = R.id.dailyRG;
      RadioGroup dailyRG = ViewBindings.findChildViewById(rootView, id);
      if (dailyRG == null) {
        break missingId;
      }

      id = R.id.dailySRb;
      RadioButton dailySRb = ViewBindings.findChildViewById(rootView, id);
      if (dailySRb == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields: day_month_s_spinner becomes dayMonthSSpinner,
      // with each segment after an underscore capitalised.
      id = R.id.day_month_s_spinner;
      Spinner dayMonthSSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dayMonthSSpinner == null) {
        break missingId;
      }

      id = R.id.day_year_s_spinner;
      Spinner dayYearSSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dayYearSSpinner == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.email_notification_checkbox;
      CheckBox emailNotificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationCheckbox == null) {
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

      id = R.id.first_weekly_layout;
      LinearLayout firstWeeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstWeeklyLayout == null) {
        break missingId;
      }

      id = R.id.first_year_rb;
      RadioButton firstYearRb = ViewBindings.findChildViewById(rootView, id);
      if (firstYearRb == null) {
        break missingId;
      }

      id = R.id.first_year_rb_layout;
      LinearLayout firstYearRbLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstYearRbLayout == null) {
        break missingId;
      }

      id = R.id.friCheckBox;
      CheckBox friCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (friCheckBox == null) {
        break missingId;
      }

      id = R.id.monCheckBox;
      CheckBox monCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (monCheckBox == null) {
        break missingId;
      }

      // Upper-case letters already in the id are kept, so month_fRB_spinner yields monthFRBSpinner
      // and year_month_fRB_spinner yields yearMonthFRBSpinner.
      id = R.id.month_fRB_spinner;
      Spinner monthFRBSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthFRBSpinner == null) {
        break missingId;
      }

      id = R.id.monthRG;
      RadioGroup monthRG = ViewBindings.findChildViewById(rootView, id);
      if (monthRG == null) {
        break missingId;
      }

      id = R.id.month_year_s_spinner;
      Spinner monthYearSSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthYearSSpinner == null) {
        break missingId;
      }

      id = R.id.monthly;
      LinearLayout monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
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

      id = R.id.repeat_check_box;
      CheckBox repeatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (repeatCheckBox == null) {
        break missingId;
      }

      id = R.id.repeat_e_date_text;
      TextView repeatEDateText = ViewBindings.findChildViewById(rootView, id);
      if (repeatEDateText == null) {
        break missingId;
      }

      // The layout mixes camel-case ids (repeatEdit) and snake-case ids (repeat_e_date_text); each
      // field name comes from its own id, so two ids differing only in style would collide on one
      // field name.
      id = R.id.repeatEdit;
      EditText repeatEdit = ViewBindings.findChildViewById(rootView, id);
      if (repeatEdit == null) {
        break missingId;
      }

      id = R.id.repeat_layout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeat_s_date_text;
      TextView repeatSDateText = ViewBindings.findChildViewById(rootView, id);
      if (repeatSDateText == null) {
        break missingId;
      }

      id = R.id.repeat_type_spinner;
      Spinner repeatTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeSpinner == null) {
        break missingId;
      }

      id = R.id.satCheckBox;
      CheckBox satCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (satCheckBox == null) {
        break missingId;
      }

      id = R.id.second_daily_layout;
      LinearLayout secondDailyLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondDailyLayout == null) {
        break missingId;
      }

      id = R.id.second_month_edit;
      EditText secondMonthEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondMonthEdit == null) {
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

      id = R.id.second_year_rb;
      RadioButton secondYearRb = ViewBindings.findChildViewById(rootView, id);
      if (secondYearRb == null) {
        break missingId;
      }

      id = R.id.second_year_rb_layout;
      LinearLayout secondYearRbLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondYearRbLayout == null) {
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

      id = R.id.tueCheckBox;
      CheckBox tueCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tueCheckBox == null) {
        break missingId;
      }

      id = R.id.type_month_s_spinner;
      Spinner typeMonthSSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeMonthSSpinner == null) {
        break missingId;
      }

      id = R.id.type_year_s_spinner;
      Spinner typeYearSSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeYearSSpinner == null) {
        break missingId;
      }

      id = R.id.wedCheckBox;
      CheckBox wedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wedCheckBox == null) {
        break missingId;
      }

      id = R.id.weekly;
      LinearLayout weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      id = R.id.weekly_repeat_edit;
      EditText weeklyRepeatEdit = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRepeatEdit == null) {
        break missingId;
      }

      id = R.id.year_month_fRB_spinner;
      Spinner yearMonthFRBSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthFRBSpinner == null) {
        break missingId;
      }

      id = R.id.year_num_fRB_spinner;
      Spinner yearNumFRBSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearNumFRBSpinner == null) {
        break missingId;
      }

      id = R.id.yearly;
      LinearLayout yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id above resolved to a view.
      id = R.id.yearlyRG;
      RadioGroup yearlyRG = ViewBindings.findChildViewById(rootView, id);
      if (yearlyRG == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout, matching what getRoot returns.
      // The argument order must match the constructor's parameter order exactly, because several
      // arguments share a type.
      return new ActivityEditTaskZohoBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          daily, dailyFRb, dailyRG, dailySRb, dayMonthSSpinner, dayYearSSpinner, dueDateText,
          emailNotificationCheckbox, firstMonthEdit, firstMonthRb, firstMonthRbLayout,
          firstWeeklyLayout, firstYearRb, firstYearRbLayout, friCheckBox, monCheckBox,
          monthFRBSpinner, monthRG, monthYearSSpinner, monthly, noteEdit, prioritySpinner,
          repeatCheckBox, repeatEDateText, repeatEdit, repeatLayout, repeatSDateText,
          repeatTypeSpinner, satCheckBox, secondDailyLayout, secondMonthEdit, secondMonthRb,
          secondMonthRbLayout, secondYearRb, secondYearRbLayout, statusSpinner, sunCheckBox,
          thrCheckBox, titleEdit, titleLayout, tueCheckBox, typeMonthSSpinner, typeYearSSpinner,
          wedCheckBox, weekly, weeklyRepeatEdit, yearMonthFRBSpinner, yearNumFRBSpinner, yearly,
          yearlyRG);
    }
    // getResourceName returns the qualified form, for example
    // "com.fenvidex.phone2crm:id/buttonCancel", so the message shows exactly which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing view; continuing the example above,
    // the message would read "Missing required view with ID: com.fenvidex.phone2crm:id/dailyRG".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
