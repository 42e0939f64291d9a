/*
 * Binds a home actions row: a root LinearLayout holding two rows that are shown only when the
 * bound model supplies the matching action. A caller sets the model through setViewBinderModel or
 * setVariable, which marks a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the dirty bits under the instance lock. It then walks from the model to its action model
 * to each action, and sets linearAttendance and linearGacha to VISIBLE or GONE. The gift box image
 * and row are only looked up by id, and binding never touches them.
 */
package com.melralin.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.home.BR;
import com.melralin.home.R;

public class HomeItemActionsBindingImpl extends HomeItemActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to a fixed slot in the
        // bindings array: the gift box image to slot 3 and its row to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHomeGiftBox, 3);
        sViewsWithIds.put(R.id.linearGiftBox, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeItemActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 and 2 are the two tagged rows, and 3 and 4
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags that mapping used to locate these views; the id-only views at slots 3
        // and 4 keep theirs.
        this.linearAttendance.setTag(null);
        this.linearGacha.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass runs even before any model
        // is set; with no model, both rows end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x2 alone is enough, because
                // executeBindings tests 0x3 and takes the same path for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set; executeBindings is the only method here that clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewBinderModel and returns false for any other id; a value of the wrong
        // type for that id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewBinderModel == variableId) {
            setViewBinderModel((com.melralin.home.viewbinder.actions.HomeActionsViewBinder.HomeActionBinderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewBinderModel(@Nullable com.melralin.home.viewbinder.actions.HomeActionsViewBinder.HomeActionBinderModel ViewBinderModel) {
        this.mViewBinderModel = ViewBinderModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. The lock pairs with the read-and-clear in
            // executeBindings, so a bit set during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewBinderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes arriving after this point set fresh bits and
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so one pass uses a single model even if the field is replaced
        // meanwhile.
        com.melralin.home.viewbinder.actions.HomeActionsViewBinder.HomeActionBinderModel viewBinderModel = mViewBinderModel;
        com.melralin.home.viewbinder.actions.HomeActionsViewBinder.HomeActionModel viewBinderModelActionModel = null;
        com.melralin.home.viewbinder.actions.HomeActionsViewBinder.Action.AttendanceAction viewBinderModelActionModelAttendanceAction = null;
        com.melralin.home.viewbinder.actions.HomeActionsViewBinder.Action.GachaAction viewBinderModelActionModelGachaAction = null;
        int viewBinderModelActionModelAttendanceActionJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewBinderModelActionModelGachaActionJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0x3 covers the model bit and the invalidate-all bit. After construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each step guards against null: a null model or null action model leaves both
                // actions null, which makes both rows GONE.
                if (viewBinderModel != null) {
                    // read viewBinderModel.actionModel
                    viewBinderModelActionModel = viewBinderModel.getActionModel();
                }

                if (viewBinderModelActionModel != null) {
                    // read viewBinderModel.actionModel.attendanceAction
                    viewBinderModelActionModelAttendanceAction = viewBinderModelActionModel.getAttendanceAction();
                    // read viewBinderModel.actionModel.gachaAction
                    viewBinderModelActionModelGachaAction = viewBinderModelActionModel.getGachaAction();
                }

                // read viewBinderModel.actionModel.attendanceAction != null ? View.VISIBLE : View.GONE
                viewBinderModelActionModelAttendanceActionJavaLangObjectNullViewVISIBLEViewGONE = (((viewBinderModelActionModelAttendanceAction) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewBinderModel.actionModel.gachaAction != null ? View.VISIBLE : View.GONE
                viewBinderModelActionModelGachaActionJavaLangObjectNullViewVISIBLEViewGONE = (((viewBinderModelActionModelGachaAction) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as above, so the visibilities are applied on exactly the passes that computed
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.linearAttendance.setVisibility(viewBinderModelActionModelAttendanceActionJavaLangObjectNullViewVISIBLEViewGONE);
            this.linearGacha.setVisibility(viewBinderModelActionModelGachaActionJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBinderModel
        flag 1 (0x2L): null
    flag mapping end*/
}
