/*
 * Shows ForYouTitleVO items in a RecyclerView using the for-you list row layout. Each holder gets
 * the click listener passed to the constructor and is bound to the item at its position.
 * setTitleList replaces the contents in place but does not notify the adapter.
 */
package com.pridalio.comico.th.adapter.foryou;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.foryou.HomeForYouListViewHolder;
import com.pridalio.comico.th.object.foryou.ForYouTitleVO;

import java.util.ArrayList;
import java.util.List;

public class HomeForYouListAdapter extends RecyclerView.Adapter<HomeForYouListViewHolder> {

    /**
     * Used for inflation instead of the parent's context, so rows take the theme of the context
     * given at construction.
     */
    private Context context;
    private List<ForYouTitleVO> titleList = new ArrayList<>();
    private HomeForYouListViewHolder.OnHomeForYouTitleClickListener listener;

    public HomeForYouListAdapter(Context context, List<ForYouTitleVO> responses
            , HomeForYouListViewHolder.OnHomeForYouTitleClickListener listener) {
        this.context = context;
        if(responses != null) {
            // Copy of the response list; a null response leaves the empty list, so the adapter
            // shows zero rows.
            this.titleList = new ArrayList<>(responses);
        }
        this.listener = listener;
    }

    @Override
    public HomeForYouListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("ForYou","[HomeForYouListAdapter.onCreateViewHolder]");
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_for_you_list
                , parent, false);

        return new HomeForYouListViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(HomeForYouListViewHolder holder, int position) {
        Log.d("ForYou","[HomeForYouListAdapter.onBindViewHolder]");
        holder.bind(titleList.get(position));
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    public void setTitleList(List<ForYouTitleVO> titles) {
        // Clears and refills the same list object without sending any notify, so the screen
        // changes only after the adapter is notified. A null titles argument makes addAll throw a
        // NullPointerException after the list has already been cleared.
        titleList.clear();
        titleList.addAll(titles);
    }
}
