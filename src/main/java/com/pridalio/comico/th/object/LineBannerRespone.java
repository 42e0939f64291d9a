/*
 * Sorts a flat list of LineBannerVO into banner slots for display. Data.getList runs the sorting
 * pass: each banner's display types choose a slot, and its line positions choose the key or the
 * float or home variant. The slot getters only read fields that this pass fills. So getList must
 * run before getBannerDislayHome, getHomeBanner, getLineBannerComicOfWeek and the other slot
 * getters, or they return null or empty. getData falls back to a fresh, unstored Data when the
 * field is null.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.LineBannerVO;

import java.util.ArrayList;
import java.util.HashMap;

public class LineBannerRespone {


    public Data getData() {
        return data == null ? new Data() : data;
    }

    private Data data = new Data();

    public class Data {
        public Data() {
        }

        /**
         * The pass runs only when list exists and none of the home banner, the display-all banner
         * or the two week maps has been filled. Once any of those is filled, later calls return
         * list without rerunning the pass. A pass that filled only float, e-banner or first-topup
         * slots runs again on the next call and starts from fresh maps.
         */
        public ArrayList<LineBannerVO> getList() {
            if (list != null && (getBannerDislayHome() == null && getBannerDisplayAll() == null &&
                    getListBannerComicWeek().isEmpty() && getListBannerNovelWeek().isEmpty())) {
                listBannerComicWeek = new HashMap<>(9);
                listBannerNovelWeek = new HashMap<>(9);
                ecomicBanner = new HashMap<>();
                enovelBanner = new HashMap<>();
                // Cleared so that the first FIRST_TOPUP banner of this pass is the one kept.
                bannerFirstPromote = null;
                for (int i = 0; i<list.size(); i++) {

                    LineBannerVO lineBanerVO = list.get(i);

                    ArrayList<String> diplays = lineBanerVO.getDisplay();

                    // A banner may carry several display types and is placed in every matching
                    // slot. For the home, display-all and week slots, a later banner overwrites an
                    // earlier one.
                    for (int j = 0; j<diplays.size(); j++) {

                        String type = diplays.get(j);

                        if (type.equals(Constant.DISPLAY_HOME)) {

                            // Each line position is checked: FLOAT sets the float banner and any
                            // other value sets the home banner. So a banner with positions FLOAT
                            // and TOP fills both slots.
                            for(int k=0; k<lineBanerVO.getLinePosition().size(); k++)
                            {
                                if(lineBanerVO.getLinePosition().get(k).equals("FLOAT"))
                                {
                                    bannerDislayHomeFloat = lineBanerVO;
                                }
                                else
                                    bannerDislayHome = lineBanerVO;
                            }
                        } else if (type.equals(Constant.DISPLAY_ALL)) {

                            bannerDisplayAll = lineBanerVO;
                        } else if (type.equals(Constant.DISPLAY_WEEK_COMIC)) {

                            addBannerToListWeek(lineBanerVO, lineBanerVO.getLinePosition(), listBannerComicWeek);
                        } else if (type.equals(Constant.DISPLAY_WEEK_NOVEL)) {
                            addBannerToListWeek(lineBanerVO, lineBanerVO.getLinePosition(), listBannerNovelWeek);
                        } else if (type.equals(Constant.DISPLAY_ECOMIC)) {
                            addELineBanner(lineBanerVO, ecomicBanner);
                        } else if (type.equals(Constant.DISPLAY_ENOVEL)) {
                            addELineBanner(lineBanerVO, enovelBanner);
                        } else if (type.equals(Constant.FIRST_TOPUP)) {
                            // Keeps the first FIRST_TOPUP banner in list order and ignores later
                            // ones.
                            if (bannerFirstPromote == null)
                                bannerFirstPromote = lineBanerVO;
                        }
                    }
                }
            }
            return list == null ? new ArrayList<>() : list;
        }

        /**
         * Maps each recognised position to a key: TOP50_WEEK is 1, MONDAY to SUNDAY are 2 to 8,
         * and COMPLETE is 9. Other strings are skipped. For example, a banner listing MONDAY and
         * FRIDAY is stored under keys 2 and 6.
         */
        public void addBannerToListWeek(LineBannerVO lineBanerVO, ArrayList<String> weeks, HashMap<Integer, LineBannerVO> listBannerWeek) {

            for (int i = 0; i<weeks.size(); i++) {
                if (weeks.get(i).equals("TOP50_WEEK")) {

                    listBannerWeek.put(1, lineBanerVO);
                } else if (weeks.get(i).equals("MONDAY")) {

                    listBannerWeek.put(2, lineBanerVO);

                } else if (weeks.get(i).equals("TUESDAY")) {

                    listBannerWeek.put(3, lineBanerVO);

                } else if (weeks.get(i).equals("WEDNESDAY")) {

                    listBannerWeek.put(4, lineBanerVO);

                } else if (weeks.get(i).equals("THURSDAY")) {

                    listBannerWeek.put(5, lineBanerVO);

                } else if (weeks.get(i).equals("FRIDAY")) {

                    listBannerWeek.put(6, lineBanerVO);

                } else if (weeks.get(i).equals("SATURDAY")) {

                    listBannerWeek.put(7, lineBanerVO);

                } else if (weeks.get(i).equals("SUNDAY")) {

                    listBannerWeek.put(8, lineBanerVO);

                } else if (weeks.get(i).equals("COMPLETE")) {

                    listBannerWeek.put(9, lineBanerVO);

                }
            }
        }

        public LineBannerVO getBannerFirstPromote() {
            return bannerFirstPromote;
        }

        private LineBannerVO bannerFirstPromote;

        private ArrayList<LineBannerVO> list = new ArrayList<>();

        /**
         * Prefers the home banner and falls back to the display-all banner. It returns null if
         * getList set neither.
         */
        public LineBannerVO getHomeBanner() {
            if (getBannerDislayHome() != null)
                return getBannerDislayHome();
            return getBannerDisplayAll();
        }

        public LineBannerVO getBannerDislayHome() {
            return bannerDislayHome;
        }

        public LineBannerVO getBannerDislayHomeFloat() {
            return bannerDislayHomeFloat;
        }

        private LineBannerVO bannerDislayHome;
        private LineBannerVO bannerDislayHomeFloat;

        public LineBannerVO getBannerDisplayAll() {
            return bannerDisplayAll;
        }

        private LineBannerVO bannerDisplayAll;

        /**
         * When the map is null, a new empty map is returned but not stored, so entries put into it
         * are lost.
         */
        public HashMap<Integer, LineBannerVO> getListBannerComicWeek() {
            return listBannerComicWeek == null ? new HashMap<>(8) : listBannerComicWeek;
        }

        /**
         * Returns the banner stored under a key from addBannerToListWeek, for example 4 for
         * WEDNESDAY. It returns null when that key is absent or getList has not filled the map.
         */
        public LineBannerVO getLineBannerComicOfWeek(int position) {
            return !getListBannerComicWeek().isEmpty() && getListBannerComicWeek().containsKey(position) ? getListBannerComicWeek().get(position) : null;
        }


        private HashMap<Integer, LineBannerVO> listBannerComicWeek;

        public HashMap<Integer, LineBannerVO> getListBannerNovelWeek() {
            return listBannerNovelWeek == null ? new HashMap<>(8) : listBannerNovelWeek;
        }

        public LineBannerVO getLineBannerNovelOfWeek(int position) {
            return !getListBannerNovelWeek().isEmpty() && getListBannerNovelWeek().containsKey(position) ? getListBannerNovelWeek().get(position) : null;
        }

        private HashMap<Integer, LineBannerVO> listBannerNovelWeek;

        private HashMap<Integer, LineBannerVO> enovelBanner;
        private HashMap<Integer, LineBannerVO> ecomicBanner;

        /**
         * Places only TOP50, under key 1, and RECOMMEND, under key 10. Other positions are
         * ignored.
         */
        private void addELineBanner(LineBannerVO lineBanerVO, HashMap<Integer, LineBannerVO> eBanner) {

            for (String lPosition : lineBanerVO.getLinePosition()) {
                switch (lPosition) {
                    case "TOP50":
                        eBanner.put(1, lineBanerVO);
                        break;
                    case "RECOMMEND":
                        eBanner.put(10, lineBanerVO);
                        break;
                }
            }
        }
    }
}
