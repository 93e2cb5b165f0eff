/*
 * Wraps the wizard layout. inflate turns fragment_wizard into views and passes the root to bind,
 * which checks five required ids in order and throws a NullPointerException naming the first
 * missing one. When all five are found, bind builds an instance whose fields all hold those views,
 * and getRoot returns the root ConstraintLayout.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView easilyTrackTitleTv;

  /**
   * The three image fields are AppCompatImageView, so a view under these ids that is not one fails
   * the cast in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivCrm;

  @NonNull
  public final AppCompatImageView ivTrackCall;

  @NonNull
  public final AppCompatImageView ivVoiceCm;

  @NonNull
  public final Button wizardNextBtn;

  private FragmentWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView easilyTrackTitleTv, @NonNull AppCompatImageView ivCrm,
      @NonNull AppCompatImageView ivTrackCall, @NonNull AppCompatImageView ivVoiceCm,
      @NonNull Button wizardNextBtn) {
    this.rootView = rootView;
    this.easilyTrackTitleTv = easilyTrackTitleTv;
    this.ivCrm = ivCrm;
    this.ivTrackCall = ivTrackCall;
    this.ivVoiceCm = ivVoiceCm;
    this.wizardNextBtn = wizardNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and adding is done by hand so bind gets the
    // layout root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all five ids; a missing one ends the lookups at
   * once.
   */
  @NonNull
  public static FragmentWizardBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.easily_track_title_tv;
      TextView easilyTrackTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (easilyTrackTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_crm;
      AppCompatImageView ivCrm = ViewBindings.findChildViewById(rootView, id);
      if (ivCrm == null) {
        break missingId;
      }

      id = R.id.iv_track_call;
      AppCompatImageView ivTrackCall = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackCall == null) {
        break missingId;
      }

      id = R.id.iv_voice_cm;
      AppCompatImageView ivVoiceCm = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCm == null) {
        break missingId;
      }

      id = R.id.wizard_next_btn;
      Button wizardNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (wizardNextBtn == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed.
      return new FragmentWizardBinding((ConstraintLayout) rootView, easilyTrackTitleTv, ivCrm,
          ivTrackCall, ivVoiceCm, wizardNextBtn);
    }
    // Only reached by a break; the message carries the full package:type/entry name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
