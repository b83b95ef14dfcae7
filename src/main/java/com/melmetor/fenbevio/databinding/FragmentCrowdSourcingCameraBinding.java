/*
 * Declares the view fields for fragment_crowd_sourcing_camera: a capture button, three image
 * buttons, a RecyclerView, a description TextView and an AutoFitTextureView preview. A concrete
 * subclass locates those views and hands them to the protected constructor, which stores them in
 * final fields so callers reach each view without lookups. The static inflate and bind overloads
 * resolve the layout id and component and pass through to ViewDataBinding.inflateInternal or bind.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.crowdsourcingcamera.AutoFitTextureView;

public abstract class FragmentCrowdSourcingCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCapture;

  @NonNull
  public final ImageButton btnDiscardsImage;

  @NonNull
  public final ImageButton btnFlashControl;

  @NonNull
  public final ImageButton btnUploadImages;

  @NonNull
  public final RecyclerView rvCrowdSourcing;

  @NonNull
  public final TextView tvTakePictureDescription;

  /**
   * The field is typed as AutoFitTextureView rather than a plain TextureView, so callers get its
   * own methods without casting.
   */
  @NonNull
  public final AutoFitTextureView viewFinder;

  /**
   * Parameters follow alphabetical field order, which need not match the order of the views in the
   * layout.
   */
  protected FragmentCrowdSourcingCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCapture, ImageButton btnDiscardsImage,
      ImageButton btnFlashControl, ImageButton btnUploadImages, RecyclerView rvCrowdSourcing,
      TextView tvTakePictureDescription, AutoFitTextureView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapture = btnCapture;
    this.btnDiscardsImage = btnDiscardsImage;
    this.btnFlashControl = btnFlashControl;
    this.btnUploadImages = btnUploadImages;
    this.rvCrowdSourcing = rvCrowdSourcing;
    this.tvTakePictureDescription = tvTakePictureDescription;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static FragmentCrowdSourcingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrowdSourcingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when root is null it stays
    // detached.
    return ViewDataBinding.<FragmentCrowdSourcingCameraBinding>inflateInternal(inflater, R.layout.fragment_crowd_sourcing_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrowdSourcingCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrowdSourcingCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and the caller
    // attaches the root.
    return ViewDataBinding.<FragmentCrowdSourcingCameraBinding>inflateInternal(inflater, R.layout.fragment_crowd_sourcing_camera, null, false, component);
  }

  public static FragmentCrowdSourcingCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrowdSourcingCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated fragment_crowd_sourcing_camera view instead of inflating one; the
    // cast assumes the view came from that layout.
    return (FragmentCrowdSourcingCameraBinding)bind(component, view, R.layout.fragment_crowd_sourcing_camera);
  }
}
