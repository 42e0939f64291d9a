/*
 * Binds home-page recommendation entries to grid cells and turns a tap on a cell into navigation.
 * The constructor and updateData copy the entries and settings into the adapter.
 * onCreateViewHolder picks a cell layout from the thumbnail type, and onBindViewHolder records the
 * holder and calls its setData. setData fills the text and image and installs a click listener
 * that routes by the entry's target type. getItemCount trims the list to whole rows of three.
 */
package com.pridalio.comico.th.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melralin.navigation.scheme.SchemeManager;
import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.HomeRecListVO;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.enums.EnumTargetType;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.DeeplinkUtil;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DimsUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class RecommendListAdapter extends RecyclerView.Adapter<RecommendListAdapter.RecommendItemViewHolder> {

    /**
     * Caches the cell's views once per inflated layout so each bind only sets content; the click
     * listener reads adapter fields such as mContext, schemeManager and recGroupId when the tap
     * happens, not when the cell is bound.
     */
    public class RecommendItemViewHolder extends RecyclerView.ViewHolder {
        private View container;
        private SilapakonTextViewBold recommendNameTv;
        private SilapakonTextView recommendDesTv;
        private GlideImageView recommendCellImage;

        RecommendItemViewHolder(View v) {
            super(v);
            container = v;
            recommendNameTv =  v.findViewById(R.id.recommend_grid_cell_text);
            recommendDesTv = v.findViewById(R.id.recommend_grid_cell_desc);
            recommendCellImage = v.findViewById(R.id.recommend_grid_cell_image);
        }

        /**
         * Fills the cell for the entry at position and replaces any earlier click listener, since
         * a view holds only one listener and holders are reused for other positions.
         */
        public void setData(final int position){
            Log.d("RecViewHolder", "set data RecommendItemViewHolder");
            HomeRecListVO.HomeRecDetailVO vo = mHomeRecDetails.get(position);

            if(vo != null){
                // The overflow view is reached through the adapter's holder field, which
                // onBindViewHolder sets to this holder just before calling here; an iconOverflow
                // of 0 clears the icon so a recycled cell does not keep the old one.
                ImageView imageV = holder.itemView.findViewById(R.id.ivOverflow);
                if (iconOverflow != 0 ) {
                    imageV.setImageResource(iconOverflow);
                }else{
                    imageV.setImageDrawable(null);
                }

                recommendNameTv.setText(vo.getSubject());
                recommendDesTv.setText(vo.getDescription());
                // Cleared before loading so a recycled cell does not show the previous entry's
                // picture while the new one loads.
                recommendCellImage.setImageDrawable(null);

                String url;
                // Thumbnail type "S" gives aspect ratio 1 with the square thumbnail; any other
                // value gives ratio 0.75 with the vertical thumbnail. Because onCreateViewHolder
                // tests for "V" instead, a value that is neither gets the optimised layout with
                // the vertical thumbnail.
                if (mThumbnailType.equals("S")) {
                    recommendCellImage.setAspectRatio(1);
                    url = vo.getThumbnail();
                } else {
                    recommendCellImage.setAspectRatio(0.75);
                    url = vo.getThumbnailVertical();
                }
                Log.d("RecViewHolder", "url " + DimsUtil.getUriLinkAsString(mContext, url) + mThumbnailType + recommendCellImage.getScaleType());

                recommendCellImage.loadImageUrl(DimsUtil.getUriLinkAsString(mContext, url));
                container.setOnClickListener(view -> {
                    try {
                        // Exceptions from any branch, such as a null target, a context that is not
                        // an Activity, or no app able to handle an intent, are caught below and
                        // only logged, so a bad entry makes the tap do nothing.
                        if (vo.getTarget().equals(EnumTargetType.OTHERS)) {
                            String targetUrl = vo.getTargetUrl();

                            // Links containing the app's own scheme go through SchemeManager on
                            // the hosting Activity; any other value is handed to the system with
                            // ACTION_VIEW in a new task.
                            if (!TextUtils.isEmpty(targetUrl)
                                    && targetUrl.contains("melralin://")) {
                                Activity activity = (Activity) mContext;
                                if (activity != null) {
                                    schemeManager.process(activity, targetUrl);
                                }
                            } else {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(i);
                            }
                        }else if(vo.getTarget().equals(EnumTargetType.COMICPACKAGE) || vo.getTarget().equals(EnumTargetType.NOVELPACKAGE)){
                            // Entries without a positive package number are ignored. Otherwise the
                            // detail screen is started for a result with request code 400 on the
                            // hosting Activity, and packageType tells a comic package from a novel
                            // package.
                            if( vo.getPackageno() > 0 ){
                                Intent intent = new Intent(mContext, PackageDetailActivity.class);
                                intent.putExtra("packageID", vo.getPackageno());
                                if (vo.getTarget().equals(EnumTargetType.COMICPACKAGE)){
                                    intent.putExtra("packageType", EnumPackageType.COMIC.isValue());
                                }else{
                                    intent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
                                }

                                ((Activity)(mContext)).startActivityForResult(intent, 400);
                            }
                        }else if(vo.getTarget().equals(EnumTargetType.PACKAGELIST)){
                            Utils.showPackageList();
                        }else {
                            // The analytics event is sent only when both the group id and the
                            // title number are nonzero. Its label joins the title number and a
                            // kind suffix, so group 12 with novel title 345 sends "12" and
                            // "345(N)", and a comic sends "345(C)".
                            if (recGroupId != 0 && vo.getTitleno() != 0) {
                                String type = "(C)";
                                if (vo.getTarget().equals(EnumTargetType.ENOVEL) || vo.getTarget().equals(EnumTargetType.WEBNOVEL)) {
                                    type = "(N)";
                                }
                                Utils.ToastAnalyticTrace("AOS_CLK_HOME", traceEvent, String.valueOf(recGroupId), vo.getTitleno() + type);
                            }
                            // Every target not handled by an earlier branch opens the title's
                            // article list, whether or not the trace was sent.
                            DeeplinkUtil.moveToArticleListActivity(mContext, vo);
                        }
                    } catch (Exception e) {
                        DebugLog.v("click recommend",e);
                    }
                });
            }
        }
    }

    private Context mContext;
    /**
     * Entry count captured by updateData; getItemCount uses it to decide whether to trim to whole
     * rows.
     */
    private int mDisplaySize;
    private String mThumbnailType;
    private final List<HomeRecListVO.HomeRecDetailVO> mHomeRecDetails;
    /**
     * Resolved from Koin once, when the adapter is constructed.
     */
    private SchemeManager schemeManager = KoinJavaComponent.get(SchemeManager.class);
    /**
     * Drawable resource for the overflow icon; 0 means no icon. setIconOverflow only affects cells
     * bound after the call.
     */
    private int iconOverflow = 0;
    /**
     * Most recently created or bound holder; setData reads the overflow view through it.
     */
    private RecommendItemViewHolder holder;
    private int recGroupId;
    private String traceEvent;


    public RecommendListAdapter(List<HomeRecListVO.HomeRecDetailVO> homeRecDetails, int groupId, Context pContext, String traceEvent,String thumbnailType) {
        Log.d("RecViewHolder", "new RecommendListAdapter");
        // Created once and refilled by updateData, so the field can stay final and the adapter
        // never keeps the caller's list object.
        mHomeRecDetails = new ArrayList<>();
        mContext = pContext;
        updateData(homeRecDetails, groupId, traceEvent, thumbnailType);
    }

    /**
     * Replaces all entries and settings but does not notify the RecyclerView, so callers must call
     * a notify method afterwards for the change to show.
     */
    public void updateData(List<HomeRecListVO.HomeRecDetailVO> homeRecDetails, int groupId, String traceEvent,String thumbnailType){
        this.mHomeRecDetails.clear();
        this.mHomeRecDetails.addAll(homeRecDetails);
        this.recGroupId = groupId;
        this.traceEvent = traceEvent;
        this.mDisplaySize = mHomeRecDetails.size();
        this.mThumbnailType = thumbnailType;
    }

    @Override
    public RecommendItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holder = null;
        // Only thumbnail type "V" gets the e-comic layout; "S" and any other value use the
        // optimised layout.
        if(mThumbnailType.equals("V")){
            holder = new RecommendItemViewHolder(inflater.inflate(R.layout.recommend_ecomic_adapter, null));
        } else {
            holder = new RecommendItemViewHolder(inflater.inflate(R.layout.main_recommend_item_optimised, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendItemViewHolder holder, int position) {
        // Set before setData because setData reaches the overflow icon through this field.
        this.holder = holder;
        holder.setData(position);
    }

    // Shows only complete rows of three items.
    @Override
    public int getItemCount() {
        // For example, 7 entries give (7/3)*3 = 6 cells and drop the seventh, 9 entries show all
        // 9, and 2 entries show none.
        return mDisplaySize % 3 == 0 ? mHomeRecDetails.size() : ((mDisplaySize/3) * 3 );
    }

    public void setIconOverflow(int iconOverflow) {
        this.iconOverflow = iconOverflow;
    }

    /**
     * Returns the adapter's own list, not a copy, so edits to it change what later binds show.
     */
    public List<HomeRecListVO.HomeRecDetailVO> getList() {
        return mHomeRecDetails;
    }
}
