/*
 * Binds the 13 child views of the activity_edit_event_zoho layout to final fields: two checkboxes,
 * two buttons, title and note text fields, the from and to date and time texts, and three
 * LinearLayout containers. Callers use either inflate method, or call bind on a root they already
 * have; both inflate paths end in bind. bind looks up the ids in a fixed order and returns an
 * instance only when all of them are present, so no field is ever null. On the first missing id it
 * throws, naming that resource.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditEventZohoBinding implements ViewBinding {
  /**
   * Holds the root passed to bind. bind casts it to LinearLayout, so a different top element makes
   * bind throw ClassCastException after all the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allDayCheckbox;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * Bound like the other views. This class only exposes the CheckBox, and reading or acting on its
   * checked state is left to callers.
   */
  @NonNull
  public final CheckBox emailNotificationCheckbox;

  @NonNull
  public final TextView fromDateText;

  /**
   * fromTimeLayout, titleLayout and toTimeLayout are containers held as LinearLayout fields next
   * to the views inside them, so callers can change a whole row, for example its visibility,
   * without touching each child.
   */
  @NonNull
  public final LinearLayout fromTimeLayout;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final EditText noteEdit;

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
   * The constructor is private, so every instance comes from bind, which has already null-checked
   * all 13 views.
   */
  private ActivityEditEventZohoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allDayCheckbox, @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull CheckBox emailNotificationCheckbox, @NonNull TextView fromDateText,
      @NonNull LinearLayout fromTimeLayout, @NonNull TextView fromTimeText,
      @NonNull EditText noteEdit, @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout,
      @NonNull TextView toDateText, @NonNull LinearLayout toTimeLayout, @NonNull TextView toTimeText) {
    this.rootView = rootView;
    this.allDayCheckbox = allDayCheckbox;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.emailNotificationCheckbox = emailNotificationCheckbox;
    this.fromDateText = fromDateText;
    this.fromTimeLayout = fromTimeLayout;
    this.fromTimeText = fromTimeText;
    this.noteEdit = noteEdit;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.toDateText = toDateText;
    this.toTimeLayout = toTimeLayout;
    this.toTimeText = toTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so the fields always belong to this view tree.
    return rootView;
  }

  @NonNull
  public static ActivityEditEventZohoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEventZohoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; false makes it return the layout root, and
    // the attach happens by hand below.
    View root = inflater.inflate(R.layout.activity_edit_event_zoho, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view is reported even if the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditEventZohoBinding bind(@NonNull View rootView) {
    // id sits outside the labelled block so that the code after a break can still read the id that
    // failed.
    int id;
    // Each step sets id, searches below rootView for that id, and breaks on null. Only the first
    // missing view is ever reported, because the steps after it never run.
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

      // For example, if the first three views are found but email_notification_checkbox is absent,
      // id is R.id.email_notification_checkbox at the break, and the message names it.
      id = R.id.email_notification_checkbox;
      CheckBox emailNotificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationCheckbox == null) {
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

      // Reached only when all 13 lookups succeed. The cast is the only step not covered by the
      // checks above.
      return new ActivityEditEventZohoBinding((LinearLayout) rootView, allDayCheckbox, buttonCancel,
          buttonCreate, emailNotificationCheckbox, fromDateText, fromTimeLayout, fromTimeText,
          noteEdit, titleEdit, titleLayout, toDateText, toTimeLayout, toTimeText);
    }
    // Maps the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here, so no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
