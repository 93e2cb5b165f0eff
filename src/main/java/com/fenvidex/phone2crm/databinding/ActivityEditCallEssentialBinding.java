/*
 * Binds the views of the activity_edit_call_essential layout to typed, non-null fields, so callers
 * reach each widget without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated root to bind. Both paths
 * end in bind, which looks up every required ID under the root in a fixed order and passes the
 * results to the private constructor. The finished object holds only final references, so it
 * cannot be rebound; a new root needs a new bind call. If any required view is absent, no binding
 * is built and a NullPointerException naming the first missing ID in lookup order is thrown.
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

public final class ActivityEditCallEssentialBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from the view that bind found for the
   * matching ID, e.g. afterEdit from after_edit and fromTimeText1 from from_time_text1, and is
   * never null on a built binding.
   */
  @NonNull
  public final EditText afterEdit;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final EditText detailsEdit;

  /**
   * Bound from R.id.endsRG; the RadioButtons firstERB, secondERB and thirdERB have fields of their
   * own, so a caller can reach a single button without going through the group.
   */
  @NonNull
  public final RadioGroup endsRG;

  @NonNull
  public final RadioButton firstERB;

  @NonNull
  public final RadioButton firstMonthRB;

  @NonNull
  public final CheckBox friCheckBox;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final TextView fromTimeText1;

  @NonNull
  public final CheckBox monCheckBox;

  /**
   * Bound from R.id.months_layout; containers such as this one, onDateLayout, repeatLayout,
   * secondRbLayout, titleLayout and weeksLayout are kept alongside their children, so a caller can
   * change a whole section, such as its visibility, through one reference.
   */
  @NonNull
  public final LinearLayout monthsLayout;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final LinearLayout onDateLayout;

  @NonNull
  public final TextView onDateText;

  /**
   * Bound from R.id.once_spinner; the binding holds only the Spinner, so its adapter and listeners
   * must be set by the caller after bind returns.
   */
  @NonNull
  public final Spinner onceSpinner;

  @NonNull
  public final Spinner onceTypeSpinner;

  @NonNull
  public final RadioGroup radioR;

  @NonNull
  public final CheckBox repeatCheckBox;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final CheckBox satCheckBox;

  @NonNull
  public final RadioButton secondERB;

  @NonNull
  public final RadioButton secondMonthRB;

  @NonNull
  public final LinearLayout secondRbLayout;

  @NonNull
  public final CheckBox statusCheckbox;

  @NonNull
  public final CheckBox sunCheckBox;

  @NonNull
  public final RadioButton thirdERB;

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
  public final TextView typeEvery;

  @NonNull
  public final TextView untilDateText;

  @NonNull
  public final TextView untilTimeText;

  @NonNull
  public final CheckBox wedCheckBox;

  @NonNull
  public final LinearLayout weeksLayout;

  private ActivityEditCallEssentialBinding(@NonNull LinearLayout rootView,
      @NonNull EditText afterEdit, @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull EditText detailsEdit, @NonNull RadioGroup endsRG, @NonNull RadioButton firstERB,
      @NonNull RadioButton firstMonthRB, @NonNull CheckBox friCheckBox,
      @NonNull TextView fromDateText, @NonNull TextView fromTimeText,
      @NonNull TextView fromTimeText1, @NonNull CheckBox monCheckBox,
      @NonNull LinearLayout monthsLayout, @NonNull EditText noteEdit,
      @NonNull LinearLayout onDateLayout, @NonNull TextView onDateText,
      @NonNull Spinner onceSpinner, @NonNull Spinner onceTypeSpinner, @NonNull RadioGroup radioR,
      @NonNull CheckBox repeatCheckBox, @NonNull LinearLayout repeatLayout,
      @NonNull CheckBox satCheckBox, @NonNull RadioButton secondERB,
      @NonNull RadioButton secondMonthRB, @NonNull LinearLayout secondRbLayout,
      @NonNull CheckBox statusCheckbox, @NonNull CheckBox sunCheckBox,
      @NonNull RadioButton thirdERB, @NonNull CheckBox thrCheckBox, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout, @NonNull TextView toDateText,
      @NonNull CheckBox tueCheckBox, @NonNull TextView typeEvery, @NonNull TextView untilDateText,
      @NonNull TextView untilTimeText, @NonNull CheckBox wedCheckBox,
      @NonNull LinearLayout weeksLayout) {
    this.rootView = rootView;
    this.afterEdit = afterEdit;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.detailsEdit = detailsEdit;
    this.endsRG = endsRG;
    this.firstERB = firstERB;
    this.firstMonthRB = firstMonthRB;
    this.friCheckBox = friCheckBox;
    this.fromDateText = fromDateText;
    this.fromTimeText = fromTimeText;
    this.fromTimeText1 = fromTimeText1;
    this.monCheckBox = monCheckBox;
    this.monthsLayout = monthsLayout;
    this.noteEdit = noteEdit;
    this.onDateLayout = onDateLayout;
    this.onDateText = onDateText;
    this.onceSpinner = onceSpinner;
    this.onceTypeSpinner = onceTypeSpinner;
    this.radioR = radioR;
    this.repeatCheckBox = repeatCheckBox;
    this.repeatLayout = repeatLayout;
    this.satCheckBox = satCheckBox;
    this.secondERB = secondERB;
    this.secondMonthRB = secondMonthRB;
    this.secondRbLayout = secondRbLayout;
    this.statusCheckbox = statusCheckbox;
    this.sunCheckBox = sunCheckBox;
    this.thirdERB = thirdERB;
    this.thrCheckBox = thrCheckBox;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.toDateText = toDateText;
    this.tueCheckBox = tueCheckBox;
    this.typeEvery = typeEvery;
    this.untilDateText = untilDateText;
    this.untilTimeText = untilTimeText;
    this.wedCheckBox = wedCheckBox;
    this.weeksLayout = weeksLayout;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed as LinearLayout rather than View,
   * which the ViewBinding interface allows as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityEditCallEssentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the layout's views and binds them in one step; with a parent given, the new root gets
   * layout parameters suited to that parent, and with attachToParent it is also added as the
   * parent's last child.
   */
  @NonNull
  public static ActivityEditCallEssentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because
    // LayoutInflater.inflate returns the parent instead of the new view when it attaches; adding
    // the view by hand afterwards keeps root pointing at the inflated layout, which bind needs.
    View root = inflater.inflate(R.layout.activity_edit_call_essential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws only after the root has already
    // been attached to parent.
    return bind(root);
  }

  /**
   * Works on any root that already contains this layout's views, e.g. one inflated elsewhere. The
   * success path returns from inside the labelled block, so the statements after the block run
   * only when a lookup fails.
   */
  @NonNull
  public static ActivityEditCallEssentialBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID whose lookup failed,
    // for the error message.
    int id;
    missingId: {
      id = R.id.after_edit;
      // ViewBindings.findChildViewById returns null when no view under rootView has the ID, and
      // its generic return type lets the result be assigned to EditText without an explicit cast.
      EditText afterEdit = ViewBindings.findChildViewById(rootView, id);
      if (afterEdit == null) {
        // Leaving the block at the first miss stops all further lookups, so only one ID is
        // reported; if after_edit and weeks_layout were both absent, the message would name
        // after_edit.
        break missingId;
      }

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

      id = R.id.details_edit;
      EditText detailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailsEdit == null) {
        break missingId;
      }

      id = R.id.endsRG;
      RadioGroup endsRG = ViewBindings.findChildViewById(rootView, id);
      if (endsRG == null) {
        break missingId;
      }

      id = R.id.firstERB;
      RadioButton firstERB = ViewBindings.findChildViewById(rootView, id);
      if (firstERB == null) {
        break missingId;
      }

      id = R.id.firstMonthRB;
      RadioButton firstMonthRB = ViewBindings.findChildViewById(rootView, id);
      if (firstMonthRB == null) {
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

      id = R.id.onDateLayout;
      LinearLayout onDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (onDateLayout == null) {
        break missingId;
      }

      id = R.id.on_date_text;
      TextView onDateText = ViewBindings.findChildViewById(rootView, id);
      if (onDateText == null) {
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

      id = R.id.radioR;
      RadioGroup radioR = ViewBindings.findChildViewById(rootView, id);
      if (radioR == null) {
        break missingId;
      }

      // The ID here is repeat_check_box with underscores, while the field is repeatCheckBox; the
      // day-named CheckBoxes, by contrast, use IDs spelled exactly like their fields, such as
      // thrCheckBox.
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

      id = R.id.satCheckBox;
      CheckBox satCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (satCheckBox == null) {
        break missingId;
      }

      id = R.id.secondERB;
      RadioButton secondERB = ViewBindings.findChildViewById(rootView, id);
      if (secondERB == null) {
        break missingId;
      }

      id = R.id.secondMonthRB;
      RadioButton secondMonthRB = ViewBindings.findChildViewById(rootView, id);
      if (secondMonthRB == null) {
        break missingId;
      }

      id = R.id.second_rb_layout;
      LinearLayout secondRbLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRbLayout == null) {
        break missingId;
      }

      id = R.id.status_checkbox;
      CheckBox statusCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (statusCheckbox == null) {
        break missingId;
      }

      id = R.id.sunCheckBox;
      CheckBox sunCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sunCheckBox == null) {
        break missingId;
      }

      id = R.id.thirdERB;
      RadioButton thirdERB = ViewBindings.findChildViewById(rootView, id);
      if (thirdERB == null) {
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

      id = R.id.type_every;
      TextView typeEvery = ViewBindings.findChildViewById(rootView, id);
      if (typeEvery == null) {
        break missingId;
      }

      id = R.id.until_date_text;
      TextView untilDateText = ViewBindings.findChildViewById(rootView, id);
      if (untilDateText == null) {
        break missingId;
      }

      id = R.id.until_time_text;
      TextView untilTimeText = ViewBindings.findChildViewById(rootView, id);
      if (untilTimeText == null) {
        break missingId;
      }

      id = R.id.wedCheckBox;
      CheckBox wedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wedCheckBox == null) {
        break missingId;
      }

      id = R.id.weeks_layout;
      LinearLayout weeksLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksLayout == null) {
        break missingId;
      }

      // All 38 lookups have succeeded at this point, so no argument is null; the cast of rootView
      // throws ClassCastException if the root is some other view type.
      return new ActivityEditCallEssentialBinding((LinearLayout) rootView, afterEdit, buttonCancel,
          buttonCreate, detailsEdit, endsRG, firstERB, firstMonthRB, friCheckBox, fromDateText,
          fromTimeText, fromTimeText1, monCheckBox, monthsLayout, noteEdit, onDateLayout, onDateText,
          onceSpinner, onceTypeSpinner, radioR, repeatCheckBox, repeatLayout, satCheckBox,
          secondERB, secondMonthRB, secondRbLayout, statusCheckbox, sunCheckBox, thirdERB,
          thrCheckBox, titleEdit, titleLayout, toDateText, tueCheckBox, typeEvery, untilDateText,
          untilTimeText, wedCheckBox, weeksLayout);
    }
    // Turns the numeric ID into its full resource name for the message, in package:type/entry
    // form, e.g. "com.fenvidex.phone2crm:id/after_edit".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind either returns a fully populated binding or
    // none at all, matching its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
