/*
 * Gives typed access to the views of call_history_fragment, whose root is a LinearLayout: a banner
 * image, an empty-list text view, an ExpandableListView and a SwipeRefreshLayout. inflate creates
 * the layout and passes its root to bind. bind checks each of the four ids in turn, throws naming
 * the first one it cannot find, and otherwise builds the binding with fixed fields.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class CallHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView listEmptyTestt;

  @NonNull
  public final ExpandableListView listViewExp;

  @NonNull
  public final SwipeRefreshLayout swiperefreshl;

  /**
   * Only bind calls this, after each view has passed its null check. Every argument has a distinct
   * type, so a misordered call would fail to compile.
   */
  private CallHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBanner, @NonNull TextView listEmptyTestt,
      @NonNull ExpandableListView listViewExp, @NonNull SwipeRefreshLayout swiperefreshl) {
    this.rootView = rootView;
    this.imageViewBanner = imageViewBanner;
    this.listEmptyTestt = listEmptyTestt;
    this.listViewExp = listViewExp;
    this.swiperefreshl = swiperefreshl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root for bind. Attaching is done separately on
    // the next lines.
    View root = inflater.inflate(R.layout.call_history_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup with id still holding that view's id. The return below runs
    // only when all four views are found.
    missingId: {
      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.list_empty_testt;
      TextView listEmptyTestt = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyTestt == null) {
        break missingId;
      }

      id = R.id.listViewExp;
      ExpandableListView listViewExp = ViewBindings.findChildViewById(rootView, id);
      if (listViewExp == null) {
        break missingId;
      }

      id = R.id.swiperefreshl;
      SwipeRefreshLayout swiperefreshl = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CallHistoryFragmentBinding((LinearLayout) rootView, imageViewBanner, listEmptyTestt,
          listViewExp, swiperefreshl);
    }
    // Converts the failing id to its full resource name, such as one ending in id/listViewExp, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
