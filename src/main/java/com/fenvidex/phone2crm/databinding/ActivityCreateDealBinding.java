/*
 * Gives typed access to the activity_create_deal layout's progress bar and its ll LinearLayout,
 * found by id beneath a ConstraintLayout root. A caller gets an instance from inflate or bind and
 * reaches both views through public final fields, which are never null on a built binding.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityCreateDealBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar dealProgress;

    @NonNull
    public final LinearLayout ll;

    private ActivityCreateDealBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar dealProgress, @NonNull LinearLayout ll) {
        this.rootView = rootView;
        this.dealProgress = dealProgress;
        this.ll = ll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the returned root is the layout's own, and addView attaches it
     * only when asked; attachToParent true with a null parent throws a NullPointerException.
     */
    @NonNull
    public static ActivityCreateDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateDealBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below, which reports its id.
        int id;
        // id keeps the last id tried; if deal_progress is found but ll is not, the break leaves id
        // equal to R.id.ll, and the error names that view.
        missingId: {
            id = R.id.deal_progress;
            ProgressBar dealProgress = ViewBindings.findChildViewById(rootView, id);
            if (dealProgress == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; a root that is not a ConstraintLayout fails at
            // this cast.
            return new ActivityCreateDealBinding((ConstraintLayout) rootView, dealProgress, ll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
