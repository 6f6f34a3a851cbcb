/*
 * Offers typed references to the views of activity_select_interest: a save Button, a back
 * ImageView, the parent LinearLayout and a RecyclerView. The static inflate overloads build them
 * from the layout through DataBindingUtil, and the bind overloads wrap a tree that already exists.
 * The forms without a DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). A
 * subclass finds the views and hands them to the protected constructor, which only stores them.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.blessapp.R;

public abstract class ActivitySelectInterestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvSelectInterest;

  /**
   * Arguments follow field-name order, btnSave first and rvSelectInterest last; each lands in a
   * final field that never changes afterwards.
   */
  protected ActivitySelectInterestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ImageView imgBack, LinearLayout llParent, RecyclerView rvSelectInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.rvSelectInterest = rvSelectInterest;
  }

  @NonNull
  public static ActivitySelectInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument form ends here too, with the layout fixed to
   * R.layout.activity_select_interest.
   */
  @NonNull
  public static ActivitySelectInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySelectInterestBinding>inflate(inflater, R.layout.activity_select_interest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false mean the root view comes back unattached.
    return DataBindingUtil.<ActivitySelectInterestBinding>inflate(inflater, R.layout.activity_select_interest, null, false, component);
  }

  public static ActivitySelectInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectInterestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts what bind finds for R.layout.activity_select_interest on view to this type.
    return (ActivitySelectInterestBinding)bind(component, view, R.layout.activity_select_interest);
  }
}
