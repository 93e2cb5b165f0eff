/*
 * Binds the views of the activity_edit_event_solve layout to typed final fields, so callers reach
 * its 25 child views without looking each one up themselves. Callers start with either inflate
 * method, or call bind on a root they have already inflated; both inflate paths end in bind. bind
 * resolves every id in a fixed order and builds the object only when every lookup succeeds, so a
 * returned instance never holds a null field. getRoot then gives back the LinearLayout at the top
 * of the tree, for the caller to display.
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

public final class ActivityEditEventSolveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allDayCheckbox;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * colorLabel1 to colorLabel7 are seven separate RadioButton fields, each resolved from its own
   * id in bind. This class does not group them or record which one is checked.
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

  /**
   * radioGroup1 and radioR are the two RadioGroup fields, and keep and remove are bound as
   * separate RadioButtons. The binding does not record which button sits in which group; that is
   * set only by the layout.
   */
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
   * The constructor is private, so instances come only from bind, which passes views it has
   * already null-checked. The arguments are stored as given, with no further checks.
   */
  private ActivityEditEventSolveBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allDayCheckbox, @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull RadioButton colorLabel1, @NonNull RadioButton colorLabel2,
      @NonNull RadioButton colorLabel3, @NonNull RadioButton colorLabel4,
      @NonNull RadioButton colorLabel5, @NonNull RadioButton colorLabel6,
      @NonNull RadioButton colorLabel7, @NonNull CheckBox completedCheckbox,
      @NonNull LinearLayout completedLayout, @NonNull EditText editWhere,
      @NonNull TextView fromDateText, @NonNull LinearLayout fromTimeLayout,
      @NonNull TextView fromTimeText, @NonNull RadioButton keep, @NonNull EditText noteEdit,
      @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioR, @NonNull RadioButton remove,
      @NonNull EditText titleEdit, @NonNull TextView toDateText,
      @NonNull LinearLayout toTimeLayout, @NonNull TextView toTimeText) {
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
  public static ActivityEditEventSolveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. The caller must
    // then attach the root or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEventSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself rather than the parent; any
    // attaching is done by hand below. Passing parent still lets the root's layout params be
    // generated from it.
    View root = inflater.inflate(R.layout.activity_edit_event_solve, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. In that case parent must be non-null, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditEventSolveBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any break it still holds the id
    // whose lookup just failed, which the code after the block reports.
    int id;
    // Each step sets id, searches under rootView for a view with that id, and breaks out of the
    // block on null. The first missing view ends the search, so ids after it are never checked.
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

      // For example, if all_day_checkbox and buttonCancel are found but buttonCreate is not, the
      // break leaves id equal to R.id.buttonCreate, and the exception names that resource.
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

      // Reached only when all 25 lookups have succeeded. The cast to LinearLayout is the only step
      // here that the checks above do not cover.
      return new ActivityEditEventSolveBinding((LinearLayout) rootView, allDayCheckbox,
          buttonCancel, buttonCreate, colorLabel1, colorLabel2, colorLabel3, colorLabel4,
          colorLabel5, colorLabel6, colorLabel7, completedCheckbox, completedLayout, editWhere,
          fromDateText, fromTimeLayout, fromTimeText, keep, noteEdit, radioGroup1, radioR, remove,
          titleEdit, toDateText, toTimeLayout, toTimeText);
    }
    // Turns the numeric id left by the break into its resource name, in the package:type/entry
    // form, so the message does not carry a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends in this NullPointerException, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
