/*
 * Shows event and notice entries as thumbnail rows in a RecyclerView and sends a tap on a row to
 * the screen its type asks for. The adapter keeps its own copy of the entry list. Each view holder
 * fills its thumbnail from that list in setData, and on click reads the same list through its
 * adapter position. The click handler switches on the entry type to open a chapter screen, a
 * browser view, a scheme, a package detail or list screen, or a deep link, and then logs the
 * tapped entry id.
 */
package com.pridalio.comico.th.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melralin.navigation.scheme.SchemeManager;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.util.ThumbnailUtil;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.EventPageListVO;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.enums.EnumTargetType;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.DeeplinkUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>
{
    /**
     * Built as a copy of the constructor argument, so later changes to the caller's list do not
     * reach the rows; only setNoticeList changes its contents.
     */
    private ArrayList<EventPageListVO.EventPageVO> mNoticeList;
    private Context mContext;
    /**
     * Resolved from Koin when the adapter is built, and used only by NOTICE entries to hand their
     * URL to the scheme handler.
     */
    private SchemeManager schemeManager = KoinJavaComponent.get(SchemeManager.class);

    public NoticeAdapter(List<EventPageListVO.EventPageVO> listData, Context context)
    {
        mNoticeList = new ArrayList<>(listData);
        mContext = context;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.home_notice_item, null);
        return new NoticeViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder noticeViewHolder, int position)
    {
        // Binding only swaps the thumbnail URL; the click listener was attached once when the
        // holder was created, and it looks the item up again at click time.
        noticeViewHolder.setData(position);
    }

    @Override
    public int getItemCount()
    {
        return mNoticeList.size();
    }

    /**
     * Empties and refills the same list in place without notifying the adapter, so the caller has
     * to signal the change before the rows redraw.
     */
    public void setNoticeList(List<EventPageListVO.EventPageVO> listData)
    {
        mNoticeList.clear();
        mNoticeList.addAll(listData);
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        private ThumbnailImageView thumbnailImage;

        private NoticeViewHolder(View itemView)
        {
            super(itemView);
            thumbnailImage = itemView.findViewById(R.id.title_thumbnail);
            // Border hiding and thumbnail size are set once per holder because they do not depend
            // on the item bound later.
            thumbnailImage.hideBorder(true);
            ThumbnailUtil.displayThumbnail(mContext, ThumbnailUtil.ThumbnailSize.NOTICE_LIST_SQUARE, thumbnailImage);
            // The holder is its own listener, so one listener serves whichever item the holder
            // currently shows.
            itemView.setOnClickListener(NoticeViewHolder.this);
        }

        public void setData(int position)
        {
            EventPageListVO.EventPageVO eventPageVO = mNoticeList.get(position);
            thumbnailImage.setThumbnail(eventPageVO.getThumbnailImageUrl());

        }

        @Override
        public void onClick(View v)
        {
            try
            {
                // Adapter position is the row's index in the current list, used to look up the
                // tapped item. While the list is being replaced it is -1, and the catch below ends
                // the click.
                int index = getAdapterPosition();
                EventPageListVO.EventPageVO eventPageVO = mNoticeList.get(index);
                // A type with no matching case opens nothing but still reaches the analytics call.
                switch (eventPageVO.getType())
                {
                    case TITLE:
                        int selectTemp = Constant.indexTitle;
                        Constant.indexTitle = eventPageVO.getTitleId();
                        Constant.indexTitle = selectTemp;
                        Intent intent = new Intent(Constant.context, ChapterActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // WEBNOVEL targets pass 101 as TYPE_ACTIONBAR, and every other target
                        // passes 100.
                        switch (eventPageVO.getTarget())
                        {
                            case WEBNOVEL:
                                intent.putExtra("TYPE_ACTIONBAR", 101);
                                break;
                            default:
                                intent.putExtra("TYPE_ACTIONBAR", 100);
                                break;
                        }

                        intent.putExtra("TitleId", eventPageVO.getTitleId());

                        Constant.context.startActivity(intent);
                        break;
                    case WEB:
                        // A null next URL opens nothing, but the click is still logged below.
                        if (eventPageVO.getNextUrl() != null)
                        {
                            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(eventPageVO.getNextUrl()));
                            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Constant.context.startActivity(web);
                        }
                        break;
                    case NOTICE:
                        String notiUrl = eventPageVO.getNextUrl();
                        if (notiUrl != null)
                        {
                            // If Constant.context is not an Activity, the cast throws and the
                            // catch drops the click, along with its analytics log.
                            Activity activity = (Activity) Constant.context;
                            if (activity != null)
                            {
                                schemeManager.process(activity, notiUrl);
                            }
                        }
                        break;
                    case PACKAGE:
                        // Package ids of zero or below open nothing. A COMICPACKAGE target is sent
                        // as a comic package and any other target as a novel package. The detail
                        // screen is started for a result with request code 400, so its outcome
                        // goes to that activity's onActivityResult.
                        if (eventPageVO.getPackageId() > 0)
                        {
                            Intent detailIntent = new Intent(Constant.context, PackageDetailActivity.class);
                            detailIntent.putExtra("packageID", eventPageVO.getPackageId());
                            if (eventPageVO.getTarget().equals(EnumTargetType.COMICPACKAGE))
                            {
                                detailIntent.putExtra("packageType", EnumPackageType.COMIC.isValue());
                            } else
                            {
                                detailIntent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
                            }
                            Activity packageActivity = (Activity) Constant.context;
                            packageActivity.startActivityForResult(detailIntent, 400);
                        }
                        break;
                    case PACKAGELIST:
                        Utils.showPackageList();
                        break;
                    case DEEPLINK:
                        // Unlike the other branches, this one uses the adapter's own context, and
                        // an empty or null link does nothing.
                        String deeplink = eventPageVO.getTargetLink();

                        if (!TextUtils.isEmpty(deeplink))
                            DeeplinkUtil.moveTo(mContext, deeplink);

                        break;
                }

                // Runs after every type, matched or not, but is skipped when an earlier step
                // throws.
                Utils.ToastAnalyticTrace("AOS_CLK_HOME", "EVENT", String.valueOf(eventPageVO.getId()));
            } catch (Exception e)
            {
            }
        }
    }
}
