/*
 * Binds the activity_edit_deal_pipedrive layout to typed references: a LinearLayout root and
 * eleven children. The children include three spinners for pipeline, stage and currency, three
 * edit fields, the cancel and create buttons, and three LinearLayouts. inflate creates the tree
 * and delegates to bind, which is also callable on its own for an already-inflated tree. bind
 * finds each child by id in a set order. It returns a binding only if all were found; otherwise it
 * throws a NullPointerException naming the first id that had no view.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditDealPipedriveBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final LinearLayout llStage;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner pipelineSpinner;

  @NonNull
  public final LinearLayout stLay;

  @NonNull
  public final Spinner stageSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final EditText valueEdit;

  private ActivityEditDealPipedriveBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull Spinner currencySpinner,
      @NonNull LinearLayout llStage, @NonNull EditText noteEdit, @NonNull Spinner pipelineSpinner,
      @NonNull LinearLayout stLay, @NonNull Spinner stageSpinner, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout, @NonNull EditText valueEdit) {
    // Reached only from bind once every lookup has returned a view, so none of these fields is
    // ever null.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.currencySpinner = currencySpinner;
    this.llStage = llStage;
    this.noteEdit = noteEdit;
    this.pipelineSpinner = pipelineSpinner;
    this.stLay = stLay;
    this.stageSpinner = stageSpinner;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
    this.valueEdit = valueEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDealPipedriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDealPipedriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here keeps root as the layout's own top view, while a non-null parent still
    // shapes its layout params. Letting inflate attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_edit_deal_pipedrive, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot be attached, so a parent must be supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDealPipedriveBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // Checks stop at the first absent view in this order. With pipeline_spinner missing, for
    // example, id is R.id.pipeline_spinner when the break jumps to the throw, and later ids are
    // never tried.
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

      id = R.id.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.ll_stage;
      LinearLayout llStage = ViewBindings.findChildViewById(rootView, id);
      if (llStage == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.pipeline_spinner;
      Spinner pipelineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pipelineSpinner == null) {
        break missingId;
      }

      id = R.id.st_lay;
      LinearLayout stLay = ViewBindings.findChildViewById(rootView, id);
      if (stLay == null) {
        break missingId;
      }

      id = R.id.stage_spinner;
      Spinner stageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stageSpinner == null) {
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

      id = R.id.value_edit;
      EditText valueEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueEdit == null) {
        break missingId;
      }

      // Every one of the eleven lookups succeeded; casting the root requires it to be a
      // LinearLayout.
      return new ActivityEditDealPipedriveBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, currencySpinner, llStage, noteEdit, pipelineSpinner, stLay, stageSpinner,
          titleEdit, titleLayout, valueEdit);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
