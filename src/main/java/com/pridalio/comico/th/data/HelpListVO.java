/*
 * Flattens a help response into one list of rows for display. Each element with a cate key becomes
 * a category row, followed by one message row for each entry in its list. parse fills listHelp and
 * totalCount, and getHelpVO reads rows by position.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpListVO extends BaseVO {

    /**
     * Row kinds stored in HelpVO.type.
     */
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_MESSAGE = 1;

    public HelpListVO() {

    }

    public HelpListVO(String json) {
        super.setJSON(json);
    }


    private ArrayList<HelpVO> listHelp;
    private int totalCount = 0;

    /**
     * A single row. Category rows carry only category; message rows carry only title and
     * documentNo.
     */
    public class HelpVO extends BaseVO {
        public int type;
        public String category;
        public String title;
        public int documentNo;
        public String webviewURL;

        public HelpVO(int type, String category, String title, int docNo, String webviewURL) {
            this.type = type;
            this.category = category;
            this.title = title;
            this.documentNo = docNo;
            this.webviewURL = webviewURL;
        }
    }

    @Override
    protected void parse() {
        String method = "HelpListVO parsing";
        DebugLog.v(method);

        if (jsonobject.has("data")) {
            try {
                // Here data is read directly as an array, without the loopJSONObject step.
                jsonarray = jsonobject.getJSONArray("data");

                listHelp = new ArrayList<>();

                for (int idx = 0; idx < jsonarray.length(); idx++) {
                    JSONObject listObject = jsonarray.getJSONObject(idx);

                    // An element without cate adds no header, so its messages follow the previous
                    // category's rows.
                    if (listObject.has("cate")) {

                        // Example: data [{cate A, list [t1, t2]}] gives three rows: category A,
                        // message t1, message t2.
                        listHelp.add(new HelpVO(TYPE_CATEGORY, listObject.getString("cate"), "", 0, ""));

                    }

                    // getJSONArray throws if list is missing. That ends parsing with totalCount
                    // still unchanged.
                    JSONArray tempArray = listObject.getJSONArray("list");
                    for (int idx2 = 0; idx2 < tempArray.length(); idx2++) {
                        JSONObject listObject2 = tempArray.getJSONObject(idx2);
                        // webviewURL is always empty in parsed rows.
                        listHelp.add(new HelpVO(TYPE_MESSAGE,"", listObject2.getString("title"), listObject2.getInt("docno"), ""));
                    }
                }
                // Set only after every element has been read.
                totalCount = listHelp.size();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    public HelpVO getHelpVO(final int index) {

        // Returns null when the index is out of range or nothing has been parsed.
        if (0 <= index && listHelp != null && index <= listHelp.size() - 1) {
            return listHelp.get(index);
        }

        return null;
    }

}
