/*
 * Exposes ten views of the activity_dash_board layout as typed, final fields: containers, an image
 * and several text views. The static inflate and bind methods pass that layout ID to
 * DataBindingUtil, which builds a concrete subclass such as ActivityDashBoardBindingImpl, and the
 * subclass resolves every view and passes it to the protected constructor. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(), and overloads without a parent
 * inflate with no parent and no attachment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ActivityDashBoardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ImageView imgCompose;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * Typed RelativeLayout, and the subclass fills it with the layout's root view, so that root has
   * to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationCount;

  /**
   * The views arrive sorted alphabetically by field name, not in layout order, so a subclass must
   * pass them in exactly this sequence. _localFieldCount goes straight to ViewDataBinding, where
   * it is the number of observable fields the subclass watches.
   */
  protected ActivityDashBoardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragContainer, ImageView imgCompose, LinearLayout llBottomBar, RelativeLayout llParent, RelativeLayout rlNotification, TextView tvChat, TextView tvHome, TextView tvMore, TextView tvNotification, TextView tvNotificationCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragContainer = fragContainer;
    this.imgCompose = imgCompose;
    this.llBottomBar = llBottomBar;
    this.llParent = llParent;
    this.rlNotification = rlNotification;
    this.tvChat = tvChat;
    this.tvHome = tvHome;
    this.tvMore = tvMore;
    this.tvNotification = tvNotification;
    this.tvNotificationCount = tvNotificationCount;
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to that parent. With
    // attachToRoot false the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout ID is what selects this binding type, so the cast inside DataBindingUtil.inflate
    // holds only for activity_dash_board.
    return DataBindingUtil.<ActivityDashBoardBinding>inflate(inflater, R.layout.activity_dash_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityDashBoardBinding>inflate(inflater, R.layout.activity_dash_board, null, false, component);
  }

  public static ActivityDashBoardBinding bind(@NonNull View view) {
    // For a view that already came from activity_dash_board, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDashBoardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Hands the view and layout ID to ViewDataBinding.bind; the cast to this class relies on the
    // layout ID being activity_dash_board.
    return (ActivityDashBoardBinding)bind(component, view, R.layout.activity_dash_board);
  }
}
