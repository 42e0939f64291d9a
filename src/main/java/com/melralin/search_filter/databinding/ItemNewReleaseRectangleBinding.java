/*
 * Abstract binding for the new release rectangle item layout, exposing its views as public final
 * fields and holding one bindable NewReleaseRectangleTitle variable. The protected constructor
 * receives every view already resolved by a subclass and stores each one unchanged. Static inflate
 * and bind overloads link the class to R.layout.item_new_release_rectangle, and setRectangleTitle
 * is left for the concrete subclass to push the model into these views.
 */
package com.melralin.search_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralin.search_filter.R;
import com.melralin.search_filter.models.NewReleaseRectangleTitle;

/**
 * Callers reach child views through these fields without findViewById; every field is assigned
 * once in the constructor and never replaced.
 */
public abstract class ItemNewReleaseRectangleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView breakImageIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView completeImageIcon;
    /**
     * Free flag and rank trend views are exposed here like the bound views, so callers can set
     * them directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView freeFlag;
    /**
     * Container that holds the status icons, exposed so callers can address the group as a whole.
     */
    @NonNull
    public final android.widget.LinearLayout layoutStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView newImageIcon;
    @NonNull
    public final android.widget.RelativeLayout relaTitleThumbnail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shortImageIcon;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold textviewRankTrend;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView thumbnailGoodcount;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView titleAuthor;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextView titleDescription;
    @NonNull
    public final com.melralin.common.ui.common.view.SilapakonTextViewBold titleName;
    /**
     * LabelImageView that shows the title thumbnail.
     */
    @NonNull
    public final com.melralin.common.ui.common.view.LabelImageView titleThumbnail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView upImageIcon;
    @Bindable
    protected NewReleaseRectangleTitle mRectangleTitle;

    /**
     * Parameters arrive in a fixed order from the subclass's bindings array; swapping two of the
     * same type would silently point a field at the wrong view.
     */
    protected ItemNewReleaseRectangleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView breakImageIcon , androidx.appcompat.widget.AppCompatImageView completeImageIcon , androidx.appcompat.widget.AppCompatImageView freeFlag , android.widget.LinearLayout layoutStatus , androidx.appcompat.widget.AppCompatImageView newImageIcon , android.widget.RelativeLayout relaTitleThumbnail , androidx.appcompat.widget.AppCompatImageView shortImageIcon , com.melralin.common.ui.common.view.SilapakonTextViewBold textviewRankTrend , com.melralin.common.ui.common.view.SilapakonTextView thumbnailGoodcount , com.melralin.common.ui.common.view.SilapakonTextView titleAuthor , com.melralin.common.ui.common.view.SilapakonTextView titleDescription , com.melralin.common.ui.common.view.SilapakonTextViewBold titleName , com.melralin.common.ui.common.view.LabelImageView titleThumbnail , androidx.appcompat.widget.AppCompatImageView upImageIcon ) {
        // The base binding receives the component, root and observable field count before the view
        // fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.breakImageIcon = breakImageIcon;
        this.completeImageIcon = completeImageIcon;
        this.freeFlag = freeFlag;
        this.layoutStatus = layoutStatus;
        this.newImageIcon = newImageIcon;
        this.relaTitleThumbnail = relaTitleThumbnail;
        this.shortImageIcon = shortImageIcon;
        this.textviewRankTrend = textviewRankTrend;
        this.thumbnailGoodcount = thumbnailGoodcount;
        this.titleAuthor = titleAuthor;
        this.titleDescription = titleDescription;
        this.titleName = titleName;
        this.titleThumbnail = titleThumbnail;
        this.upImageIcon = upImageIcon;
    }

    /**
     * Implemented by the concrete binding, which stores the model and schedules a rebind; null is
     * allowed by the annotation.
     */
    public abstract void setRectangleTitle(@Nullable NewReleaseRectangleTitle rectangleTitle);
    @Nullable
    public NewReleaseRectangleTitle getRectangleTitle() {
        return mRectangleTitle;
    }

    /**
     * Uses DataBindingUtil's default component; when attachToRoot is true the inflated view is
     * added to root.
     */
    @NonNull
    public static ItemNewReleaseRectangleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewReleaseRectangleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_new_release_rectangle through data binding; the cast depends on that
        // layout mapping to this class.
        return ((ItemNewReleaseRectangleBinding)inflateInternal(inflater, R.layout.item_new_release_rectangle, root, attachToRoot, component));
    }
    /**
     * Inflates with no parent, so nothing is attached and no parent layout params apply.
     */
    @NonNull
    public static ItemNewReleaseRectangleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewReleaseRectangleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemNewReleaseRectangleBinding)inflateInternal(inflater, R.layout.item_new_release_rectangle, null, false, component));
    }
    /**
     * Binds a view that was already inflated, using the default component.
     */
    public static ItemNewReleaseRectangleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewReleaseRectangleBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so data binding can check that the view came from
        // item_new_release_rectangle before the cast.
        return (ItemNewReleaseRectangleBinding)bind(component, view, R.layout.item_new_release_rectangle);
    }
}
