/*
 * Gives inflate and bind entry points for the checkbox_user_profile layout, which exposes no view
 * fields. Each overload without a component supplies DataBindingUtil's default one. Inflation ends
 * in DataBindingUtil.inflate with R.layout.checkbox_user_profile, and binding an existing view
 * ends in ViewDataBinding's bind with the same id; each result is cast to this type.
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

import com.app.blessapp.R;

public abstract class CheckboxUserProfileBinding extends ViewDataBinding {
  protected CheckboxUserProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // Only base state is set; the subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CheckboxUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckboxUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If root is given, it supplies layout parameters; attachToRoot true also adds the view to it.
    return DataBindingUtil.<CheckboxUserProfileBinding>inflate(inflater, R.layout.checkbox_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static CheckboxUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckboxUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and not attached.
    return DataBindingUtil.<CheckboxUserProfileBinding>inflate(inflater, R.layout.checkbox_user_profile, null, false, component);
  }

  public static CheckboxUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CheckboxUserProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of this layout for the lookup to give this type.
    return (CheckboxUserProfileBinding)bind(component, view, R.layout.checkbox_user_profile);
  }
}
