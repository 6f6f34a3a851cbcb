/*
 * Exposes imgNext and tvWelcomeMessage from the activity_varified layout and gives static ways to
 * inflate or bind it. The two-argument and one-argument overloads add DataBindingUtil's default
 * component. They forward to the versions that call DataBindingUtil.inflate with
 * R.layout.activity_varified, and bind passes an existing view and that layout id to
 * ViewDataBinding's bind.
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
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ActivityVarifiedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView tvWelcomeMessage;

  protected ActivityVarifiedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgNext, TextView tvWelcomeMessage) {
    // The subclass gives 0 observed fields and the two views already cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNext = imgNext;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  @NonNull
  public static ActivityVarifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVarifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Returns the binding that DataBindingUtil produces for this layout id, cast to this type.
    return DataBindingUtil.<ActivityVarifiedBinding>inflate(inflater, R.layout.activity_varified, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVarifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVarifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, the caller must add the returned root.
    return DataBindingUtil.<ActivityVarifiedBinding>inflate(inflater, R.layout.activity_varified, null, false, component);
  }

  public static ActivityVarifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVarifiedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the view to be the root of an activity_varified layout.
    return (ActivityVarifiedBinding)bind(component, view, R.layout.activity_varified);
  }
}
