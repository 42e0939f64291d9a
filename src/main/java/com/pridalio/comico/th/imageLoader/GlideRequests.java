/*
 * Glide request manager whose overrides return GlideRequests and GlideRequest, so chained calls
 * keep the app's typed request builder. Every typed request is created in as, which builds a
 * GlideRequest bound to this manager. The other overrides call the base versions and cast the
 * result; the casts hold because the base builders go through as. Default options are passed on
 * only as GlideOptions: setRequestOptions wraps any plain RequestOptions before handing it to the
 * base class.
 */
package com.pridalio.comico.th.imageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

@SuppressWarnings("ALL")
public class GlideRequests extends RequestManager {

	public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
		super(glide, lifecycle, requestManagerTreeNode, context);
	}

	@NonNull
	@Override
	public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		// Every typed request starts here, sharing this manager's glide instance and context; the
		// base as* and load methods build on it.
		return new GlideRequest<>(this.glide, this, resourceClass, this.context);
	}

	@NonNull
	@Override
	public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
		// The base method returns this same manager, so the cast only narrows the type for
		// chaining; setDefaultRequestOptions and addDefaultRequestListener follow the same
		// pattern.
		return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
	}

	@NonNull
	@Override
	public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
		return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
	}

	@NonNull
	@Override
	public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
		return (GlideRequests) super.addDefaultRequestListener(requestListener);
	}

	@NonNull
	@Override
	public GlideRequest<Bitmap> asBitmap() {
		// The base builds this through as(Bitmap.class), so the object is already a GlideRequest
		// and the cast restores its type; asGif, asDrawable and asFile work alike.
		return (GlideRequest<Bitmap>) super.asBitmap();
	}

	@NonNull
	@Override
	public GlideRequest<GifDrawable> asGif() {
		return (GlideRequest<GifDrawable>) super.asGif();
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}

	/**
	 * Each load overload starts a Drawable request; call asBitmap, asGif or asFile first when
	 * another result type is needed.
	 */
	@NonNull
	@Override
	public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<Drawable>) super.load(bitmap);
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
		return (GlideRequest<Drawable>) super.load(drawable);
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(@Nullable String string) {
		return (GlideRequest<Drawable>) super.load(string);
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(@Nullable Uri uri) {
		return (GlideRequest<Drawable>) super.load(uri);
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(@Nullable File file) {
		return (GlideRequest<Drawable>) super.load(file);
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer integer) {
		return (GlideRequest<Drawable>) super.load(integer);
	}

	@NonNull
	@Override
	@Deprecated
	public GlideRequest<Drawable> load(@Nullable URL url) {
		return (GlideRequest<Drawable>) super.load(url);
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(@Nullable byte[] bytes) {
		return (GlideRequest<Drawable>) super.load(bytes);
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(@Nullable Object object) {
		return (GlideRequest<Drawable>) super.load(object);
	}

	@NonNull
	@Override
	public GlideRequest<File> downloadOnly() {
		// Yields the source data as a File rather than a decoded image; download does the same for
		// a given model.
		return (GlideRequest<File>) super.downloadOnly();
	}

	@NonNull
	@Override
	public GlideRequest<File> download(@Nullable Object object) {
		return (GlideRequest<File>) super.download(object);
	}

	@NonNull
	@Override
	public GlideRequest<File> asFile() {
		return (GlideRequest<File>) super.asFile();
	}

	@Override
	protected void setRequestOptions(@NonNull RequestOptions toSet) {
		// A GlideOptions is passed on as is; a plain RequestOptions is first copied onto a fresh
		// GlideOptions, so the stored defaults keep the subclass type.
		if (toSet instanceof GlideOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new GlideOptions().apply(toSet));
		}
	}
}
