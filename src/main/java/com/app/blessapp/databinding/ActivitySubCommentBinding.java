/*
 * Gives typed access to the fourteen views of the activity_sub_comment layout. These are a comment
 * input, three image buttons, a rounded profile image, a preview row, the root, a comment list and
 * six text views. Each static inflate overload passes the layout id to DataBindingUtil.inflate,
 * and each bind overload passes it to ViewDataBinding.bind. The data binding library then builds
 * the concrete subclass that supplies these views. Overloads without a component argument fall
 * back to DataBindingUtil.getDefaultComponent().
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.app.blessapp.R;

public abstract class ActivitySubCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCommentEmojiSent;

  @NonNull
  public final ImageView imgCommentSent;

  @NonNull
  public final RoundedImageView imgCommenterProfilePic;

  @NonNull
  public final LinearLayout llLikeEmojiPreview;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvComments;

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
  public final TextView tvTitleComments;

  /**
   * Only a subclass calls this. It stores each of the fourteen references unchanged in the field
   * of the same name, in this parameter order, so the views must be looked up and type-matched
   * before the call.
   */
  protected ActivitySubCommentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etComment, ImageView imgBack, ImageView imgCommentEmojiSent, ImageView imgCommentSent, RoundedImageView imgCommenterProfilePic, LinearLayout llLikeEmojiPreview, RelativeLayout rlParent, RecyclerView rvComments, TextView tvComment, TextView tvCommentTime, TextView tvCommenterName, TextView tvDelete, TextView tvLike, TextView tvTitleComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.imgBack = imgBack;
    this.imgCommentEmojiSent = imgCommentEmojiSent;
    this.imgCommentSent = imgCommentSent;
    this.imgCommenterProfilePic = imgCommenterProfilePic;
    this.llLikeEmojiPreview = llLikeEmojiPreview;
    this.rlParent = rlParent;
    this.rvComments = rvComments;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvCommenterName = tvCommenterName;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvTitleComments = tvTitleComments;
  }

  @NonNull
  public static ActivitySubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument form with the default component, so leaving out the component
    // changes nothing else.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root provides layout params. attachToRoot decides whether the inflated view is
    // also added to root.
    return DataBindingUtil.<ActivitySubCommentBinding>inflate(inflater, R.layout.activity_sub_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root is detached and must be added
    // to a container by the caller.
    return DataBindingUtil.<ActivitySubCommentBinding>inflate(inflater, R.layout.activity_sub_comment, null, false, component);
  }

  public static ActivitySubCommentBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySubCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast requires a view inflated from activity_sub_comment. Passing a view from another
    // layout does not yield this type.
    return (ActivitySubCommentBinding)bind(component, view, R.layout.activity_sub_comment);
  }
}
