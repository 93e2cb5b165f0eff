/*
 * Holds typed references to the fragment_select_crm layout's root ConstraintLayout and its eight
 * child views, including a Spinner, two CardViews and a nested ConstraintLayout. Either inflate
 * overload creates the tree and passes the layout root to bind. bind locates every child and calls
 * the private constructor only when all are present; otherwise it throws naming the first absent
 * ID. The fields are final and assigned once, so one binding always refers to one view tree.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentSelectCrmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView crmAllImg;

  @NonNull
  public final LinearLayout crmLogoLinear;

  @NonNull
  public final Spinner crmSpinner;

  @NonNull
  public final View polygon;

  @NonNull
  public final Button selectCrmNextBtn;

  @NonNull
  public final CardView spinnerCard;

  @NonNull
  public final ConstraintLayout spinnerConstraint;

  private FragmentSelectCrmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView crmAllImg,
      @NonNull LinearLayout crmLogoLinear, @NonNull Spinner crmSpinner, @NonNull View polygon,
      @NonNull Button selectCrmNextBtn, @NonNull CardView spinnerCard,
      @NonNull ConstraintLayout spinnerConstraint) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.crmAllImg = crmAllImg;
    this.crmLogoLinear = crmLogoLinear;
    this.crmSpinner = crmSpinner;
    this.polygon = polygon;
    this.selectCrmNextBtn = selectCrmNextBtn;
    this.spinnerCard = spinnerCard;
    this.spinnerConstraint = spinnerConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCrmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to measure against, the inflated root loses its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root and not the parent. The parent,
    // when given, only supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_select_crm, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCrmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order runs from cardView to spinner_constraint, and it decides which ID is
    // reported if several are absent.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.crm_all_img;
      ImageView crmAllImg = ViewBindings.findChildViewById(rootView, id);
      if (crmAllImg == null) {
        break missingId;
      }

      id = R.id.crm_logo_linear;
      LinearLayout crmLogoLinear = ViewBindings.findChildViewById(rootView, id);
      if (crmLogoLinear == null) {
        break missingId;
      }

      id = R.id.crm_spinner;
      Spinner crmSpinner = ViewBindings.findChildViewById(rootView, id);
      if (crmSpinner == null) {
        break missingId;
      }

      id = R.id.polygon;
      View polygon = ViewBindings.findChildViewById(rootView, id);
      if (polygon == null) {
        break missingId;
      }

      id = R.id.select_crm_next_btn;
      Button selectCrmNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCrmNextBtn == null) {
        break missingId;
      }

      id = R.id.spinner_card;
      CardView spinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCard == null) {
        break missingId;
      }

      id = R.id.spinner_constraint;
      // Typing comes from the assignment target, so a view with this ID of a non-ConstraintLayout
      // class throws ClassCastException instead of the missing-view error.
      ConstraintLayout spinnerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConstraint == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, matching the type that getRoot
      // declares.
      return new FragmentSelectCrmBinding((ConstraintLayout) rootView, cardView, crmAllImg,
          crmLogoLinear, crmSpinner, polygon, selectCrmNextBtn, spinnerCard, spinnerConstraint);
    }
    // getResourceName yields the package:type/entry name, so the message identifies the missing
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
