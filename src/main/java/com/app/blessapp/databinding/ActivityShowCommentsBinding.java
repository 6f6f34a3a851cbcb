/*
 * Gives typed access to the eight views of the activity_show_comments layout: a comment input,
 * three image buttons, a preview row, the root, a comment list and a title. The static inflate
 * overloads route through DataBindingUtil.inflate, and the bind overloads route through
 * ViewDataBinding.bind, both with that layout id, so the library chooses and builds the concrete
 * subclass. Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ActivityShowCommentsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCommentEmojiSent;

  @NonNull
  public final ImageView imgCommentSent;

  @NonNull
  public final LinearLayout llLikeEmojiPreview;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvTitleComments;

  /**
   * Only a subclass calls this. It stores each argument in the field of the same name, so the
   * subclass is responsible for supplying views of matching type in this exact parameter order.
   */
  protected ActivityShowCommentsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etComment, ImageView imgBack, ImageView imgCommentEmojiSent, ImageView imgCommentSent, LinearLayout llLikeEmojiPreview, RelativeLayout rlParent, RecyclerView rvComments, TextView tvTitleComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.imgBack = imgBack;
    this.imgCommentEmojiSent = imgCommentEmojiSent;
    this.imgCommentSent = imgCommentSent;
    this.llLikeEmojiPreview = llLikeEmojiPreview;
    this.rlParent = rlParent;
    this.rvComments = rvComments;
    this.tvTitleComments = tvTitleComments;
  }

  @NonNull
  public static ActivityShowCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the three-argument call matches the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root supplies layout params. attachToRoot controls whether the view is also added
    // to root.
    return DataBindingUtil.<ActivityShowCommentsBinding>inflate(inflater, R.layout.activity_show_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it somewhere.
    return DataBindingUtil.<ActivityShowCommentsBinding>inflate(inflater, R.layout.activity_show_comments, null, false, component);
  }

  public static ActivityShowCommentsBinding bind(@NonNull View view) {
    // Shortcut that passes the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShowCommentsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast requires that the view came from activity_show_comments.
    return (ActivityShowCommentsBinding)bind(component, view, R.layout.activity_show_comments);
  }
}
