/*
 * Gives typed access to the fragment_conversation layout. It holds nine views as public final
 * fields: a RecyclerView for the conversation list, a TextView for the empty state, a search
 * EditText, two RelativeLayout toolbars and four ImageViews. A subclass supplies all nine at
 * construction and none is reassigned. Callers inflate the layout through four inflate overloads
 * or wrap an inflated root with bind. The overloads without a component use DataBindingUtil's
 * default component, and all of them reach DataBindingUtil with R.layout.fragment_conversation.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView crossId;

  @NonNull
  public final TextView cvEmpty;

  @NonNull
  public final EditText edtSearchText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearchNew;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RelativeLayout rlChatToolbar;

  @NonNull
  public final RelativeLayout rlSearchToolbar;

  @NonNull
  public final RecyclerView rvConversation;

  /**
   * The argument order matches the field order, and each view must already have the listed type.
   * For example, rvConversation must be a RecyclerView, and cvEmpty is a TextView.
   */
  protected FragmentConversationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView crossId, TextView cvEmpty, EditText edtSearchText, ImageView imgBack, ImageView imgSearchNew, ImageView ivOption, RelativeLayout rlChatToolbar, RelativeLayout rlSearchToolbar, RecyclerView rvConversation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossId = crossId;
    this.cvEmpty = cvEmpty;
    this.edtSearchText = edtSearchText;
    this.imgBack = imgBack;
    this.imgSearchNew = imgSearchNew;
    this.ivOption = ivOption;
    this.rlChatToolbar = rlChatToolbar;
    this.rlSearchToolbar = rlSearchToolbar;
    this.rvConversation = rvConversation;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Identical to the next overload except that it supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view joins root. With false, root only supplies layout
    // parameters, which is the usual form for a fragment's content view.
    return DataBindingUtil.<FragmentConversationBinding>inflate(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This inflates without a parent and without attaching, so the caller must add the returned
    // root itself.
    return DataBindingUtil.<FragmentConversationBinding>inflate(inflater, R.layout.fragment_conversation, null, false, component);
  }

  public static FragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast fails unless the view is the root of a fragment_conversation layout.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
