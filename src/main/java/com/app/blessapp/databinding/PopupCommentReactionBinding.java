/*
 * Declares the typed handle for the comment reaction popup layout. It exposes no view fields, so
 * callers reach its views only through getRoot(). Static factories inflate popup_comment_reaction
 * or bind an already inflated view. Overloads without a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent() to their sibling.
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

public abstract class PopupCommentReactionBinding extends ViewDataBinding {
  /**
   * Passes only the component, root and local field count, because no views are exposed as fields.
   */
  protected PopupCommentReactionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupCommentReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupCommentReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PopupCommentReactionBinding>inflate(inflater, R.layout.popup_comment_reaction, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCommentReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the popup root carries no parent
   * layout params.
   */
  @NonNull
  public static PopupCommentReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PopupCommentReactionBinding>inflate(inflater, R.layout.popup_comment_reaction, null, false, component);
  }

  public static PopupCommentReactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic binding for view is cast to this class, so view should be inflated from
   * popup_comment_reaction.
   */
  public static PopupCommentReactionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PopupCommentReactionBinding)bind(component, view, R.layout.popup_comment_reaction);
  }
}
