/*
 * Holds typed, final references to the five views of the conversation-list row and offers static
 * ways to inflate that layout or bind a view already built from it. Every path ends in a
 * DataBindingUtil call with R.layout.item_conversation_list and returns an instance of a concrete
 * subclass. Overloads without a component fill in the library's default component. The protected
 * constructor lets a subclass pass in views it has already found in the inflated tree.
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

public abstract class ItemConversationListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored in final fields, so
   * they stay fixed for the life of the binding.
   */
  protected ItemConversationListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivImage, TextView tvCount, TextView tvMessage, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component taken at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, the row comes back unattached, but a non-null root still
    // supplies layout parameters for the row's root element.
    return DataBindingUtil.<ItemConversationListBinding>inflate(inflater, R.layout.item_conversation_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout attributes of the root element are not turned into layout
    // parameters.
    return DataBindingUtil.<ItemConversationListBinding>inflate(inflater, R.layout.item_conversation_list, null, false, component);
  }

  public static ItemConversationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemConversationListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from item_conversation_list, which is the layout id
    // passed along here.
    return (ItemConversationListBinding)bind(component, view, R.layout.item_conversation_list);
  }
}
