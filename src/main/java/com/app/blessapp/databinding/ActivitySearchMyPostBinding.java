/*
 * Holds typed references to the views of activity_search_my_post: a search EditText, a back
 * ImageView, a RecyclerView and a TextView. No field holds the root; it stays reachable through
 * getRoot() from ViewDataBinding. inflate builds the tree from the layout with DataBindingUtil,
 * bind wraps an existing tree, and each variant lacking a component argument uses
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ActivitySearchMyPostBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearchText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvSearchPost;

  @NonNull
  public final TextView tvRequest;

  /**
   * Stores the four views passed in; a subclass supplies them in the order edtSearchText, imgBack,
   * rvSearchPost, tvRequest.
   */
  protected ActivitySearchMyPostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtSearchText, ImageView imgBack, RecyclerView rvSearchPost, TextView tvRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearchText = edtSearchText;
    this.imgBack = imgBack;
    this.rvSearchPost = rvSearchPost;
    this.tvRequest = tvRequest;
  }

  @NonNull
  public static ActivitySearchMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the tree is added to root, as LayoutInflater
    // does.
    return DataBindingUtil.<ActivitySearchMyPostBinding>inflate(inflater, R.layout.activity_search_my_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned tree is detached until the caller adds binding.getRoot()
    // somewhere.
    return DataBindingUtil.<ActivitySearchMyPostBinding>inflate(inflater, R.layout.activity_search_my_post, null, false, component);
  }

  public static ActivitySearchMyPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchMyPostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySearchMyPostBinding)bind(component, view, R.layout.activity_search_my_post);
  }
}
