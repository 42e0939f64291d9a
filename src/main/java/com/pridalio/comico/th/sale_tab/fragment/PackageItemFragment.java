/*
 * Shows one package as a banner image and opens its detail screen on tap. newInstance stores the
 * PackageVO as a Serializable in the argument bundle, onViewCreated reads it back into mPackageVO
 * and loads its thumbnail, and the click handler reads that field. A tap with no package therefore
 * does nothing. Keeping the object in the arguments lets the framework rebuild the fragment with
 * the same package.
 */
package com.pridalio.comico.th.sale_tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalio.comico.th.common.image.GlideImageView;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.enums.EnumPackageDetailType;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.ComicoUtil;

public class PackageItemFragment extends BaseFragment {
    private static final String PACKAGE = "PACKAGE";

    @BindView(R.id.banner_image)
    GlideImageView mPackageImage;
    @BindView(R.id.relative_banner)
    RelativeLayout rBanner;

    private PackageVO mPackageVO;

    @OnClick(R.id.banner_image)
    public void onClick() {
        // Any failure while building or starting the intent, including a null activity, is logged
        // instead of crashing.
        try {
            ComicoUtil.enableClickFastCheck(mPackageImage);
            if (mPackageVO != null) {
                final Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
                intent.putExtra("packageID", mPackageVO.getId());
                // Any type other than PACKAGE_COMIC, or a missing type, is sent as a novel.
                if (EnumPackageDetailType.PACKAGE_COMIC == mPackageVO.getType()) {
                    intent.putExtra("packageType", EnumPackageType.COMIC.isValue());
                } else {
                    intent.putExtra("packageType", EnumPackageType.NOVEL.isValue());
                }
                getActivity().startActivity(intent);
            }
        } catch (Exception error) {
            Log.e("PackageItemFragment", "Could not open package detail", error);
        }
    }

    public static PackageItemFragment newInstance(PackageVO pPackageVO) {
        final Bundle args = new Bundle();
        final PackageItemFragment mPackageItemFragment = new PackageItemFragment();
        args.putSerializable(PACKAGE, pPackageVO);
        mPackageItemFragment.setArguments(args);
        return mPackageItemFragment;
    }

    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);
        // The cast matches the putSerializable in newInstance; a fragment created without
        // arguments has a null getArguments() and fails here, so instances must come from
        // newInstance.
        mPackageVO = (PackageVO) getArguments().getSerializable(PACKAGE);
        if (mPackageVO != null) {
            mPackageImage.loadImageUrl(mPackageVO.getThumbnailImageUrl());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.banner_fragment;
    }
}
