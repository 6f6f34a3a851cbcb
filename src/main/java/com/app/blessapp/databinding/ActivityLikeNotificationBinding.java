/*
 * Gives typed access to two views of the activity_like_notification layout: its root
 * RelativeLayout and a FrameLayout. It also supplies the static ways to get a binding for that
 * layout. Each inflate overload ends in DataBindingUtil.inflate with the layout id, and each bind
 * overload ends in ViewDataBinding.bind. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). Both view fields are final and are set once, by a
 * constructor that only a concrete subclass calls after it has located the views.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.blessapp.R;

public abstract class ActivityLikeNotificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * _localFieldCount goes straight to ViewDataBinding; it sets how many observable fields the
   * binding can watch.
   */
  protected ActivityLikeNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragContainer, RelativeLayout rlParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragContainer = fragContainer;
    this.rlParent = rlParent;
  }

  @NonNull
  public static ActivityLikeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLikeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the layout is added to root and the returned binding still wraps
    // the inflated layout.
    return DataBindingUtil.<ActivityLikeNotificationBinding>inflate(inflater, R.layout.activity_like_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLikeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, LayoutInflater returns the root unattached and cannot build its XML
    // layout parameters, so the caller must attach it and supply parameters.
    return DataBindingUtil.<ActivityLikeNotificationBinding>inflate(inflater, R.layout.activity_like_notification, null, false, component);
  }

  public static ActivityLikeNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLikeNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from activity_like_notification; the layout id tells the
    // library which binding class to build.
    return (ActivityLikeNotificationBinding)bind(component, view, R.layout.activity_like_notification);
  }
}
