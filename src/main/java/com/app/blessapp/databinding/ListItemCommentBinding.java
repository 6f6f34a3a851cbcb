/*
 * Holds references to the views of the list_item_comment layout: the commenter's picture, name,
 * text and time, the like, reply and delete texts, a like count, and a sub-comment area with three
 * fixed numbered rows plus a sub-comment count. Static factories either inflate the layout or wrap
 * a view already inflated from it. All of them end in DataBindingUtil, which builds the concrete
 * subclass whose constructor fills every field once. Because the rows are separate fields numbered
 * 1 to 3, this binding gives access to at most three sub-comments.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgCommenterProfilePic;

  @NonNull
  public final RoundedImageView imgSubCommenterPic1;

  @NonNull
  public final RoundedImageView imgSubCommenterPic2;

  @NonNull
  public final RoundedImageView imgSubCommenterPic3;

  @NonNull
  public final LinearLayout llLikeEmojiPreview;

  /**
   * A RelativeLayout that is the layout's root view: the subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final LinearLayout llSubComments;

  /**
   * The three numbered rows run in parallel: row n has its own picture, name and text fields
   * ending in n.
   */
  @NonNull
  public final LinearLayout llSubcomment1;

  @NonNull
  public final LinearLayout llSubcomment2;

  @NonNull
  public final LinearLayout llSubcomment3;

  @NonNull
  public final LinearLayout rlToolbar;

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

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSubComment1;

  @NonNull
  public final TextView tvSubComment2;

  @NonNull
  public final TextView tvSubComment3;

  @NonNull
  public final TextView tvSubCommenterName1;

  @NonNull
  public final TextView tvSubCommenterName2;

  @NonNull
  public final TextView tvSubCommenterName3;

  @NonNull
  public final TextView tvSubCommentsCount;

  /**
   * Parameters follow field-name order, in which uppercase sorts before lowercase, so
   * llSubComments comes before llSubcomment1. A subclass must match this order exactly, since
   * swapping two of the fourteen TextViews would pass without any error.
   */
  protected ListItemCommentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgCommenterProfilePic,
      RoundedImageView imgSubCommenterPic1, RoundedImageView imgSubCommenterPic2,
      RoundedImageView imgSubCommenterPic3, LinearLayout llLikeEmojiPreview,
      RelativeLayout llParent, LinearLayout llSubComments, LinearLayout llSubcomment1,
      LinearLayout llSubcomment2, LinearLayout llSubcomment3, LinearLayout rlToolbar,
      TextView tvComment, TextView tvCommentTime, TextView tvCommenterName, TextView tvDelete,
      TextView tvLike, TextView tvLikeCount, TextView tvReply, TextView tvSubComment1,
      TextView tvSubComment2, TextView tvSubComment3, TextView tvSubCommenterName1,
      TextView tvSubCommenterName2, TextView tvSubCommenterName3, TextView tvSubCommentsCount) {
    // The subclass passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCommenterProfilePic = imgCommenterProfilePic;
    this.imgSubCommenterPic1 = imgSubCommenterPic1;
    this.imgSubCommenterPic2 = imgSubCommenterPic2;
    this.imgSubCommenterPic3 = imgSubCommenterPic3;
    this.llLikeEmojiPreview = llLikeEmojiPreview;
    this.llParent = llParent;
    this.llSubComments = llSubComments;
    this.llSubcomment1 = llSubcomment1;
    this.llSubcomment2 = llSubcomment2;
    this.llSubcomment3 = llSubcomment3;
    this.rlToolbar = rlToolbar;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvCommenterName = tvCommenterName;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
    this.tvReply = tvReply;
    this.tvSubComment1 = tvSubComment1;
    this.tvSubComment2 = tvSubComment2;
    this.tvSubComment3 = tvSubComment3;
    this.tvSubCommenterName1 = tvSubCommenterName1;
    this.tvSubCommenterName2 = tvSubCommenterName2;
    this.tvSubCommenterName3 = tvSubCommenterName3;
    this.tvSubCommentsCount = tvSubCommentsCount;
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root, when given, supplies the parent's layout parameters; attachToRoot decides whether the
    // view is also added to root.
    return DataBindingUtil.<ListItemCommentBinding>inflate(inflater, R.layout.list_item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and detached, so the root's layout_* attributes are not applied
    // until the view is placed in a container.
    return DataBindingUtil.<ListItemCommentBinding>inflate(inflater, R.layout.list_item_comment, null, false, component);
  }

  public static ListItemCommentBinding bind(@NonNull View view) {
    // Same as the overload below, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemCommentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id selects the subclass that maps the view; the cast narrows the general result.
    return (ListItemCommentBinding)bind(component, view, R.layout.list_item_comment);
  }
}
