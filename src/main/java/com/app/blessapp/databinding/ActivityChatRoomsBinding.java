/*
 * Binds the activity_chat_rooms layout without exposing any view fields, so callers reach the
 * views only through getRoot(). The static inflate overloads build the tree from the layout
 * through DataBindingUtil. The bind overloads wrap a tree that already exists. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the fuller
 * overload.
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

public abstract class ActivityChatRoomsBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because this binding declares no view fields.
   */
  protected ActivityChatRoomsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChatRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the tree is also added to
   * root.
   */
  @NonNull
  public static ActivityChatRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChatRoomsBinding>inflate(inflater, R.layout.activity_chat_rooms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false attach flag leave placing getRoot() to the caller.
   */
  @NonNull
  public static ActivityChatRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChatRoomsBinding>inflate(inflater, R.layout.activity_chat_rooms, null, false, component);
  }

  public static ActivityChatRoomsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_chat_rooms tree, because the layout id passed here is
   * fixed.
   */
  public static ActivityChatRoomsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityChatRoomsBinding)bind(component, view, R.layout.activity_chat_rooms);
  }
}
