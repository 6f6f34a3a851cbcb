/*
 * Declares the typed handle for the subcomment row layout. It has seven public final view fields,
 * an image and six TextViews, set once by the constructor. Static factories inflate
 * list_item_subcomment or bind an already inflated view. Each factory without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() to its sibling overload, so a
 * custom component reaches the layout only through the overloads that take one.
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
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.app.blessapp.R;

public abstract class ListItemSubcommentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgCommenterProfilePic;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommenterName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Parameters are in alphabetical field order, so the subclass has to place each view by name.
   * Swapping two TextView arguments still compiles but puts the wrong view in a field.
   */
  protected ListItemSubcommentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgCommenterProfilePic, TextView tvComment, TextView tvCommentTime, TextView tvCommenterName, TextView tvDelete, TextView tvLike, TextView tvLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCommenterProfilePic = imgCommenterProfilePic;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvCommenterName = tvCommenterName;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
  }

  @NonNull
  public static ListItemSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root nothing is attached, whatever attachToRoot says, and the row gets no layout
   * params from a parent.
   */
  @NonNull
  public static ListItemSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemSubcommentBinding>inflate(inflater, R.layout.list_item_subcomment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSubcommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSubcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemSubcommentBinding>inflate(inflater, R.layout.list_item_subcomment, null, false, component);
  }

  public static ListItemSubcommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this class, so view should be the root of a
   * list_item_subcomment layout.
   */
  public static ListItemSubcommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ListItemSubcommentBinding)bind(component, view, R.layout.list_item_subcomment);
  }
}
