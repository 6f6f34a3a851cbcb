/*
 * Exposes the followers screen's search box, parent layout, search bar and list as final fields,
 * and offers factories that create or attach the binding for the fragment_followers layout. Every
 * inflate overload without a component delegates with DataBindingUtil.getDefaultComponent(). Both
 * bind overloads end at ViewDataBinding.bind with the same layout id. As a result, every path
 * resolves the concrete subclass through DataBindingUtil.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.blessapp.R;

public abstract class FragmentFollowersBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearchText;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvFollowers;

  /**
   * Only subclasses construct this. The views arrive already located, and _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  protected FragmentFollowersBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtSearchText, LinearLayout llParent, RelativeLayout rlSearch, RecyclerView rvFollowers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearchText = edtSearchText;
    this.llParent = llParent;
    this.rlSearch = rlSearch;
    this.rvFollowers = rvFollowers;
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the new hierarchy is added to root. When it is false, root, which
    // may be null, only supplies layout parameters.
    return DataBindingUtil.<FragmentFollowersBinding>inflate(inflater, R.layout.fragment_followers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<FragmentFollowersBinding>inflate(inflater, R.layout.fragment_followers, null, false, component);
  }

  public static FragmentFollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFollowersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_followers layout, and the cast assumes
    // bind returns this layout's binding.
    return (FragmentFollowersBinding)bind(component, view, R.layout.fragment_followers);
  }
}
