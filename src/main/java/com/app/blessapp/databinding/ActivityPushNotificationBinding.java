/*
 * Gives typed, non-null references to the views of the activity_push_notification layout: a back
 * ImageView, the parent LinearLayout and six Switch widgets. The static inflate overloads build
 * the view tree from that layout through DataBindingUtil, and the bind overloads wrap a tree that
 * is already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() on to their fuller counterpart. A subclass locates the
 * views and passes them to the protected constructor, which only stores them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.app.blessapp.R;

public abstract class ActivityPushNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final Switch switchComment;

  @NonNull
  public final Switch switchConnection;

  @NonNull
  public final Switch switchNewMessage;

  @NonNull
  public final Switch switchNewMessageRequest;

  @NonNull
  public final Switch switchShare;

  @NonNull
  public final Switch switchStatus;

  /**
   * Each field is final and set exactly once here, so a binding instance keeps the same widgets
   * for its whole life; the local field count goes straight to ViewDataBinding.
   */
  protected ActivityPushNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout llParent, Switch switchComment, Switch switchConnection, Switch switchNewMessage, Switch switchNewMessageRequest, Switch switchShare, Switch switchStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.switchComment = switchComment;
    this.switchConnection = switchConnection;
    this.switchNewMessage = switchNewMessage;
    this.switchNewMessageRequest = switchNewMessageRequest;
    this.switchShare = switchShare;
    this.switchStatus = switchStatus;
  }

  /**
   * When root is non-null and attachToRoot is true, LayoutInflater adds the new tree to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPushNotificationBinding>inflate(inflater, R.layout.activity_push_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and the
   * caller must place it, for instance with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPushNotificationBinding>inflate(inflater, R.layout.activity_push_notification, null, false, component);
  }

  public static ActivityPushNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind returning the binding class registered for
   * R.layout.activity_push_notification.
   */
  public static ActivityPushNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityPushNotificationBinding)bind(component, view, R.layout.activity_push_notification);
  }
}
