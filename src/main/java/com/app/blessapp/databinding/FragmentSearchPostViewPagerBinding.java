/*
 * Exposes the root LinearLayout, a RecyclerView and a TextView of fragment_search_post_view_pager
 * as final fields and gives static factories for a binding of that layout. The inflate and bind
 * overloads that omit a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to their
 * counterparts. Those counterparts hand R.layout.fragment_search_post_view_pager to
 * DataBindingUtil or to ViewDataBinding.bind.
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

public abstract class FragmentSearchPostViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvSearchPostHome;

  @NonNull
  public final TextView tvDataFound;

  /**
   * Only stores the given views; a subclass must pass them already found and cast, in this
   * parameter order.
   */
  protected FragmentSearchPostViewPagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llParent, RecyclerView rvSearchPostHome, TextView tvDataFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.rvSearchPostHome = rvSearchPostHome;
    this.tvDataFound = tvDataFound;
  }

  @NonNull
  public static FragmentSearchPostViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only lends
   * layout parameters, and it may be null.
   */
  @NonNull
  public static FragmentSearchPostViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSearchPostViewPagerBinding>inflate(inflater, R.layout.fragment_search_post_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchPostViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent with no attaching, so the returned root has no parent until the caller adds
   * it.
   */
  @NonNull
  public static FragmentSearchPostViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSearchPostViewPagerBinding>inflate(inflater, R.layout.fragment_search_post_view_pager, null, false, component);
  }

  public static FragmentSearchPostViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding returned for view being one made for this layout.
   */
  public static FragmentSearchPostViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentSearchPostViewPagerBinding)bind(component, view, R.layout.fragment_search_post_view_pager);
  }
}
