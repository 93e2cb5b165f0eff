/*
 * Maps the activity_edit_deal_hubspot layout onto typed fields: the LinearLayout root plus seven
 * children, including an amount and a title field, a stage spinner and the cancel and create
 * buttons. Callers use inflate, which builds the tree and hands it to bind, or call bind on an
 * existing tree. bind resolves each id in turn and constructs the binding only when none is
 * missing. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * it could not find.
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

public final class ActivityEditDealHubspotBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds whatever bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final Spinner stageSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  private ActivityEditDealHubspotBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amountEdit, @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull TextView dueDateText, @NonNull Spinner stageSpinner, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    // Private so that instances come only from bind, after every view reference has been checked
    // for null.
    this.rootView = rootView;
    this.amountEdit = amountEdit;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.dueDateText = dueDateText;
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
  public static ActivityEditDealHubspotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDealHubspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, since inflate would
    // return the parent when attaching. The parent still provides the layout params.
    View root = inflater.inflate(R.layout.activity_edit_deal_hubspot, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDealHubspotBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // amount_edit is checked first. If it is absent, id already equals R.id.amount_edit when the
    // break lands, and that name is reported.
    missingId: {
      id = R.id.amount_edit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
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

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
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

      // All seven lookups succeeded when control reaches here; the cast requires the root to be a
      // LinearLayout.
      return new ActivityEditDealHubspotBinding((LinearLayout) rootView, amountEdit, buttonCancel,
          buttonCreate, dueDateText, stageSpinner, titleEdit, titleLayout);
    }
    // Only reached through a break, with id holding the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
