/*
 * Exposes the single PlayerView of the activity_attachement_preview layout as a non-null field.
 * The static inflate overloads create the view tree from that layout through DataBindingUtil. The
 * bind overloads wrap a tree that already exists. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the fuller overload.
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
import com.google.android.exoplayer2.ui.PlayerView;

import com.app.blessapp.R;

public abstract class ActivityAttachementPreviewBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView videoView;

  /**
   * Only subclasses call this, once they have found the player view. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ActivityAttachementPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityAttachementPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the new tree is also added
   * to root.
   */
  @NonNull
  public static ActivityAttachementPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAttachementPreviewBinding>inflate(inflater, R.layout.activity_attachement_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttachementPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() into the UI.
   */
  @NonNull
  public static ActivityAttachementPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAttachementPreviewBinding>inflate(inflater, R.layout.activity_attachement_preview, null, false, component);
  }

  public static ActivityAttachementPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_attachement_preview tree, because the layout id
   * passed here is fixed.
   */
  public static ActivityAttachementPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityAttachementPreviewBinding)bind(component, view, R.layout.activity_attachement_preview);
  }
}
