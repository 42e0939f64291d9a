/*
 * Wires the holder's keyword text view from its item layout into the holder's field, and clears
 * that reference again on unbind.
 */
package com.pridalio.comico.th.ui.keyword;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class KeyWordAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private KeyWordAdapter.RecyclerViewHolder target;

    @UiThread
    public KeyWordAdapter$RecyclerViewHolder_ViewBinding(KeyWordAdapter.RecyclerViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the layout lacks txtKeyWord, and names the field in its message.
        target.mTxtKeyWord = Utils.findRequiredViewAsType(source, R.id.txtKeyWord, "field 'mTxtKeyWord'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KeyWordAdapter.RecyclerViewHolder target = this.target;
        // A second unbind call throws, since the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtKeyWord = null;
    }
}
