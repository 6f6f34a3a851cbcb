/*
 * Gives typed, non-null access to the views of the activity_compose_post layout: headline and post
 * EditTexts, an interest Spinner, a next label, a post-scope label, a back image and the parent
 * LinearLayout. The static inflate overloads build the tree from the layout through
 * DataBindingUtil. The bind overloads wrap a tree that already exists. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward, so each path names
 * R.layout.activity_compose_post once.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ActivityComposePostBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHeadline;

  @NonNull
  public final EditText etPost;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final Spinner spinnerInterest;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPostScopeType;

  /**
   * Subclasses pass the views they have found in field-name order, from etHeadline to
   * tvPostScopeType. _localFieldCount goes on unchanged to ViewDataBinding.
   */
  protected ActivityComposePostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etHeadline, EditText etPost, ImageView imgBack, LinearLayout llParent, Spinner spinnerInterest, TextView tvNext, TextView tvPostScopeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHeadline = etHeadline;
    this.etPost = etPost;
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.spinnerInterest = spinnerInterest;
    this.tvNext = tvNext;
    this.tvPostScopeType = tvPostScopeType;
  }

  @NonNull
  public static ActivityComposePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, root gives layout parameters, and attachToRoot decides whether
   * the new tree is also added to root.
   */
  @NonNull
  public static ActivityComposePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityComposePostBinding>inflate(inflater, R.layout.activity_compose_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComposePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container or
   * pass it to setContentView.
   */
  @NonNull
  public static ActivityComposePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityComposePostBinding>inflate(inflater, R.layout.activity_compose_post, null, false, component);
  }

  public static ActivityComposePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_compose_post tree, because this fixed layout id
   * selects the binding class that the cast expects.
   */
  public static ActivityComposePostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityComposePostBinding)bind(component, view, R.layout.activity_compose_post);
  }
}
