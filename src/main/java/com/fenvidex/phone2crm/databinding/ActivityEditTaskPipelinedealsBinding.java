/*
 * Binds the activity_edit_task_pipelinedeals layout to eleven typed, non-null widget fields.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * tree to bind; both paths end in bind, which checks each required id in a fixed order and
 * constructs the object only when all are present. The first id that cannot be found is named in a
 * NullPointerException, and the root is cast to LinearLayout after the lookups.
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
 * Instances are immutable: the root and all eleven widgets are final and set once by the private
 * constructor.
 */
public final class ActivityEditTaskPipelinedealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner onceSpinner;

  @NonNull
  public final CheckBox repeatCheckBox;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView untilDateText;

  /**
   * Only bind calls this, after confirming each argument exists, so no argument here is null.
   */
  private ActivityEditTaskPipelinedealsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView dueDateText,
      @NonNull EditText noteEdit, @NonNull Spinner onceSpinner,
      @NonNull CheckBox repeatCheckBox, @NonNull LinearLayout repeatLayout,
      @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout, @NonNull Spinner typeSpinner,
      @NonNull TextView untilDateText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.dueDateText = dueDateText;
    this.noteEdit = noteEdit;
    this.onceSpinner = onceSpinner;
    this.repeatCheckBox = repeatCheckBox;
    this.repeatLayout = repeatLayout;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.typeSpinner = typeSpinner;
    this.untilDateText = untilDateText;
  }

  /**
   * Returns the LinearLayout that was bound, the same object each time.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the root has no container layout params and is not
   * attached.
   */
  @NonNull
  public static ActivityEditTaskPipelinedealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater derive the root's layout params from
   * parent yet return the root itself, which bind needs. With attachToParent true the root is
   * added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityEditTaskPipelinedealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_pipelinedeals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure. Worked case: if the first four views are found but
   * once_spinner is missing, id holds R.id.once_spinner at the break and the six later lookups are
   * skipped. A found view of the wrong class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static ActivityEditTaskPipelinedealsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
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

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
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

      id = R.id.repeat_check_box;
      CheckBox repeatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (repeatCheckBox == null) {
        break missingId;
      }

      id = R.id.repeatLayout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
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

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.until_date_text;
      TextView untilDateText = ViewBindings.findChildViewById(rootView, id);
      if (untilDateText == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the cast requires rootView to be a LinearLayout.
      return new ActivityEditTaskPipelinedealsBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, dueDateText, noteEdit, onceSpinner, repeatCheckBox, repeatLayout, titleEdit,
          titleLayout, typeSpinner, untilDateText);
    }
    // Converts the id recorded at the failed step into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
