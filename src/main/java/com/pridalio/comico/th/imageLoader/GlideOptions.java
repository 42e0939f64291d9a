/*
 * A RequestOptions subclass whose overrides only narrow the return type to GlideOptions, so
 * chained option calls keep this type. Each override delegates to RequestOptions and casts the
 * result.
 */
package com.pridalio.comico.th.imageLoader;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type (Glide's generated form): the default options that GlideRequests
 * keeps.
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {

  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }

  @Override
  @CheckResult
  public GlideOptions clone() {
    // The cast holds because clone keeps the runtime class of this object.
    return (GlideOptions) super.clone();
  }

  @Override
  @NonNull
  public GlideOptions lock() {
    // After lock, Glide throws on any further change unless autoClone is used.
    return (GlideOptions) super.lock();
  }

  @Override
  @NonNull
  public GlideOptions autoClone() {
    // Locks the options, and any later change then works on a copy instead of this object.
    return (GlideOptions) super.autoClone();
  }
}
