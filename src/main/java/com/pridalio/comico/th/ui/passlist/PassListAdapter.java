/*
 * The adapter shares the pass list with its caller and keeps the checked ids in an ArrayList.
 * onCheck runs from each row's box: it updates that set, then the delete button, the select-all
 * box and the count text. setSelectAll and setIsCheckedConfrim replace the set wholesale and
 * rebind every row. deletePass removes rows by the checked ids. Each of the three outside views
 * may be null and is checked before use.
 */
package com.pridalio.comico.th.ui.passlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.object.PassItemVO;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

/**
 * Rows of the pass list. In edit mode each row has a check box; the ids of the checked passes are kept
 * for deletion, and the fragment's count text, select-all box and delete button follow them.
 */
public class PassListAdapter extends RecyclerView.Adapter<PassListAdapter.ViewHolder> {

    private final Activity mActivity;
    /**
     * The same list object the caller passed in, so deletePass also shrinks the caller's list.
     */
    private final ArrayList<PassItemVO> mListPass;
    private final TextView mTotalCheckTv;
    private final CheckBox mCheckAllCB;
    private final TextView mDeleteBtn;
    /**
     * onCheck adds an id only when it is absent, and removes it on uncheck.
     */
    private ArrayList<Integer> mIsCheckedConfrim = new ArrayList<>();
    private boolean mEditEnable;
    private boolean mNotificationOff;

    public PassListAdapter(Activity activity, ArrayList<PassItemVO> listPass, TextView totalCheckTv, CheckBox checkAllCB, TextView deleteBtn) {
        mActivity = activity;
        mListPass = listPass;
        mTotalCheckTv = totalCheckTv;
        mCheckAllCB = checkAllCB;
        mDeleteBtn = deleteBtn;
    }

    public void setEditEnable(boolean editEnable) {
        mEditEnable = editEnable;
        notifyDataSetChanged();
    }

    public void showEnableDeleteBtn(boolean enable) {
        if (mDeleteBtn != null) {
            mDeleteBtn.setEnabled(enable);
        }
    }

    /** With the app's notifications off, no row shows its push mark. */
    public void setNotificationOff(boolean notificationOff) {
        mNotificationOff = notificationOff;
        notifyDataSetChanged();
    }

    public boolean isNotificationOff() {
        return mNotificationOff;
    }

    /**
     * Drops the checked passes (already deleted on the server) from the list and from the local
     * store, and answers how many passes are left.
     */
    public int deletePass(boolean isComic) {
        // Walking from the end keeps the indices not yet visited valid after a remove. With ids
        // [5,7,9] and 7 checked, i=1 removes 7 and i=0 still finds 5.
        for (int i = mListPass.size() - 1; i >= 0; i--) {
            int passId = mListPass.get(i).getId();
            if (mIsCheckedConfrim.contains(passId)) {
                mListPass.remove(i);
                Utils.deletePassItemToRealm(mActivity, passId);
            }
        }
        notifyDataSetChanged();
        // The count after removal: 3 rows with 1 checked gives 2.
        return mListPass.size();
    }

    public ArrayList<Integer> getIsCheckedConfrim() {
        return mIsCheckedConfrim;
    }

    /**
     * Takes the given list object itself as the checked set, so later checks also change the
     * caller's list.
     */
    public void setIsCheckedConfrim(ArrayList<Integer> isCheckedConfrim) {
        mIsCheckedConfrim = isCheckedConfrim;
        showEnableDeleteBtn(!mIsCheckedConfrim.isEmpty());
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        // Clearing first means select-all never keeps stale ids from rows no longer in the list.
        mIsCheckedConfrim.clear();
        if (selectAll) {
            for (PassItemVO pass : mListPass) {
                mIsCheckedConfrim.add(pass.getId());
            }
        }
        // Select-all on an empty pass list still leaves delete disabled.
        showEnableDeleteBtn(selectAll && !mIsCheckedConfrim.isEmpty());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pass_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PassItemVO pass = mListPass.get(position);
        holder.title.setText(pass.getName());
        holder.author.setText(pass.getAuthor());
        holder.push.setVisibility(pass.isPush() && !mNotificationOff ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(mEditEnable ? View.VISIBLE : View.GONE);
        // The listener is detached before setChecked. Otherwise, restoring a recycled row's state
        // would call onCheck with the id of the pass the row showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(mIsCheckedConfrim.contains(pass.getId()));
        holder.check.setOnCheckedChangeListener((button, checked) -> onCheck(pass.getId(), checked));
        // Outside edit mode a row tap does nothing. In edit mode, toggle fires the box's listener
        // and so onCheck.
        holder.itemView.setOnClickListener(v -> {
            if (mEditEnable) {
                holder.check.toggle();
            }
        });
    }

    private void onCheck(int passId, boolean checked) {
        if (checked) {
            if (!mIsCheckedConfrim.contains(passId)) {
                mIsCheckedConfrim.add(passId);
            }
        } else {
            // Integer.valueOf selects remove(Object), which drops the id value. remove(int) would
            // drop the element at that index instead.
            mIsCheckedConfrim.remove(Integer.valueOf(passId));
        }
        showEnableDeleteBtn(!mIsCheckedConfrim.isEmpty());
        if (mCheckAllCB != null) {
            // Ticked only when every row is checked: 4 of 4 ticks it, 3 of 4 unticks it.
            mCheckAllCB.setChecked(mIsCheckedConfrim.size() == mListPass.size());
        }
        if (mTotalCheckTv != null) {
            // Shows the checked count against the total, e.g. 2 and 5, formatted by
            // number_per_total_favorite.
            mTotalCheckTv.setText(mActivity.getString(R.string.number_per_total_favorite, mIsCheckedConfrim.size(), mListPass.size()));
        }
    }

    @Override
    public int getItemCount() {
        return mListPass.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView title;
        final TextView author;
        final ImageView push;

        ViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.pass_item_check);
            title = itemView.findViewById(R.id.pass_item_title);
            author = itemView.findViewById(R.id.pass_item_author);
            push = itemView.findViewById(R.id.pass_item_push);
        }
    }
}
