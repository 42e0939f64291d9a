/*
 * Holds the list of packages mapped from a packages JSON response through JsonUtils and
 * PackagesResponse.
 */
package com.pridalio.comico.th.data;

import com.google.gson.annotations.SerializedName;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.object.packages.PackagesResponse;
import com.pridalio.comico.th.utils.JsonUtils;

import java.util.ArrayList;

public class PackageListVO extends BaseVO {

	private static final String TAG = PackageListVO.class.getSimpleName();

	@SerializedName("list")
	private ArrayList<PackageVO> mPackages;

	public PackageListVO() {}

	public PackageListVO(String jsonStr) {
		PackagesResponse packagesResponse = JsonUtils.parseJSONToObject(jsonStr, PackagesResponse.class);
		mPackages = packagesResponse.getData().getPackageList();
	}

	public ArrayList<PackageVO> getPackageList() {
		// Callers always receive a list; when none was parsed they get a new empty one, so adding
		// to that result changes nothing here.
		return mPackages == null ? new ArrayList<PackageVO>() : mPackages;
	}
}
