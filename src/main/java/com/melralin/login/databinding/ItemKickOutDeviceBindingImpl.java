/*
 * Fills one device row. When a KickOutDeviceItem is set or everything is invalidated,
 * executeBindings reads the item's name and type name and passes them to
 * KickOutDeviceFragment.Binding.setDeviceName and setDeviceTypeName for the two text views. No
 * fields are observed, so only setKickOutDevice and invalidateAll start a pass. The kick-out
 * button is located by id and has no bound value.
 */
package com.melralin.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralin.login.BR;
import com.melralin.login.R;

/**
 * Dirty bits: 0x1 the device row was replaced, 0x2 full invalidate.
 */
@SuppressWarnings("unchecked")
public class ItemKickOutDeviceBindingImpl extends ItemKickOutDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button has no binding tag, so it is found by id and placed in slot 3 of the 4-slot
        // array: 0 is the root LinearLayout, 1 the bold text, 2 the plain text.
        sViewsWithIds.put(R.id.kick_out_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextViewBold mboundView1;
    @NonNull
    private final com.melralin.common.ui.common.view.SilapakonTextView mboundView2;

    public ItemKickOutDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemKickOutDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so changes inside the item never reach this
        // binding on their own.
        super(bindingComponent, root, 0
            , (com.melralin.common.ui.common.view.SilapakonButtonBold) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melralin.common.ui.common.view.SilapakonTextViewBold) bindings[1];
        // Clears the mapping tags on the root and both text views.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melralin.common.ui.common.view.SilapakonTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and 0x1 is set by setKickOutDevice.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only kickOutDevice belongs to this layout; any other id returns false.
        if (BR.kickOutDevice == variableId) {
            setKickOutDevice((com.melralin.login.models.KickOutDeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKickOutDevice(@Nullable com.melralin.login.models.KickOutDeviceItem KickOutDevice) {
        this.mKickOutDevice = KickOutDevice;
        synchronized(this) {
            // Marks the item as replaced. Setting the same item again still causes a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.kickOutDevice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a new item set during this pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String kickOutDeviceName = null;
        java.lang.String kickOutDeviceTypeName = null;
        com.melralin.login.models.KickOutDeviceItem kickOutDevice = mKickOutDevice;

        // 0x3 is 0x1 | 0x2. Either the item was replaced or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, and that null is still passed to the two
                // setters below.
                if (kickOutDevice != null) {
                    // read kickOutDevice.name
                    kickOutDeviceName = kickOutDevice.getName();
                    // read kickOutDevice.typeName
                    kickOutDeviceTypeName = kickOutDevice.getTypeName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With no row the texts keep what they show, because both adapters ignore null.
            com.melralin.login.views.kickout.KickOutDeviceFragment.Binding.setDeviceName(this.mboundView1, kickOutDeviceName);
            com.melralin.login.views.kickout.KickOutDeviceFragment.Binding.setDeviceTypeName(this.mboundView2, kickOutDeviceTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
