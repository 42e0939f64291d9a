/*
 * Wraps the event_top_image layout: a FrameLayout root containing one required ImageView. inflate
 * builds the tree detached, optionally adds it to the parent, and bind finds the image by id. If
 * the image is absent, bind fails with a NullPointerException naming that id.
 */
package com.melralin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralin.home.R;

public final class EventTopImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView eventTopImage;

  private EventTopImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView eventTopImage) {
    this.rootView = rootView;
    this.eventTopImage = eventTopImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.event_top_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTopImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the missing-view case a single exit; with only one lookup, breaking
    // out always means eventTopImage was not found.
    missingId: {
      id = R.id.eventTopImage;
      ImageView eventTopImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventTopImage == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be a FrameLayout.
      return new EventTopImageBinding((FrameLayout) rootView, eventTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
