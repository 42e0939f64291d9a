/*
 * Provides a side drawer that lists a title's chapters, with the title and author shown above a
 * RecyclerView whose row layout depends on the DrawerModel's fragment type. Callers supply the
 * DrawerLayout and click listener, then push data through updateData, which refreshes the adapter
 * and header texts and scrolls to the current chapter. openDrawer does nothing until the adapter
 * holds at least one chapter, and closeDrawer closes after a short delay. When the list is null or
 * empty, the adapter shows one placeholder row.
 */
package com.pridalio.comico.th.ui.chapterViewer.menu;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.chapterData.viewModel.DrawerModel;
import com.pridalio.comico.th.ui.chapterViewer.menu.viewholder.MenuDrawerHorizentalViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.menu.viewholder.MenuDrawerVerticalViewHolder;
import com.pridalio.comico.th.ui.chapterViewer.menu.viewholder.MenuDrawerWebNovelViewHolder;

import java.util.List;

public class MenuDrawer extends NavigationView {
    private static final java.lang.String TAG = "MenuDrawer";
    private View rootView;
    private Handler drawerHandler = new Handler();
    private DrawerLayout drawerLayout;
    private OnDetailArticleListener listener;

    @BindView(R.id.detail_menu_bar_chapter_list_title_name)
    TextView viewChapterListName;

    @BindView(R.id.detail_menu_bar_chapter_list_author_name)
    TextView viewChapterListAuthorName;

    @BindView(R.id.item_recycler_view)
    RecyclerView recyclerView;

    private MenuDrawerAdapter adapter;

    public MenuDrawer(Context context) {
        super(context);
        initView();
    }

