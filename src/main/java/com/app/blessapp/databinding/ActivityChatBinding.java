/*
 * Gives typed, non-null access to the views of the activity_chat layout: a header with back
 * button, user image, name and online text, a RecyclerView of messages, a blocked notice, and an
 * input row holding the attach button, message box and send button. The static inflate overloads
 * build the tree through DataBindingUtil. The bind overloads wrap one that already exists.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward,
 * so each path names R.layout.activity_chat once.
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
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.blessapp.R;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivSend;

  /**
   * The only field of a third-party type, CircleImageView. Its subclass constructor casts it from
   * slot 2.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  /**
   * Subclasses pass the views they have found in field-name order. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected ActivityChatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etMessage, ImageView imgBack, ImageView ivAttach, ImageView ivSend, CircleImageView ivUser, LinearLayout llInput, LinearLayout llParent, RecyclerView rvChat, TextView tvBlocked, TextView tvName, TextView tvOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMessage = etMessage;
    this.imgBack = imgBack;
    this.ivAttach = ivAttach;
    this.ivSend = ivSend;
    this.ivUser = ivUser;
    this.llInput = llInput;
    this.llParent = llParent;
    this.rvChat = rvChat;
    this.tvBlocked = tvBlocked;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, root gives layout parameters, and attachToRoot decides whether
   * the tree is also added to root.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment. The caller must add getRoot() to the screen.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_chat tree, because the fixed layout id selects the
   * binding class that the cast expects.
   */
  public static ActivityChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
