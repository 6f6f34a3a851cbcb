/*
 * Wraps the dialiog_remove_account layout and exposes its two text views, tvNo and tvYes, as final
 * fields. The binding comes either from inflating the layout through DataBindingUtil.inflate with
 * R.layout.dialiog_remove_account, or from binding a view that already holds it through
 * ViewDataBinding.bind with the same id. Shorter overloads forward to longer ones and use
 * DataBindingUtil.getDefaultComponent() when no component is given. The result is returned as this
 * abstract type, whatever concrete subclass backs it.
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

public abstract class DialiogRemoveAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Receives the two views from the subclass together with the observed-field count for the base
   * class, which the shown subclass sets to 0.
   */
  protected DialiogRemoveAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvNo, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialiogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialiogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialiogRemoveAccountBinding>inflate(inflater, R.layout.dialiog_remove_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialiogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialiogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false mean the root comes back detached and without parent
    // layout parameters.
    return DataBindingUtil.<DialiogRemoveAccountBinding>inflate(inflater, R.layout.dialiog_remove_account, null, false, component);
  }

  public static DialiogRemoveAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialiogRemoveAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialiogRemoveAccountBinding)bind(component, view, R.layout.dialiog_remove_account);
  }
}
