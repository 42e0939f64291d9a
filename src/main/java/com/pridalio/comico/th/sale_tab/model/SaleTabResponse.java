/*
 * Holds the sale tab payload: two section names, a package list and a discounted-title list,
 * wrapped in an inner data object.
 */
package com.pridalio.comico.th.sale_tab.model;

import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.data.TitleVO;

import java.util.ArrayList;

public class SaleTabResponse {
    private Data data;

    /**
     * A missing payload yields a fresh empty Data rather than null. The empty Data is not stored,
     * so each call returns a new instance whose lists are also empty.
     */
    public Data getData() {
        if (data == null) {
            return new Data();
        }
        return data;
    }

    public class Data {
        private String packageSectionName;
        private String discountSectionName;
        private ArrayList<PackageVO> packages;
        private ArrayList<TitleVO> discounts;

        public String getPackageSectionName() {
            return packageSectionName;
        }

        public String getDiscountSectionName() {
            return discountSectionName;
        }

        public ArrayList<PackageVO> getPackages() {
            // The empty list is new on every call, so adding to it does not change this object.
            if(packages == null){
                return new ArrayList<>();
            }
            return packages;
        }

        public ArrayList<TitleVO> getDiscounts() {
            if(discounts == null){
                return new ArrayList<>();
            }
            return discounts;
        }
    }
}
