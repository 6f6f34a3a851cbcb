/*
 * Declares typed handles for the fragment_more layout: a back image, the parent layout and three
 * RelativeLayouts. The static factories inflate or bind that layout through DataBindingUtil,
 * supplying the default component when none is given. They return this abstract type, while the
 * concrete subclass does the view lookup.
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

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgback;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlMyInterests;

  @NonNull
  public final RelativeLayout rlSettings;

  /**
   * View parameters are passed in alphabetical field order, and subclasses must follow that order
   * when mapping their slots.
   */
  protected FragmentMoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgback, LinearLayout llParent, RelativeLayout rlLogout, RelativeLayout rlMyInterests, RelativeLayout rlSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgback = imgback;
    this.llParent = llParent;
    this.rlLogout = rlLogout;
    this.rlMyInterests = rlMyInterests;
    this.rlSettings = rlSettings;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new hierarchy to root. False uses root, if any, only for layout
    // params.
    return DataBindingUtil.<FragmentMoreBinding>inflate(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Builds a detached hierarchy with no parent.
    return DataBindingUtil.<FragmentMoreBinding>inflate(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing fragment_more root view and casts the created binding to this type.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