    public MenuDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MenuDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        rootView = inflate(getContext(), R.layout.layout_drawer_menu, this);
        // rootView is this drawer, since the layout is attached to it, so the three @BindView
        // fields are filled here from its children; recyclerView must be bound before the next
        // lines use it.
        ButterKnife.bind(rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter = new MenuDrawerAdapter(rootView.getContext());
        recyclerView.setAdapter(adapter);
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setListener(OnDetailArticleListener listener) {
        this.listener = listener;
    }

    /**
     * Removing every pending callback first makes repeated calls collapse into one close, which
     * runs 200 ms after the last call; if no DrawerLayout is set by then, nothing happens.
     */
    public void closeDrawer() {

        drawerHandler.removeCallbacksAndMessages(null);

        drawerHandler.postDelayed(() -> {
            if (null != drawerLayout) {
                drawerLayout.closeDrawer(MenuDrawer.this);
            }
        }, 200);
    }

    /**
     * Opens only when setDrawerLayout and updateData have supplied a layout and a non-empty
     * chapter list; otherwise the call is ignored.
     */
    public void openDrawer() {
        if (null != drawerLayout && adapter.hasItem()) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * The adapter receives whatever listener setListener stored at this moment, so setListener
     * must come first. Example: chapter ids 10, 11, 12 with current id 12 give position 2 and a
     * smooth scroll there, while an id not in the list gives -1 and no scroll.
     */
    public void updateData(DrawerModel model, List<ChapterDetail> serverList) {
        adapter.setItem(model, serverList, listener);

        viewChapterListName.setText(model.getArticleTitle());
        viewChapterListAuthorName.setText(model.getAuthorName());
        int position = adapter.getIndexById(model.getCurrentArticleId());
        if (position >= 0) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Holder for the placeholder row; it has no binding, and onBindViewHolder skips it.
     */
    public static class DetailDrawerEmptyViewHolder extends RecyclerView.ViewHolder {
        DetailDrawerEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Picks one of four row types from the chapter list and the model, and passes the stored
     * listener into each chapter holder it creates.
     */
    public class MenuDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int ITEM_TYPE_EMPTY = 0;
        private static final int ITEM_TYPE_CHAPTER_HORIZENTAL = 1;
        private static final int ITEM_TYPE_CHAPTER_VERTICAL = 2;
        private static final int ITEM_TYPE_CHAPTER_NOVEL = 3;

        private List<ChapterDetail> chapterList;
        private LayoutInflater layoutInflater;
        private OnDetailArticleListener listener;
        private DrawerModel model;

        MenuDrawerAdapter(Context activity) {
            layoutInflater = LayoutInflater.from(activity);
        }

        /**
         * Replaces the list, model and listener together and redraws every row; the list is kept
         * by reference as given.
         */
        void setItem(DrawerModel drawerModel, List<ChapterDetail> serverList, OnDetailArticleListener listener) {
            this.listener = listener;
            chapterList = serverList;
            model = drawerModel;
            notifyDataSetChanged();
        }

        boolean hasItem() {
            return (chapterList != null) && chapterList.size() > 0;
        }

        /**
         * Linear search that returns the first index whose chapter id matches, or -1 for a null
         * list or no match.
         */
        int getIndexById(int id) {
            if (chapterList != null) {
                for (int i = 0; i < chapterList.size(); i++) {
                    if (id == chapterList.get(i).getId()) {
                        return i;
                    }
                }
            }
            return -1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            if (ITEM_TYPE_EMPTY == viewType) {
                viewHolder = new DetailDrawerEmptyViewHolder(layoutInflater.inflate(R.layout.viewholder_empty, parent, false));
            } else if (ITEM_TYPE_CHAPTER_HORIZENTAL == viewType) {
                viewHolder = new MenuDrawerHorizentalViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_drawer_horizental_item, parent, false), listener);
            } else if (ITEM_TYPE_CHAPTER_VERTICAL == viewType) {
                viewHolder = new MenuDrawerVerticalViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_drawer_vertical_item, parent, false), listener);
            } else if (ITEM_TYPE_CHAPTER_NOVEL == viewType) {
                viewHolder = new MenuDrawerWebNovelViewHolder(layoutInflater.inflate(R.layout.viewholder_detail_drawer_novel_item, parent, false), listener);
            } else {
                throw new IllegalArgumentException("not support type of drawer viewholder");
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (ITEM_TYPE_CHAPTER_HORIZENTAL == getItemViewType(position)) {
                MenuDrawerHorizentalViewHolder viewHolder = (MenuDrawerHorizentalViewHolder) holder;
                viewHolder.onBind(chapterList.get(position), model);
            } else if (ITEM_TYPE_CHAPTER_VERTICAL == getItemViewType(position)) {
                MenuDrawerVerticalViewHolder viewHolder = (MenuDrawerVerticalViewHolder) holder;
                viewHolder.onBind(chapterList.get(position), model);
            } else if (ITEM_TYPE_CHAPTER_NOVEL == getItemViewType(position)) {
                MenuDrawerWebNovelViewHolder viewHolder = (MenuDrawerWebNovelViewHolder) holder;
                viewHolder.onBind(chapterList.get(position), model);
            }
        }

        @Override
        public int getItemCount() {
            if (null == chapterList) {
                return 1;
            }
            if (0 == chapterList.size()) {
                return 1;
            } else {
                return chapterList.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (null != chapterList && 0 < chapterList.size()) {
                // fragment types: 100 horizontal, 103 vertical, 101 novel, 105 vertical
                if (model.getFragmentType() == 100) {
                    return ITEM_TYPE_CHAPTER_HORIZENTAL;
                } else if (model.getFragmentType() == 103) {
                    return ITEM_TYPE_CHAPTER_VERTICAL;
                } else if (model.getFragmentType() == 101) {
                    return ITEM_TYPE_CHAPTER_NOVEL;
                } else if (model.getFragmentType() == 105) {
                    return ITEM_TYPE_CHAPTER_VERTICAL;
                } else {
                    return ITEM_TYPE_CHAPTER_HORIZENTAL;
                }
            } else {
                return ITEM_TYPE_EMPTY;
            }
        }
    }

    /**
     * Receives a chapter index and two flags; it is handed to each chapter view holder when the
     * holder is created.
     */
    public interface OnDetailArticleListener {
        void onClicked(int chapterIndex, boolean isAutoBuy, boolean isAutoLent);
    }
}
