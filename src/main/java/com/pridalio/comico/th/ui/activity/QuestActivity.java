/*
 * Shows quest groups in a ViewPager, one QuestGroupFragment page per group, and marks which badges
 * the user has earned and is using. initData fetches the quest list. Its listener builds
 * QuestGroup objects, stores them in mUpdateDataCmd, then fetches the status, whose listener
 * passes step totals, earned badge ids and the current badge to UpdateDataCmd.updateStatus. That
 * method sets the rule flags and posts itself to the UI thread, where updateData swaps in mQuests
 * and resets the pager to page 0. Fragments read groups back through getQuestGroup and change
 * pages with toLeft and toRight, which wrap around.
 */
package com.pridalio.comico.th.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melralin.main.MainActivity;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.ui.common.activity.Pages;
import com.pridalio.comico.th.ui.fragment.QuestGroupFragment;
import com.pridalio.comico.th.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestActivity extends BaseActionBarActivity implements QuestGroupFragment.QuestGroupHost, EventManager.EventListener {
    private static final String TAG = "QuestActivity";

    /**
     * Starts as an empty array, so the pager has no pages before data arrives and the loops over
     * it do nothing.
     */
    private QuestGroup[] mQuests = {};

    private EventListener.BaseListener<JSONArray> mQuestListListener = new EventListener.BaseListener<JSONArray>() {
        @Override
        public void onComplete(JSONArray result) {
            int cnt = result.length();
            // An empty list returns without requesting status, so the pager stays as it was.
            if (cnt == 0) {
                return;
            }
            QuestGroup[] quests = new QuestGroup[cnt];
            for (int idx = 0; idx < cnt; idx++) {
                quests[idx] = new QuestGroup(result.optJSONObject(idx));
            }
            // The groups are only stored here; they reach the pager when updateStatus posts the
            // command.
            mUpdateDataCmd.updateQuests(quests);
            // Status is requested only after the groups are stored, because updateStatus returns
            // early while its groups are null.
            Utils.getQuestStatus(mQuestStatusListener);
        }
        @Override
        public void onError(int code, String message) {
        }
    };
    /** クエスト実績取得リスナー */
    private EventListener.BaseListener<JSONObject> mQuestStatusListener = new EventListener.BaseListener<JSONObject>() {
        @Override
        public void onComplete(JSONObject result) {
            QuestStatus[] status = null;
            JSONArray array = result.optJSONArray("questStatusList");
            if (array != null && array.length() > 0) {
                int cnt = array.length();
                status = new QuestStatus[cnt];
                for (int idx = 0; idx < cnt; ++idx) {
                    JSONObject item = array.optJSONObject(idx);
                    // Turns round and step into one running total. For example, round 3 at step 2
                    // gives (3-1)*7+2 = 16.
                    status[idx] = new QuestStatus(item.optString("questId"), (item.optInt("round") - 1) * QuestGroup.QuestRule.MAX_STEPS + item.optInt("step"));
                }
            }
            String[] badges = null;
            array = result.optJSONArray("badgeIdList");
            if (array != null && array.length() > 0) {
                int cnt = array.length();
                badges = new String[cnt];
                for (int idx = 0; idx < cnt; ++idx) {
                    badges[idx] = array.optString(idx, "");
                }
            }
            // Yields an empty string when the field is absent, which matches no rule that has a
            // badge id.
            String currentBadge = result.optString("currentBadgeId");

            // Either array may be null when its list is missing or empty, and updateStatus skips
            // that part.
            mUpdateDataCmd.updateStatus(status, badges, currentBadge);
        }
        @Override
        public void onError(int code, String message) {
        }
    };

    @Override
    public Pages getCurrentMenu() {
        return Pages.Quest;
    }

    private class QuestPagerAdapter extends FragmentPagerAdapter {
        private final String TAG = QuestPagerAdapter.class.getSimpleName();

        public QuestPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets only its index and the page count. The fragment fetches its group
            // through getQuestGroup, so it always sees the current flags.
            Fragment quest = new QuestGroupFragment();
            Bundle args = new Bundle();
            args.putInt("QuestGroup.PageIdx", position);
            args.putInt("QuestGroup.TotalPages", mQuests.length);
            quest.setArguments(args);
            return quest;
        }

        @Override
        public int getCount() {
            // The count follows mQuests, so notifyDataSetChanged in updateData changes the number
            // of pages.
            return mQuests.length;
        }
    }

    private ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quest_activity);
        mPager = findViewById(R.id.quest_pager);
        mPager.setAdapter(new QuestPagerAdapter(getSupportFragmentManager()));
        // A fake drag that is never ended makes the pager ignore swipes, so pages change only
        // through setCurrentItem.
        mPager.beginFakeDrag();

        initData();

        // Both listeners are removed in onDestroy, so the manager stops calling this activity once
        // it is gone.
        EventManager.instance.addEventListener("login", this);
        EventManager.instance.addEventListener("logout", this);
    }

    @Override
    protected void onDestroy() {
        EventManager.instance.removeEventListener("login", this);
        EventManager.instance.removeEventListener("logout", this);
        super.onDestroy();
    }

    private void updateData(QuestGroup[] quests) {
        QuestPagerAdapter adapter = (QuestPagerAdapter)mPager.getAdapter();
        mQuests = quests;
        adapter.notifyDataSetChanged();
        if (adapter.getCount() > 0) {
            // Every reload returns to the first page and resets the wrap-around counter with it.
            int page = mCurrentPage = 0;
            mPager.setCurrentItem(page, false);
        }
    }

    private int mCurrentPage = 0;

    @Override
    public void onBadgeSelected(String badgeId) {
        // Clears usingFlag on every rule in every group except those whose badge id equals
        // badgeId, so the choice is exclusive.
        for (QuestGroup group : mQuests) {
            for (QuestGroup.QuestRule rule : group.rules) {
                if (badgeId.equals(rule.desigId)) {
                    rule.usingFlag = true;
                } else {
                    rule.usingFlag = false;
                }
            }
        }
        // A new adapter makes the pager build fresh fragments that read the changed flags. The
        // saved page is then restored.
        mPager.setAdapter(new QuestPagerAdapter(getSupportFragmentManager()));
        mPager.setCurrentItem(mCurrentPage);
    }

    private void initData() {
        Utils.getQuestList(mQuestListListener);
    }

    @Override
    public QuestGroup getQuestGroup(int idx) {
        if (idx >= 0 && idx < mQuests.length) {
            return mQuests[idx];
        }
        return null;
    }

    @Override
    public void toLeft() {
        // With one group or none there is no other page to move to.
        if (1 < mQuests.length) {
            // Adding the length before subtracting keeps the value non-negative. On page 0 of 3,
            // (0+3-1)%3 = 2 wraps to the last page.
            mCurrentPage = (mCurrentPage + mQuests.length - 1) % mQuests.length;
            mPager.setCurrentItem(mCurrentPage, false);
        }
    }

    @Override
    public void toRight() {
        if (1 < mQuests.length) {
            // On the last page 2 of 3, 3%3 = 0 wraps to the first page.
            mCurrentPage = ++mCurrentPage % mQuests.length;
            mPager.setCurrentItem(mCurrentPage, false);
        }
    }

    /**
     * イベントリスナ
     *
     * @param event   イベントType
     * @param message イベントMessage
     */
    @Override
    public void onListener(String event, EventManager.EventObject message) {
        // Login reloads the list. Any other registered event, here logout, leaves this screen.
        if (event.equals("login")) {
            initData();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP closes any activities above an existing MainActivity, so the user goes
            // back to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    public class QuestGroup {
        public class QuestRule {
            /**
             * Steps per round. It converts round and step into a total and questRound into a rule
             * threshold.
             */
            public static final int MAX_STEPS = 7;

            public String desigId;
            public String desigName;
            public boolean achieved;
            public boolean usingFlag;
            public int point;
            public int rulenum;
            public String description;
            public String badgeUrl;

            public QuestRule(JSONObject rule) {
                desigId = rule.optString("badgeId", "");
                description = rule.optString("badgeDescription", "");
                // questRound 2 gives a threshold of 14. A missing round gives 0, and such a rule
                // is then marked achieved only by a badge id match.
                rulenum = rule.optInt("questRound", 0) * MAX_STEPS;
                point = rule.optInt("point", 0);
                desigName = rule.optString("badgeName", "");
                badgeUrl = rule.optString("badgeImageUrl", "");
            }
        }

        public class RepeatRule {
            public String id;
            public String description;
            public int num;
            public int point;

            public RepeatRule(JSONObject rule) {
                id = rule.optString("ruleNo");
                description = rule.optString("description");
                num = rule.optInt("ruleNum");
                point = rule.optInt("point");
            }

            /**
             * Entries built from pointPerStep carry only a point value. id and description stay
             * null and num stays 0.
             */
            public RepeatRule(int _point) {
                point = _point;
            }
        }

        public String id;
        public String name;
        public String description;
        public String badgeUrl;
        /**
         * Holds the total steps done. It stays 0 until updateStatus finds a status for this group
         * id.
         */
        public int totStepCnt;
        /**
         * Stays null when the group has no pointPerStep list.
         */
        public RepeatRule[] repeats;
        // A group without a badge list keeps this empty array, so the loops over rules skip it.
        public QuestRule[] rules = new QuestRule[0];

        public QuestGroup(JSONObject grp) {
            id = grp.optString("id", "");
            name = grp.optString("name", "");
            description = grp.optString("description", "");
            badgeUrl = grp.optString("badgeImgUrl", "");
            totStepCnt = 0;

            JSONArray array = grp.optJSONArray("pointPerStep");
            if (array != null && array.length() > 0) {
                int cnt = array.length();
                repeats = new RepeatRule[cnt];
                for (int idx = 0; idx < cnt; ++idx) {
                    repeats[idx] = new RepeatRule(array.optInt(idx, 0));
                }
            }
            array = grp.optJSONArray("badgeList");
            if (array != null && array.length() > 0) {
                int cnt = array.length();
                rules = new QuestRule[cnt];
                for (int idx = 0; idx < cnt; ++idx) {
                    rules[idx] = new QuestRule(array.optJSONObject(idx));
                }
            }
        }
    }

    private class QuestStatus {
        String id;
        int totalStep;

        QuestStatus(String _id, int total) {
            id = _id;
            totalStep = total;
        }
    }

    private class UpdateDataCmd implements Runnable {
        /**
         * Groups waiting to be shown. The field is null until the list listener stores them, and
         * it is replaced on each reload.
         */
        private QuestGroup[] quests;

        @Override
        public void run() {
            updateData(quests);
        }

        void updateQuests(QuestGroup[] grp) {
            quests = grp;
        }

        void updateStatus(QuestStatus[] status, String[] badges, String currentBadge) {
            // A status that arrives before any groups are stored is dropped.
            if (quests == null) {
                return;
            }

            boolean refresh = false;
            // Only the first rule found with the current badge id gets usingFlag, so at most one
            // badge is marked in use per call.
            boolean currentset = false;

            if (status != null) {
                for (QuestStatus st : status) {
                    for (QuestGroup group : quests) {
                        if (group.id.equals(st.id)) {
                            group.totStepCnt = st.totalStep;
                            if (group.totStepCnt > 0) {
                                for (QuestGroup.QuestRule rule : group.rules) {
                                    // A rule counts as achieved once the total reaches its
                                    // threshold; 16 steps achieve a 14-step rule but not a 21-step
                                    // one. Rules with threshold 0 are left to the badge id match
                                    // below.
                                    if (rule.rulenum > 0 && group.totStepCnt >= rule.rulenum) {
                                        rule.achieved = true;
                                        refresh = true;
                                        if (!currentset && rule.desigId.equals(currentBadge)) {
                                            rule.usingFlag = true;
                                            currentset = true;
                                        }
                                    }
                                }
                            }
                            // Stops at the first group whose id matches, so each status entry
                            // updates one group.
                            break;
                        }
                    }
                }
            }
            if (badges != null) {
                for (QuestGroup group : quests) {
                    for (QuestGroup.QuestRule rule : group.rules) {
                        // Only rules with threshold 0 are matched against the earned badge list.
                        // Step-based rules were handled above.
                        if (rule.rulenum == 0) {
                            for (String got : badges) {
                                if (got.equals(rule.desigId)) {
                                    rule.achieved = true;
                                    refresh = true;
                                    if (!currentset && rule.desigId.equals(currentBadge)) {
                                        rule.usingFlag = true;
                                        currentset = true;
                                    }
                                    // One match is enough to mark the rule, so the rest of the
                                    // badge list is skipped.
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // New groups are posted even when no flag changed. Otherwise a first load with no
            // progress would never reach the pager.
            if (refresh || quests != mQuests) {
                runOnUiThread(this);
            }
        }
    }

    /**
     * One instance is shared by both listeners and carries the groups from the list response to
     * the status response.
     */
    UpdateDataCmd mUpdateDataCmd = new UpdateDataCmd();
}
