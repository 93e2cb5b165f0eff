/*
 * Holds typed references to the LinearLayout root of the activity_edit_task_infusionsoft layout
 * and fifteen of its child views, including three containers, three spinners and two editable
 * fields. inflate creates the view tree and passes its root to bind. bind walks a fixed list of
 * ids and throws at the first one with no matching view; otherwise it builds the instance in one
 * constructor call. Every public field is therefore set and non-null once a binding exists.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityEditTaskInfusionsoftBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * Bound independently of customDateText and customTimeText. bind searches for every view from
   * the root and does not verify that the text views sit inside these containers.
   */
  @NonNull
  public final LinearLayout customDateLayout;

  @NonNull
  public final TextView customDateText;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final LinearLayout customTimeLayout;

  @NonNull
  public final TextView customTimeText;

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
  public final Spinner reminderType;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Private, so an instance can only be obtained through bind or inflate, and bind calls this only
   * once all fifteen views are found.
   */
  private ActivityEditTaskInfusionsoftBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull LinearLayout customDateLayout, @NonNull TextView customDateText,
      @NonNull LinearLayout customLayout, @NonNull LinearLayout customTimeLayout,
      @NonNull TextView customTimeText, @NonNull TextView dueDateText,
      @NonNull TextView dueTimeText, @NonNull ImageView imgStartTime, @NonNull EditText noteEdit,
      @NonNull Spinner prioritySpinner, @NonNull Spinner reminderType, @NonNull EditText titleEdit,
      @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.customDateLayout = customDateLayout;
    this.customDateText = customDateText;
    this.customLayout = customLayout;
    this.customTimeLayout = customTimeLayout;
    this.customTimeText = customTimeText;
    this.dueDateText = dueDateText;
    this.dueTimeText = dueTimeText;
    this.imgStartTime = imgStartTime;
    this.noteEdit = noteEdit;
    this.prioritySpinner = prioritySpinner;
    this.reminderType = reminderType;
    this.titleEdit = titleEdit;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskInfusionsoftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so it has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskInfusionsoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // making inflate return the root itself, which bind needs. A true value would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_edit_task_infusionsoft, parent, false);
    // When attachToParent is true, parent must not be null, because it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskInfusionsoftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id precedes its lookup, so leaving the block by break keeps the id of the
    // absent view. Lookups after that one are skipped.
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

      id = R.id.custom_date_layout;
      LinearLayout customDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDateLayout == null) {
        break missingId;
      }

      id = R.id.custom_date_text;
      TextView customDateText = ViewBindings.findChildViewById(rootView, id);
      if (customDateText == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.custom_time_layout;
      LinearLayout customTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTimeLayout == null) {
        break missingId;
      }

      id = R.id.custom_time_text;
      TextView customTimeText = ViewBindings.findChildViewById(rootView, id);
      if (customTimeText == null) {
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

      // The lookup uses the id img_startTime exactly as the layout names it, while the field drops
      // the underscore.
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

      // reminder_type is read as a Spinner; a view of another type with this id fails the
      // assignment with ClassCastException inside bind.
      id = R.id.reminder_type;
      Spinner reminderType = ViewBindings.findChildViewById(rootView, id);
      if (reminderType == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new ActivityEditTaskInfusionsoftBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, customDateLayout, customDateText, customLayout, customTimeLayout,
          customTimeText, dueDateText, dueTimeText, imgStartTime, noteEdit, prioritySpinner,
          reminderType, titleEdit, typeSpinner);
    }
    // Only reached through a break. If type_spinner were missing, the message would end in
    // id/type_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
