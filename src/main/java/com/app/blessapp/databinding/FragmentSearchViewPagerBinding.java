/*
 * Presents the RecyclerView and TextView of fragment_search_view_pager as final fields and gives
 * static factories for a binding of that layout; it keeps no field for the root view. Overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() onward. The full
 * overloads ask DataBindingUtil or ViewDataBinding.bind for R.layout.fragment_search_view_pager.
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
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class FragmentSearchViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvUserNotfound;

  /**
   * Stores the two views as passed; the root is not kept here, so a subclass must hold it if it
   * needs it.
   */
  protected FragmentSearchViewPagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSearch, TextView tvUserNotfound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearch = rvSearch;
    this.tvUserNotfound = tvUserNotfound;
  }

  @NonNull
  public static FragmentSearchViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only borrows its layout parameters.
   */
  @NonNull
  public static FragmentSearchViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSearchViewPagerBinding>inflate(inflater, R.layout.fragment_search_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and unattached, so the caller places the returned root.
   */
  @NonNull
  public static FragmentSearchViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSearchViewPagerBinding>inflate(inflater, R.layout.fragment_search_view_pager, null, false, component);
  }

  public static FragmentSearchViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Assumes the binding looked up for view is of this type; otherwise the cast throws
   * ClassCastException.
   */
  public static FragmentSearchViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentSearchViewPagerBinding)bind(component, view, R.layout.fragment_search_view_pager);
  }
}
