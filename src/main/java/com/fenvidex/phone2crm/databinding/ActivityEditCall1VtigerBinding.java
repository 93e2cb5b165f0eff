/*
 * Binds the views of the activity_edit_call1_vtiger layout to typed final fields, so callers never
 * look views up themselves. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated root to bind. Both routes end in bind, which looks up
 * every required child by resource ID in a fixed order. It builds the instance only when each
 * lookup succeeds and otherwise throws, naming the first missing ID. The object holds no state
 * beyond the views it was given, and the root must be a LinearLayout because bind casts it.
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
 * Instances come only from bind, so every public field refers to a view that was actually found
 * under the root at bind time.
 */
public final class ActivityEditCall1VtigerBinding implements ViewBinding {
  /**
   * The root view bind received, kept private and exposed only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Bound with the same type check as every other field: bind fails if the view under R.id.radioV
   * is not a RadioGroup.
   */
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
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null; the constructor itself only stores them.
   */
  private ActivityEditCall1VtigerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull Spinner callTypeSpinner, @NonNull Spinner daysSpinner,
      @NonNull CheckBox emailReminderCheckBox, @NonNull LinearLayout emailReminderLayout,
      @NonNull Spinner fMonthSpinner, @NonNull EditText firstMonthEdit,
      @NonNull RadioButton firstMonthRb, @NonNull LinearLayout firstMonthRbLayout,
      @NonNull CheckBox friCheckBox, @NonNull TextView fromDateText,
      @NonNull LinearLayout fromTimeLayout, @NonNull TextView fromTimeText,
      @NonNull TextView fromTimeText1, @NonNull Spinner hoursSpinner, @NonNull Spinner minutesSpinner,
      @NonNull CheckBox monCheckBox, @NonNull LinearLayout monthsLayout, @NonNull EditText noteEdit,
      @NonNull Spinner onceSpinner, @NonNull Spinner onceTypeSpinner, @NonNull Spinner prioritySpinner,
      @NonNull RadioGroup radioV, @NonNull CheckBox repeatCheckBox,
      @NonNull LinearLayout repeatLayout, @NonNull Spinner sMonthSpinner,
      @NonNull CheckBox satCheckBox, @NonNull RadioButton secondMonthRb,
      @NonNull LinearLayout secondMonthRbLayout, @NonNull Spinner statusSpinner,
      @NonNull CheckBox sunCheckBox, @NonNull CheckBox thrCheckBox, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout, @NonNull TextView toDateText, @NonNull CheckBox tueCheckBox,
      @NonNull TextView untilDateText, @NonNull LinearLayout untilRepeatLayout,
      @NonNull CheckBox wedCheckBox, @NonNull LinearLayout weeksLayout) {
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
   * Returns the exact root passed to bind, typed as LinearLayout rather than View. This is the
   * view to hand to setContentView, or to add to a container when inflate was called without
   * attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_* attributes on the XML root are not resolved against any
   * container; suited to a top-level content view.
   */
  @NonNull
  public static ActivityEditCall1VtigerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCall1VtigerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent only
    // supplies layout parameters, and the addView below is the single attach. With true, inflate
    // would return the parent instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_edit_call1_vtiger, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so if a lookup fails, the new root has already been added to
    // the parent when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view tree that contains the required IDs, not only one created by inflate. Each
   * call builds a new instance, and no lookups are cached between calls.
   */
  @NonNull
  public static ActivityEditCall1VtigerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks past the return,
    // leaving id holding the ID that was not found, for the message after the block.
    missingId: {
      // Lookups run in the same order as the constructor parameters. If several views are missing,
      // only the first in this order is reported, for example buttonCancel before buttonCreate.
      id = R.id.buttonCancel;
      // findChildViewById is generic, and its result is cast at this assignment. A view that has
      // this ID but a different class throws ClassCastException here instead of taking the
      // missing-view path.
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

      // Only presence is checked, not visibility, so a container or control declared as gone in
      // the layout still binds.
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

      // from_time_text1 is an ID distinct from from_time_text, and both must be present; losing
      // either one fails the whole bind.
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

      // A RadioGroup and the radio buttons bound elsewhere are each looked up independently; bind
      // does not check how they are nested.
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

      // The last of the 41 required lookups; adding a view to the layout binding means adding a
      // field, a constructor parameter and a lookup block before the return.
      id = R.id.weeks_layout;
      LinearLayout weeksLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksLayout == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null. The cast still requires the root to be
      // a LinearLayout, so any other root type fails with ClassCastException here, after every
      // lookup has passed.
      return new ActivityEditCall1VtigerBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          callTypeSpinner, daysSpinner, emailReminderCheckBox, emailReminderLayout, fMonthSpinner,
          firstMonthEdit, firstMonthRb, firstMonthRbLayout, friCheckBox, fromDateText,
          fromTimeLayout, fromTimeText, fromTimeText1, hoursSpinner, minutesSpinner, monCheckBox,
          monthsLayout, noteEdit, onceSpinner, onceTypeSpinner, prioritySpinner, radioV,
          repeatCheckBox, repeatLayout, sMonthSpinner, satCheckBox, secondMonthRb,
          secondMonthRbLayout, statusSpinner, sunCheckBox, thrCheckBox, titleEdit, titleLayout,
          toDateText, tueCheckBox, untilDateText, untilRepeatLayout, wedCheckBox, weeksLayout);
    }
    // Converts the numeric ID into its full resource name, such as
    // com.fenvidex.phone2crm:id/days_spinner when days_spinner is the first one absent, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout, for example a configuration-specific variant, lacks one of
    // the IDs this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
