/*
 * Abstract data-binding type for the bottom_sheet_quality_image layout, holding its three text
 * views as final fields. The overloads that take no component pass DataBindingUtil's default
 * component on to the deprecated overloads. Those resolve R.layout.bottom_sheet_quality_image
 * through ViewDataBinding, either inflating a new tree with inflateInternal or wrapping an
 * existing view with bind. The concrete subclass supplies the views through the protected
 * constructor.
 */
package com.melralin.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.common.ui.common.view.SilapakonTextView;
import com.melralin.setting.R;

/**
 * Views of bottom_sheet_quality_image, filled in by the concrete subclass: the two quality choices
 * and the cancel text.
 */
public abstract class BottomSheetQualityImageBinding extends ViewDataBinding {
    @NonNull
    public final SilapakonTextView txtQualityImageCancel;
    @NonNull
    public final SilapakonTextView txtQualityImageHigh;
    @NonNull
    public final SilapakonTextView txtQualityImageMedium;

    /**
     * The parameters are sorted by field name. A subclass must pass its views in this order,
     * because a swapped pair of SilapakonTextViews would still compile.
     */
    protected BottomSheetQualityImageBinding(Object _bindingComponent, View _root, int _localFieldCount, SilapakonTextView txtQualityImageCancel, SilapakonTextView txtQualityImageHigh, SilapakonTextView txtQualityImageMedium) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtQualityImageCancel = txtQualityImageCancel;
        this.txtQualityImageHigh = txtQualityImageHigh;
        this.txtQualityImageMedium = txtQualityImageMedium;
    }

    @NonNull
    public static BottomSheetQualityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetQualityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetQualityImageBinding>inflateInternal(inflater, R.layout.bottom_sheet_quality_image, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetQualityImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetQualityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetQualityImageBinding>inflateInternal(inflater, R.layout.bottom_sheet_quality_image, null, false, component);
    }

    /**
     * Wraps a view already inflated from bottom_sheet_quality_image instead of inflating a new
     * tree.
     */
    public static BottomSheetQualityImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetQualityImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind returns a plain ViewDataBinding, so the result is
        // narrowed here to this layout's type.
        return (BottomSheetQualityImageBinding) bind(component, view, R.layout.bottom_sheet_quality_image);
    }
}
