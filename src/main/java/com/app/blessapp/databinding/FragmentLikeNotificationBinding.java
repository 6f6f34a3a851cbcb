/*
 * Gives the like-notification screen typed access to its back image, the TextView held as
 * imgNotification, the parent layout, a nested list and a support-library SwipeRefreshLayout.
 * Inflate overloads build the fragment_like_notification hierarchy, and bind overloads wrap one
 * already built. Overloads without a component fall back to DataBindingUtil.getDefaultComponent(),
 * and every overload reaches DataBindingUtil or ViewDataBinding.bind.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.app.blessapp.customview.NestedRecyclerView;

import com.app.blessapp.R;

public abstract class FragmentLikeNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as TextView, not ImageView, so code using it must treat it as text.
   */
  @NonNull
  public final TextView imgNotification;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NestedRecyclerView rvNotificationLike;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Subclasses supply the five views already cast. The base class keeps them final, so they cannot
   * be swapped after construction.
   */
  protected FragmentLikeNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, TextView imgNotification, LinearLayout llParent, NestedRecyclerView rvNotificationLike, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgNotification = imgNotification;
    this.llParent = llParent;
    this.rvNotificationLike = rvNotificationLike;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentLikeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLikeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null when attachToRoot is false, in which case it contributes no layout params.
    return DataBindingUtil.<FragmentLikeNotificationBinding>inflate(inflater, R.layout.fragment_like_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLikeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Equivalent to the four-argument form with a null parent and no attachment.
    return DataBindingUtil.<FragmentLikeNotificationBinding>inflate(inflater, R.layout.fragment_like_notification, null, false, component);
  }

  public static FragmentLikeNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLikeNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Creates a binding for an existing fragment_like_notification root view and casts it to this
    // type.
    return (FragmentLikeNotificationBinding)bind(component, view, R.layout.fragment_like_notification);
  }
}
