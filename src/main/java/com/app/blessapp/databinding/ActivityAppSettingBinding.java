/*
 * Holds typed, non-null references to the views of the activity_app_setting layout: a back image,
 * the parent LinearLayout and nine RelativeLayout rows. The static inflate overloads build a new
 * view tree from the layout resource through DataBindingUtil. The bind overloads wrap a view tree
 * that already came from that layout. Both paths end in a concrete subclass whose constructor
 * passes each located view to the protected constructor here. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to a fuller overload, so each
 * path names the layout id in one place.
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
import android.widget.RelativeLayout;

import com.app.blessapp.R;

public abstract class ActivityAppSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlHelpCenter;

  @NonNull
  public final RelativeLayout rlInviteFriend;

  @NonNull
  public final RelativeLayout rlNotificationSetting;

  @NonNull
  public final RelativeLayout rlPostActivty;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlRateUs;

  @NonNull
  public final RelativeLayout rlRemoveMyAccount;

  @NonNull
  public final RelativeLayout rlTc;

  /**
   * Only subclasses call this, after they have found every view. _localFieldCount goes straight to
   * ViewDataBinding and counts the observable fields the binding watches. The view arguments come
   * in field-name order, not in the order the views sit in the layout, so a subclass must match
   * each cast to the right parameter.
   */
  protected ActivityAppSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout llParent, RelativeLayout rlAboutUs, RelativeLayout rlHelpCenter, RelativeLayout rlInviteFriend, RelativeLayout rlNotificationSetting, RelativeLayout rlPostActivty, RelativeLayout rlPrivacyPolicy, RelativeLayout rlRateUs, RelativeLayout rlRemoveMyAccount, RelativeLayout rlTc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.rlAboutUs = rlAboutUs;
    this.rlHelpCenter = rlHelpCenter;
    this.rlInviteFriend = rlInviteFriend;
    this.rlNotificationSetting = rlNotificationSetting;
    this.rlPostActivty = rlPostActivty;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlRateUs = rlRateUs;
    this.rlRemoveMyAccount = rlRemoveMyAccount;
    this.rlTc = rlTc;
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the core inflating overload. As with LayoutInflater.inflate, root supplies the layout
   * parameters, and attachToRoot decides whether the new tree is also added to root.
   */
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAppSettingBinding>inflate(inflater, R.layout.activity_app_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot set to false. The caller must add binding.getRoot()
   * to a container, or pass it to setContentView, itself.
   */
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAppSettingBinding>inflate(inflater, R.layout.activity_app_setting, null, false, component);
  }

  public static ActivityAppSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_app_setting tree. The fixed layout id passed here
   * decides which binding class is built, and the cast relies on that id.
   */
  public static ActivityAppSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAppSettingBinding)bind(component, view, R.layout.activity_app_setting);
  }
}
