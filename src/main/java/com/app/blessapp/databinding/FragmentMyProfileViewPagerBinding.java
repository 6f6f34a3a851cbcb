/*
 * Provides typed fields for the fragment_my_profile_view_pager layout's parent LinearLayout, its
 * RecyclerView and a TextView. Static factories inflate that layout or bind an existing root.
 * Overloads lacking a DataBindingComponent delegate with DataBindingUtil.getDefaultComponent(), so
 * each path ends in DataBindingUtil.inflate or ViewDataBinding.bind for the same layout id.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class FragmentMyProfileViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvMyProfileView;

  @NonNull
  public final TextView tvEmptyData;

  /**
   * The three views arrive already located and cast by the subclass. They are stored once and
   * never reassigned.
   */
  protected FragmentMyProfileViewPagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llParent, RecyclerView rvMyProfileView, TextView tvEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.rvMyProfileView = rvMyProfileView;
    this.tvEmptyData = tvEmptyData;
  }

  @NonNull
  public static FragmentMyProfileViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyProfileViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the result is added under root. Otherwise root, which may be null,
    // only shapes layout params.
    return DataBindingUtil.<FragmentMyProfileViewPagerBinding>inflate(inflater, R.layout.fragment_my_profile_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyProfileViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as passing a null root and false, which leaves the caller to attach the returned root.
    return DataBindingUtil.<FragmentMyProfileViewPagerBinding>inflate(inflater, R.layout.fragment_my_profile_view_pager, null, false, component);
  }

  public static FragmentMyProfileViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyProfileViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (FragmentMyProfileViewPagerBinding)bind(component, view, R.layout.fragment_my_profile_view_pager);
  }
}
