/*
 * Wraps the views of the activity_edit_event1_solve layout in one object whose public final fields
 * point straight at its 25 child views, so callers look each view up once instead of searching the
 * tree again. Either inflate overload builds the view tree and passes it to bind. bind resolves
 * every child in a fixed order and only then calls the private constructor. A single absent ID
 * stops the binding with an exception that names that ID, and the object keeps no state beyond
 * these view references.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * Once an instance exists, every field below is non-null, because the only path to the private
 * constructor is bind, which refuses any missing view.
 */
public final class ActivityEditEvent1SolveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allDayCheckbox;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * Each of the seven colour buttons is bound as its own field, and the binding adds no logic
   * linking them, so reading which one is checked is left to the caller.
   */
  @NonNull
  public final RadioButton colorLabel1;

  @NonNull
  public final RadioButton colorLabel2;

  @NonNull
  public final RadioButton colorLabel3;

  @NonNull
  public final RadioButton colorLabel4;

  @NonNull
  public final RadioButton colorLabel5;

  @NonNull
  public final RadioButton colorLabel6;

  @NonNull
  public final RadioButton colorLabel7;

  @NonNull
  public final CheckBox completedCheckbox;

  @NonNull
  public final LinearLayout completedLayout;

  @NonNull
  public final EditText editWhere;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final LinearLayout fromTimeLayout;

  @NonNull
  public final TextView fromTimeText;

  @NonNull
  public final RadioButton keep;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioR;

  @NonNull
  public final RadioButton remove;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final LinearLayout toTimeLayout;

  @NonNull
  public final TextView toTimeText;

  /**
   * Private so that no caller can build a binding with null or mismatched views; the argument
   * order must match the call at the end of bind exactly.
   */
  private ActivityEditEvent1SolveBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allDayCheckbox, @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull RadioButton colorLabel1, @NonNull RadioButton colorLabel2,
      @NonNull RadioButton colorLabel3, @NonNull RadioButton colorLabel4,
      @NonNull RadioButton colorLabel5, @NonNull RadioButton colorLabel6,
      @NonNull RadioButton colorLabel7, @NonNull CheckBox completedCheckbox,
      @NonNull LinearLayout completedLayout, @NonNull EditText editWhere,
      @NonNull TextView fromDateText, @NonNull LinearLayout fromTimeLayout,
      @NonNull TextView fromTimeText, @NonNull RadioButton keep, @NonNull EditText noteEdit,
      @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioR, @NonNull RadioButton remove,
      @NonNull EditText titleEdit, @NonNull TextView toDateText, @NonNull LinearLayout toTimeLayout,
      @NonNull TextView toTimeText) {
    this.rootView = rootView;
    this.allDayCheckbox = allDayCheckbox;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.colorLabel1 = colorLabel1;
    this.colorLabel2 = colorLabel2;
    this.colorLabel3 = colorLabel3;
    this.colorLabel4 = colorLabel4;
    this.colorLabel5 = colorLabel5;
    this.colorLabel6 = colorLabel6;
    this.colorLabel7 = colorLabel7;
    this.completedCheckbox = completedCheckbox;
    this.completedLayout = completedLayout;
    this.editWhere = editWhere;
    this.fromDateText = fromDateText;
    this.fromTimeLayout = fromTimeLayout;
    this.fromTimeText = fromTimeText;
    this.keep = keep;
    this.noteEdit = noteEdit;
    this.radioGroup1 = radioGroup1;
    this.radioR = radioR;
    this.remove = remove;
    this.titleEdit = titleEdit;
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
  public static ActivityEditEvent1SolveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is created detached, and layout
    // params that depend on a parent are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEvent1SolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params from it, while attach is
    // always false here. Adding to the parent happens on the next lines instead, which keeps the
    // returned root the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.activity_edit_event1_solve, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a call like inflate(inflater,
      // null, true) fails here with a NullPointerException.
      parent.addView(root);
    }
    // Any layout that lacks one of the required IDs makes this throw, even though the root is
    // already attached to the parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityEditEvent1SolveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the error path below; reaching the return
    // means all 25 views were found.
    missingId: {
      // The lookup order decides which ID is reported when several are missing. Only the first gap
      // is named: if keep and remove are both absent, 16 lookups succeed and the message names
      // keep.
      id = R.id.all_day_checkbox;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view carries the ID, which the check below turns into a break.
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

      id = R.id.colorLabel1;
      RadioButton colorLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel1 == null) {
        break missingId;
      }

      id = R.id.colorLabel2;
      RadioButton colorLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel2 == null) {
        break missingId;
      }

      id = R.id.colorLabel3;
      RadioButton colorLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel3 == null) {
        break missingId;
      }

      id = R.id.colorLabel4;
      RadioButton colorLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel4 == null) {
        break missingId;
      }

      id = R.id.colorLabel5;
      RadioButton colorLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel5 == null) {
        break missingId;
      }

      id = R.id.colorLabel6;
      RadioButton colorLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel6 == null) {
        break missingId;
      }

      id = R.id.colorLabel7;
      RadioButton colorLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel7 == null) {
        break missingId;
      }

      id = R.id.completed_checkbox;
      CheckBox completedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (completedCheckbox == null) {
        break missingId;
      }

      id = R.id.completedLayout;
      LinearLayout completedLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedLayout == null) {
        break missingId;
      }

      id = R.id.edit_where;
      EditText editWhere = ViewBindings.findChildViewById(rootView, id);
      if (editWhere == null) {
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

      id = R.id.keep;
      RadioButton keep = ViewBindings.findChildViewById(rootView, id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioR;
      RadioGroup radioR = ViewBindings.findChildViewById(rootView, id);
      if (radioR == null) {
        break missingId;
      }

      id = R.id.remove;
      RadioButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; the constructor takes views
      // in the same order they were looked up.
      return new ActivityEditEvent1SolveBinding((LinearLayout) rootView, allDayCheckbox,
          buttonCancel, buttonCreate, colorLabel1, colorLabel2, colorLabel3, colorLabel4,
          colorLabel5, colorLabel6, colorLabel7, completedCheckbox, completedLayout, editWhere,
          fromDateText, fromTimeLayout, fromTimeText, keep, noteEdit, radioGroup1, radioR, remove,
          titleEdit, toDateText, toTimeLayout, toTimeText);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry name, so the
    // message points at a layout entry and not at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type thrown here, so callers see it for a missing view
    // even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
