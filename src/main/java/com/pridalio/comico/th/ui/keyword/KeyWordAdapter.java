/*
 * Shows a list of hashtag items in a RecyclerView, one padded text row each, and reports a tapped
 * row's item to the supplied callback. Each holder stores the item it was last bound to, so the
 * click listener set once at creation reports whichever item the holder currently shows. Passing a
 * new list to refreshList redraws every row.
 */
package com.pridalio.comico.th.ui.keyword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.TitleHashTagItem;

import java.util.ArrayList;

public class KeyWordAdapter extends RecyclerView.Adapter<KeyWordAdapter.RecyclerViewHolder> {
    private java.util.List<TitleHashTagItem> data = new ArrayList<>();
    private IKeyWordOnItemClick listener;

    public KeyWordAdapter(java.util.List<TitleHashTagItem> tempData, IKeyWordOnItemClick listener) {
        this.listener = listener;
        refreshList(tempData);
    }

    public void refreshList(java.util.List<TitleHashTagItem> temp) {
        // Keeps the caller's list reference instead of a copy, and a null list gives zero rows
        // through getItemCount.
        this.data = temp;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_keyword, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int i) {
        TitleHashTagItem temp = data.get(i);
        holder.setKeyWord(temp);
        // Pads the name with one space on each side, so "sports" becomes " sports ".
        holder.mTxtKeyWord.setText(String.format(" %s ", temp.getName()));
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    /**
     * Inner (non-static) so that its click handler can reach the adapter's listener.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TitleHashTagItem mKeyWord;
        @BindView(R.id.txtKeyWord)
        TextView mTxtKeyWord;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> listener.OnItemClick(mKeyWord));
        }

        public void setKeyWord(TitleHashTagItem keyWord) {
            mKeyWord = keyWord;
        }
    }
}
