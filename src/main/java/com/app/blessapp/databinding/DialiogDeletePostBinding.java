/*
 * Exposes the tvNo and tvYes text views of the dialiog_delete_post layout, plus static ways to get
 * a binding for it. Overloads without a component add DataBindingUtil's default one. Inflation
 * goes through DataBindingUtil.inflate with R.layout.dialiog_delete_post, and bind wraps an
 * existing view of that layout; the concrete subclass fills both fields through the protected
 * constructor.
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

public abstract class DialiogDeletePostBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  protected DialiogDeletePostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvNo, TextView tvYes) {
    // The fields are final and set once; the subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialiogDeletePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialiogDeletePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If root is given, it supplies layout parameters; attachToRoot true also adds the view to it.
    return DataBindingUtil.<DialiogDeletePostBinding>inflate(inflater, R.layout.dialiog_delete_post, root, attachToRoot, component);
  }

  @NonNull
  public static DialiogDeletePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialiogDeletePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and not attached; the caller places the returned root, for example in a dialog.
    return DataBindingUtil.<DialiogDeletePostBinding>inflate(inflater, R.layout.dialiog_delete_post, null, false, component);
  }

  public static DialiogDeletePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialiogDeletePostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root of this layout; the result is cast to this type.
    return (DialiogDeletePostBinding)bind(component, view, R.layout.dialiog_delete_post);
  }
}
