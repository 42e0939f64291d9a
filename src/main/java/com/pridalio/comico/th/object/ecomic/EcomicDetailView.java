/*
 * Identifies one group entry of a detail screen together with its fragment type. The one-argument
 * constructor builds the top-50 entry, with group id 0, name "TOP50" and view type
 * VIEW_TYPE_TOP50. The other constructor copies the id and name from an EcomicEnovelGroupItem and
 * sets VIEW_TYPE_NORMAL.
 */
package com.pridalio.comico.th.object.ecomic;

public class EcomicDetailView {

    private int mGroupId;
    private final String TOP50 = "TOP50";
    private String mGroupName = TOP50;
    private String mViewType = ViewType.VIEW_TYPE_TOP50;
    private int fragmentType;

    public EcomicDetailView(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public EcomicDetailView(EcomicEnovelGroupResponse.EcomicEnovelGroupItem responseItem, int fragmentType) {
        // responseItem must be non-null, because a null item throws NullPointerException here.
        this.mGroupId = responseItem.getGroupId();
        this.mGroupName = responseItem.getGroupName();
        this.mViewType = ViewType.VIEW_TYPE_NORMAL;
        this.fragmentType = fragmentType;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getViewType() {
        return mViewType;
    }

    public int getFragmentType() {
        return fragmentType;
    }


    public interface ViewType {
        String VIEW_TYPE_NORMAL = "VIEW_TYPE_NORMAL";
        String VIEW_TYPE_TOP50 = "VIEW_TYPE_TOP50";
    }
}
