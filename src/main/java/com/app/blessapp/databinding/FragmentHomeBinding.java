/*
 * Holds the home screen's views as typed final fields. These are the profile, search and
 * notification images, the title, the refresh container, the nested post list with a TextView
 * beside it, and the bottom navigation bar. Static inflate overloads create the fragment_home
 * hierarchy through DataBindingUtil, and bind overloads wrap a view that was already inflated.
 * Each overload lacking a component uses DataBindingUtil.getDefaultComponent().
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.app.blessapp.customview.NestedRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import com.app.blessapp.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNotificationIc;

  @NonNull
  public final RoundedImageView imgProfilePic;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final BottomNavigationView navigationView;

  @NonNull
  public final NestedRecyclerView rvMyHome;

  /**
   * This is a SwipyRefreshLayout from a third-party library, not the support SwipeRefreshLayout
   * used by the like-notification binding. Calls on it follow that library's API.
   */
  @NonNull
  public final SwipyRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoPostFound;

  @NonNull
  public final TextView tvTitle;

  /**
   * The nine views must be passed in this parameter order. A subclass fills them from its own slot
   * mapping.
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgNotificationIc, RoundedImageView imgProfilePic, ImageView imgSearch, LinearLayout llParent, BottomNavigationView navigationView, NestedRecyclerView rvMyHome, SwipyRefreshLayout swipeRefreshLayout, TextView tvNoPostFound, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotificationIc = imgNotificationIc;
    this.imgProfilePic = imgProfilePic;
    this.imgSearch = imgSearch;
    this.llParent = llParent;
    this.navigationView = navigationView;
    this.rvMyHome = rvMyHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoPostFound = tvNoPostFound;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates R.layout.fragment_home, optionally attaching it to root, and returns the binding
    // DataBindingUtil creates for that layout id.
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and no attachment, so the caller adds the returned root to a container.
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root of a fragment_home hierarchy, and the result is cast to this
    // type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
