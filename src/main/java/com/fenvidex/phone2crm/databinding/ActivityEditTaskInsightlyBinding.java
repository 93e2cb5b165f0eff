/*
 * Gives typed access to the seventeen child views of the Insightly task-editing layout, so screen
 * code can use fields instead of repeated lookups. Both inflate methods end in bind, and a caller
 * that already has the inflated root can call bind directly. bind searches the root for each
 * required ID and builds an instance only when every one is found. Otherwise it throws with the
 * resource name of the first ID it could not find. All fields are final and set once in the
 * private constructor, so an instance always points at the view tree it was bound from.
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

public final class ActivityEditTaskInsightlyBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a layout whose root is
   * another view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final LinearLayout categoryLl;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final TextView clearDateIcon;

  @NonNull
  public final TextView clearStartDateIcon;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final TextView remDateText;

  @NonNull
  public final TextView remTimeText;

  @NonNull
  public final CheckBox remindCheckbox;

  @NonNull
  public final LinearLayout remindLinearlayout;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText subjectEdit;

  @NonNull
  public final Spinner visibilitySpinner;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   * The constructor only stores the references and does no checks of its own.
   */
  private ActivityEditTaskInsightlyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull LinearLayout categoryLl,
      @NonNull Spinner categorySpinner, @NonNull TextView clearDateIcon,
      @NonNull TextView clearStartDateIcon, @NonNull EditText descriptionEdit,
      @NonNull TextView dueDateText, @NonNull Spinner prioritySpinner, @NonNull TextView remDateText,
      @NonNull TextView remTimeText, @NonNull CheckBox remindCheckbox,
      @NonNull LinearLayout remindLinearlayout, @NonNull TextView startDateText,
      @NonNull Spinner statusSpinner, @NonNull EditText subjectEdit,
      @NonNull Spinner visibilitySpinner) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.categoryLl = categoryLl;
    this.categorySpinner = categorySpinner;
    this.clearDateIcon = clearDateIcon;
    this.clearStartDateIcon = clearStartDateIcon;
    this.descriptionEdit = descriptionEdit;
    this.dueDateText = dueDateText;
    this.prioritySpinner = prioritySpinner;
    this.remDateText = remDateText;
    this.remTimeText = remTimeText;
    this.remindCheckbox = remindCheckbox;
    this.remindLinearlayout = remindLinearlayout;
    this.startDateText = startDateText;
    this.statusSpinner = statusSpinner;
    this.subjectEdit = subjectEdit;
    this.visibilitySpinner = visibilitySpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityEditTaskInsightlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskInsightlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent rather than the inflated root, and bind needs the
    // root. The parent is still passed so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_edit_task_insightly, parent, false);
    // Asking to attach requires a non-null parent. With a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is added, so if a view is missing, the exception comes only
    // after the root is already attached to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView, so each ID must belong to a
   * descendant of the root. The returned fields are never null.
   */
  @NonNull
  public static ActivityEditTaskInsightlyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block sends every failed lookup to the shared error code below, and id still
    // holds the ID being searched at that point. Example: if category_spinner is absent,
    // buttonCancel, buttonCreate and category_ll are found, id becomes R.id.category_spinner, the
    // break skips the remaining thirteen lookups, and the message names category_spinner.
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

      id = R.id.category_ll;
      LinearLayout categoryLl = ViewBindings.findChildViewById(rootView, id);
      if (categoryLl == null) {
        break missingId;
      }

      id = R.id.category_spinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.clear_date_icon;
      TextView clearDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearDateIcon == null) {
        break missingId;
      }

      id = R.id.clear_start_date_icon;
      TextView clearStartDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearStartDateIcon == null) {
        break missingId;
      }

      id = R.id.description_edit;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.priority_spinner;
      Spinner prioritySpinner = ViewBindings.findChildViewById(rootView, id);
      if (prioritySpinner == null) {
        break missingId;
      }

      id = R.id.rem_date_text;
      TextView remDateText = ViewBindings.findChildViewById(rootView, id);
      if (remDateText == null) {
        break missingId;
      }

      id = R.id.rem_time_text;
      TextView remTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remTimeText == null) {
        break missingId;
      }

      id = R.id.remind_checkbox;
      CheckBox remindCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (remindCheckbox == null) {
        break missingId;
      }

      id = R.id.remind_linearlayout;
      LinearLayout remindLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLinearlayout == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.subject_edit;
      EditText subjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (subjectEdit == null) {
        break missingId;
      }

      id = R.id.visibility_spinner;
      Spinner visibilitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (visibilitySpinner == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout's root
      // element is a LinearLayout.
      return new ActivityEditTaskInsightlyBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, categoryLl, categorySpinner, clearDateIcon, clearStartDateIcon,
          descriptionEdit, dueDateText, prioritySpinner, remDateText, remTimeText, remindCheckbox,
          remindLinearlayout, startDateText, statusSpinner, subjectEdit, visibilitySpinner);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message points
    // at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind within its @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
