/*
 * Gives typed access to the dialog_logout layout through three TextViews: a title and two answer
 * views, tvNo and tvYes. An instance is built either by inflating the layout with one of the four
 * inflate overloads or by wrapping an existing root view with bind. Overloads without a component
 * delegate to the matching overload with DataBindingUtil's default component. All paths reach
 * DataBindingUtil, which returns the concrete subclass for R.layout.dialog_logout.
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
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class DialogLogoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * The subclass passes the views in field order. Each field is set once and stays final.
   */
  protected DialogLogoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvDialogTitle, TextView tvNo, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This only adds the default component, so behaviour matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new view to root. false uses root only for layout parameters.
    return DataBindingUtil.<DialogLogoutBinding>inflate(inflater, R.layout.dialog_logout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parent null and attach false: the returned root has no parent and must be added by the
    // caller.
    return DataBindingUtil.<DialogLogoutBinding>inflate(inflater, R.layout.dialog_logout, null, false, component);
  }

  public static DialogLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLogoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a dialog_logout layout for the cast to succeed.
    return (DialogLogoutBinding)bind(component, view, R.layout.dialog_logout);
  }
}
