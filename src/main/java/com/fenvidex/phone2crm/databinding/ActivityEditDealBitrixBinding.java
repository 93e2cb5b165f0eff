/*
 * Gives typed, non-null access to the views of the activity_edit_deal_bitrix layout: its
 * LinearLayout root and eleven child views, among them two buttons, two spinners, four text fields
 * and two nested LinearLayouts. inflate builds the view tree and passes it to bind, or a caller
 * can call bind on a tree it already has. bind looks the children up one by one in a fixed order.
 * It builds the binding only when every lookup succeeds. The first missing view stops the search
 * and raises a NullPointerException naming that view's resource.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditDealBitrixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final EditText incomeEdit;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final EditText probabilityEdit;

  @NonNull
  public final LinearLayout stLay;

  @NonNull
  public final Spinner stageSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  private ActivityEditDealBitrixBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull Spinner currencySpinner,
      @NonNull TextView dueDateText, @NonNull EditText incomeEdit, @NonNull EditText noteEdit,
      @NonNull EditText probabilityEdit, @NonNull LinearLayout stLay,
      @NonNull Spinner stageSpinner, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    // Only bind calls this constructor, and only after each lookup returned a view, which is what
    // keeps every @NonNull field filled.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.currencySpinner = currencySpinner;
    this.dueDateText = dueDateText;
    this.incomeEdit = incomeEdit;
    this.noteEdit = noteEdit;
    this.probabilityEdit = probabilityEdit;
    this.stLay = stLay;
    this.stageSpinner = stageSpinner;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDealBitrixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDealBitrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent exists still lets the parent supply layout params. It also
    // makes inflate return the layout's own top view rather than the parent, which is the view
    // bind needs as its root.
    View root = inflater.inflate(R.layout.activity_edit_deal_bitrix, parent, false);
    // Attaching by hand after inflating, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDealBitrixBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order below, so id ends at the first absent view. If buttonCancel is
    // found but buttonCreate is not, the exception names buttonCreate even when later views are
    // missing too.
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

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.income_edit;
      EditText incomeEdit = ViewBindings.findChildViewById(rootView, id);
      if (incomeEdit == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.probability_edit;
      EditText probabilityEdit = ViewBindings.findChildViewById(rootView, id);
      if (probabilityEdit == null) {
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

      // Reached only when all eleven lookups found their view.
      return new ActivityEditDealBitrixBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          currencySpinner, dueDateText, incomeEdit, noteEdit, probabilityEdit, stLay, stageSpinner,
          titleEdit, titleLayout);
    }
    // getResourceName yields the package:type/entry form, so a missing due_date_text ends the
    // message with ":id/due_date_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
