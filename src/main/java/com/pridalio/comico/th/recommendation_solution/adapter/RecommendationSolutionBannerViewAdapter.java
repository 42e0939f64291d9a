/*
 * Feeds recommendation banners into a RecyclerView and turns a tap on one into navigation.
 * setBannerList swaps in the list and redraws every row. onCreateViewHolder inflates the banner
 * layout, and onBindViewHolder hands each item to the holder, which loads its image. getEventItem
 * is called from outside with the tapped view and its adapter position. It reads the same list to
 * choose between opening a title's chapter screen, opening a package detail screen or following a
 * deeplink.
 */
package com.pridalio.comico.th.recommendation_solution.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.enums.EnumTargetType;
import com.pridalio.comico.th.recommendation_solution.adapter.holder.RecommendationSolutionBannerViewHolder;
import com.pridalio.comico.th.recommendation_solution.data.RecommendationSolutionBannerDetailData;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.DeeplinkUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendationSolutionBannerViewAdapter extends RecyclerView.Adapter<RecommendationSolutionBannerViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any banners arrive.
     */
    private List<RecommendationSolutionBannerDetailData> list = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so later changes to that list show in this adapter;
     * notifyDataSetChanged rebinds every row rather than diffing.
     */
    public void setBannerList(List<RecommendationSolutionBannerDetailData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecommendationSolutionBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommendation_solution_banner_holder, parent, false);
        return new RecommendationSolutionBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendationSolutionBannerViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * position must be inside the list, because the list.get here sits outside the try and an
     * out-of-range position throws to the caller. A null item does nothing.
     */
    public void getEventItem(View view, int position) {
        if (list.get(position) == null) {
            return;
        }
        RecommendationSolutionBannerDetailData data = list.get(position);
        if (data != null) {
            // The catch logs and swallows any failure in dispatch. Examples are a non-numeric
            // urlParameter1 throwing NumberFormatException, or a null urlTarget or
            // targetObjectType, since switching on a null enum throws NullPointerException.
            try {
                String urlParam1 = data.getUrlParameter1();
                switch (data.getUrlTarget()) {
                    case WEBNOVEL:
                    case WEBCOMIC:
                        switch (data.getTargetObjectType()) {
                            case TITLE:
                                // For example, urlParameter1 "123" with urlTarget WEBNOVEL starts
                                // ChapterActivity with TitleId 123 and TYPE_ACTIONBAR 101;
                                // WEBCOMIC gives 100.
                                Intent intent = new Intent(view.getContext(), ChapterActivity.class);
                                // Unlike the PACKAGE branch, there is no emptiness check here, so
                                // an empty parameter lands in the catch and nothing opens.
                                int id = Integer.parseInt(data.getUrlParameter1());
                                intent.putExtra("TYPE_ACTIONBAR", data.getUrlTarget().equals(EnumTargetType.WEBNOVEL) ? 101 : 100);
                                intent.putExtra("TitleId", id);
                                view.getContext().startActivity(intent);
                                break;
                            case PACKAGE:
                                // An empty or null parameter opens nothing. With "42" and
                                // WEBCOMIC, PackageDetailActivity receives packageID 42 and
                                // packageType COMIC.
                                if (!TextUtils.isEmpty(urlParam1)) {
                                    int packageID = Integer.parseInt(urlParam1);
                                    Intent intentDetailPackage = new Intent(view.getContext(), PackageDetailActivity.class);
                                    intentDetailPackage.putExtra("packageID", packageID);
                                    intentDetailPackage.putExtra("packageType", data.getUrlTarget().equals(EnumTargetType.WEBNOVEL) ? EnumPackageType.NOVEL : EnumPackageType.COMIC);
                                    view.getContext().startActivity(intentDetailPackage);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case OTHERS:
                    case DEEPLINK:
                        if (!TextUtils.isEmpty(urlParam1)) {
                            // OTHERS and DEEPLINK share this path, and the raw urlParameter1 goes
                            // to DeeplinkUtil without being parsed.
                            DeeplinkUtil.moveTo(view.getContext(), urlParam1);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                DebugLog.e("click banner chapter eror", e.getMessage());
            }
        }
    }
}
