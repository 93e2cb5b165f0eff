/*
 * Binds the splash_screen layout, a ConstraintLayout root that is also exposed as mainSplash, plus
 * an ImageView found by id. The inflate overloads build the tree and delegate to bind. bind throws
 * a NullPointerException naming the logo resource when the image is absent.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * This is the same instance as rootView. bind takes it from the root by cast instead of by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mainSplash;

  private SplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull ConstraintLayout mainSplash) {
    this.rootView = rootView;
    this.logo = logo;
    this.mainSplash = mainSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot stays false. The following addView
    // attaches the view only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast comes after the logo check, so a missing logo is reported even when the root type
      // is also wrong. Otherwise a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout mainSplash = (ConstraintLayout) rootView;

      return new SplashScreenBinding((ConstraintLayout) rootView, logo, mainSplash);
    }
    // logo is the only looked-up id, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
