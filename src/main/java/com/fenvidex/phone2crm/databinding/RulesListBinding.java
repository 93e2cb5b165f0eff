/*
 * Binds the rules_list layout, whose root is a SwipeRefreshLayout holding a ListView. inflate
 * builds the tree and hands it to bind. bind checks only for the ListView by id and throws a
 * NullPointerException naming that id's resource when the ListView is absent.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class RulesListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an id lookup,
   * so refresh handling and getRoot act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private RulesListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ListView listView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.listView = listView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.rules_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // No lookup is needed because the swipe layout is the root itself. If the root is another
      // type, this cast throws ClassCastException instead of reaching the missing-id path.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      return new RulesListBinding((SwipeRefreshLayout) rootView, listView, swiperefresh);
    }
    // This runs only after a break, when id holds the ListView's resource id. getResourceName
    // turns that id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
