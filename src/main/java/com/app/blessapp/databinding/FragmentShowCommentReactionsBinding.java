/*
 * Exposes a single RecyclerView from fragment_show_comment_reactions as a final field and provides
 * static factories that produce a binding for that layout. The inflate and bind overloads lacking
 * a DataBindingComponent forward DataBindingUtil.getDefaultComponent() to the full overloads.
 * Those overloads pass R.layout.fragment_show_comment_reactions to DataBindingUtil or
 * ViewDataBinding.bind.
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

import com.app.blessapp.R;

public abstract class FragmentShowCommentReactionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the RecyclerView as given, next to the root and local field count handed to
   * ViewDataBinding.
   */
  protected FragmentShowCommentReactionsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentShowCommentReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root, possibly null, just for
   * layout parameters.
   */
  @NonNull
  public static FragmentShowCommentReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentShowCommentReactionsBinding>inflate(inflater, R.layout.fragment_show_comment_reactions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowCommentReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attaching, the caller must add the returned view to a hierarchy.
   */
  @NonNull
  public static FragmentShowCommentReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentShowCommentReactionsBinding>inflate(inflater, R.layout.fragment_show_comment_reactions, null, false, component);
  }

  public static FragmentShowCommentReactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires the binding found for view to be one for this layout.
   */
  public static FragmentShowCommentReactionsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentShowCommentReactionsBinding)bind(component, view, R.layout.fragment_show_comment_reactions);
  }
}
