/*
 * Gives typed access to the back image, tab strip and pager of the activity_show_comment_reaction
 * layout. Its static inflate and bind overloads are the entry points for getting one. Every
 * overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with that layout id, and the
 * library supplies the concrete subclass that fills the three fields. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.blessapp.R;

public abstract class ActivityShowCommentReactionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only a subclass calls this, after locating the three views. The references are stored
   * unchanged.
   */
  protected ActivityShowCommentReactionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, TabLayout tablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityShowCommentReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowCommentReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is non-null it provides the layout params, and attachToRoot decides whether the
    // inflated view is also added to root.
    return DataBindingUtil.<ActivityShowCommentReactionBinding>inflate(inflater, R.layout.activity_show_comment_reaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowCommentReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowCommentReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // itself.
    return DataBindingUtil.<ActivityShowCommentReactionBinding>inflate(inflater, R.layout.activity_show_comment_reaction, null, false, component);
  }

  public static ActivityShowCommentReactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShowCommentReactionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast requires a view that was inflated from activity_show_comment_reaction.
    return (ActivityShowCommentReactionBinding)bind(component, view, R.layout.activity_show_comment_reaction);
  }
}
