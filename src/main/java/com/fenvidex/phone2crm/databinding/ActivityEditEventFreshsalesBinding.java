/*
 * Binds the activity_edit_event_freshsales layout: its 14 child views become public final fields
 * that cannot be null. inflate creates the tree without attaching it through LayoutInflater and
 * then calls bind. bind looks up each ID in order and throws on the first one that is absent, so a
 * layout missing any of these views can never produce a partly filled binding.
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
 * Every field holds a view that bind confirmed was present, so callers may use them without null
 * checks.
 */
public final class ActivityEditEventFreshsalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allDayCheckbox;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final LinearLayout fromTimeLayout;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final EditText noteEdit;

  /**
   * The two spinners are only referenced here; the binding sets no adapter or listener on them, so
   * they show nothing until a caller does.
   */
  @NonNull
  public final Spinner outcomeSpinner;

  @NonNull
  public final Spinner timezoneSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final LinearLayout toTimeLayout;

  @NonNull
  public final TextView toTimeText;

  /**
   * Reachable only from bind, which guarantees each argument is non-null and ordered as declared.
   */
  private ActivityEditEventFreshsalesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allDayCheckbox, @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull TextView fromDateText, @NonNull LinearLayout fromTimeLayout,
      @NonNull TextView fromTimeText, @NonNull EditText noteEdit, @NonNull Spinner outcomeSpinner,
      @NonNull Spinner timezoneSpinner, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout, @NonNull TextView toDateText,
      @NonNull LinearLayout toTimeLayout, @NonNull TextView toTimeText) {
    this.rootView = rootView;
    this.allDayCheckbox = allDayCheckbox;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.fromDateText = fromDateText;
    this.fromTimeLayout = fromTimeLayout;
    this.fromTimeText = fromTimeText;
    this.noteEdit = noteEdit;
    this.outcomeSpinner = outcomeSpinner;
    this.timezoneSpinner = timezoneSpinner;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.toDateText = toDateText;
    this.toTimeLayout = toTimeLayout;
    this.toTimeText = toTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEventFreshsalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEventFreshsalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that attaching happens explicitly below and the
    // inflated view, not the parent, stays the binding root.
    View root = inflater.inflate(R.layout.activity_edit_event_freshsales, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEventFreshsalesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the return and falls through to the throw. For example, if
    // title_layout is missing, ten lookups succeed and the eleventh breaks.
    missingId: {
      id = R.id.all_day_checkbox;
      CheckBox allDayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allDayCheckbox == null) {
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

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.outcome_spinner;
      Spinner outcomeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (outcomeSpinner == null) {
        break missingId;
      }

      id = R.id.timezone_spinner;
      Spinner timezoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneSpinner == null) {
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

      id = R.id.to_time_layout;
      LinearLayout toTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (toTimeLayout == null) {
        break missingId;
      }

      id = R.id.to_time_text;
      TextView toTimeText = ViewBindings.findChildViewById(rootView, id);
      if (toTimeText == null) {
        break missingId;
      }

      // Narrowing rootView to LinearLayout here is what lets getRoot return that type.
      return new ActivityEditEventFreshsalesBinding((LinearLayout) rootView, allDayCheckbox,
          buttonCancel, buttonCreate, fromDateText, fromTimeLayout, fromTimeText, noteEdit,
          outcomeSpinner, timezoneSpinner, titleEdit, titleLayout, toDateText, toTimeLayout,
          toTimeText);
    }
    // getResourceName gives a readable name for the failing ID, which the next line places in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
