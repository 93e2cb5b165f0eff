/*
 * Gives typed access to the views of billing_second_fragment, whose root is a NestedScrollView.
 * These include the activate, deactivate, share and buy buttons, the etCorpKey input, two
 * LinearLayouts, two text views and view2. A caller inflates the layout or passes in an inflated
 * root. bind then checks each id in a fixed order and either builds the object or throws with the
 * resource name of the first view it could not find. Fields are final, so the same view references
 * last for the binding's lifetime.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class BillingSecondFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnBuyCorpKey;

  @NonNull
  public final Button btnDeactivate;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout cKeyBtns;

  @NonNull
  public final EditText etCorpKey;

  @NonNull
  public final LinearLayout linerCorpKey;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tvOfferBuyCorpKey;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind after its null checks. Four Button parameters and
   * two LinearLayout parameters are adjacent, so swapped arguments in bind's call would compile
   * yet wire the wrong views.
   */
  private BillingSecondFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnActivate, @NonNull Button btnBuyCorpKey, @NonNull Button btnDeactivate,
      @NonNull Button btnShare, @NonNull LinearLayout cKeyBtns, @NonNull EditText etCorpKey,
      @NonNull LinearLayout linerCorpKey, @NonNull TextView tv12,
      @NonNull TextView tvOfferBuyCorpKey, @NonNull View view2) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnBuyCorpKey = btnBuyCorpKey;
    this.btnDeactivate = btnDeactivate;
    this.btnShare = btnShare;
    this.cKeyBtns = cKeyBtns;
    this.etCorpKey = etCorpKey;
    this.linerCorpKey = linerCorpKey;
    this.tv12 = tv12;
    this.tvOfferBuyCorpKey = tvOfferBuyCorpKey;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind gets the layout's own root rather than the parent.
    // The parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.billing_second_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingSecondFragmentBinding bind(@NonNull View rootView) {
    // Declared before the block so the error path after a break still knows which id failed.
    int id;
    // Any null result breaks out of this block, skipping the constructor. The return is reached
    // only once all ten lookups succeed.
    missingId: {
      id = R.id.btn_activate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnBuyCorpKey;
      Button btnBuyCorpKey = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCorpKey == null) {
        break missingId;
      }

      id = R.id.btn_deactivate;
      Button btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cKeyBtns;
      LinearLayout cKeyBtns = ViewBindings.findChildViewById(rootView, id);
      if (cKeyBtns == null) {
        break missingId;
      }

      id = R.id.etCorpKey;
      EditText etCorpKey = ViewBindings.findChildViewById(rootView, id);
      if (etCorpKey == null) {
        break missingId;
      }

      id = R.id.linerCorpKey;
      LinearLayout linerCorpKey = ViewBindings.findChildViewById(rootView, id);
      if (linerCorpKey == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tvOfferBuyCorpKey;
      TextView tvOfferBuyCorpKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferBuyCorpKey == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root of billing_second_fragment to be a NestedScrollView. Argument
      // order must follow the constructor's parameter list.
      return new BillingSecondFragmentBinding((NestedScrollView) rootView, btnActivate, btnBuyCorpKey,
          btnDeactivate, btnShare, cKeyBtns, etCorpKey, linerCorpKey, tv12, tvOfferBuyCorpKey,
          view2);
    }
    // getResourceName gives the package:id/entry form. If btn_share were missing, the message
    // would end in id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need not catch it. A layout missing a
    // view fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
