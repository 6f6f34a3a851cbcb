/*
 * Holds the EditText, back ImageView, root LinearLayout and RecyclerView of
 * fragment_search_recently as final fields, and offers static inflate and bind factories.
 * Overloads without a DataBindingComponent delegate to their counterparts using
 * DataBindingUtil.getDefaultComponent(). Those counterparts name
 * R.layout.fragment_search_recently, so DataBindingUtil returns a binding typed as this class.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.blessapp.R;

public abstract class FragmentSearchRecentlyBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearchText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvRecentlySearch1;

  /**
   * The four views are stored as given; a subclass passes each one cast to its declared type, in
   * this order.
   */
  protected FragmentSearchRecentlyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtSearchText, ImageView imgBack, LinearLayout llParent, RecyclerView rvRecentlySearch1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearchText = edtSearchText;
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.rvRecentlySearch1 = rvRecentlySearch1;
  }

  @NonNull
  public static FragmentSearchRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true the new tree joins root; otherwise root, which may be null, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentSearchRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSearchRecentlyBinding>inflate(inflater, R.layout.fragment_search_recently, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, leaving the caller to attach the root view.
   */
  @NonNull
  public static FragmentSearchRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSearchRecentlyBinding>inflate(inflater, R.layout.fragment_search_recently, null, false, component);
  }

  public static FragmentSearchRecentlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding looked up for view was made for fragment_search_recently.
   */
  public static FragmentSearchRecentlyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentSearchRecentlyBinding)bind(component, view, R.layout.fragment_search_recently);
  }
}
