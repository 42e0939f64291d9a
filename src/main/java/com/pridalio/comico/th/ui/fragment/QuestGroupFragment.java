/*
 * Renders one page of a quest group pager. onCreateView gets the QuestGroup for its page index
 * from the host activity through QuestGroupHost. It then inflates one row per rule, a group badge,
 * a page indicator with arrows and, when repeat rules carry points, a round counter with seven
 * step markers. Tapping an achieved row that is not in use stores its rule in mQuest and opens
 * UserTitleChangeDialog as a child fragment. Confirming the dialog asks Utils to change the user
 * title to mQuest's desigId, and mChangeUserTitleListener then shows a toast and tells the host
 * which badge was selected. Arrow clicks and badge selection reach the host only when it
 * implements QuestGroupHost.
 */
package com.pridalio.comico.th.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.ui.activity.QuestActivity;
import com.pridalio.comico.th.ui.views.PageIndicator;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

public class QuestGroupFragment extends Fragment {
    private static final String TAG = "QuestGroupFragment";

    /**
     * Argument keys read in onCreateView: a missing page index means page 0, and a missing or zero
     * page count skips the indicator and arrow setup.
     */
    public static final String PARAM_PAGE_IDX = "QuestGroup.PageIdx";
    public static final String PARAM_TOTAL_PAGES = "QuestGroup.TotalPages";

    private static final String USER_TITLE_CHANGE_TAG = "UserTitleChangeDialog";

    /**
     * Replaces R, G and B each with the same weighted sum 0.299R + 0.587G + 0.114B and keeps
     * alpha, so images draw in grayscale; used for badges of rules not yet achieved.
     */
    public static final ColorMatrixColorFilter sGrayFilter = new ColorMatrixColorFilter(new float[] {
            0.299f, 0.587f, 0.114f, 0, 0, //R
            0.299f, 0.587f, 0.114f, 0, 0, //G
            0.299f, 0.587f, 0.114f, 0, 0, //B
            0,      0,      0,      1, 0  //A
    });

    /**
     * Step markers of the current repeat round; marker i is enabled when i is below the cnt
     * computed in onCreateView.
     */
    private static final int[] sCountIds = new int[] {
        R.id.quest_count_1,
        R.id.quest_count_2,
        R.id.quest_count_3,
        R.id.quest_count_4,
        R.id.quest_count_5,
        R.id.quest_count_6,
        R.id.quest_count_7,
    };

    /**
     * Point labels for repeat rules by index; repeats past the seventh get no label.
     */
    private static final int[] sRepeatPointViews = new int[] {
        R.id.repeat_point_1,
        R.id.repeat_point_2,
        R.id.repeat_point_3,
        R.id.repeat_point_4,
        R.id.repeat_point_5,
        R.id.repeat_point_6,
        R.id.repeat_point_7,
    };

    /**
     * Implemented by the host activity. Every call through it is guarded by an instanceof check,
     * so a host without it supplies no group, gets no arrow navigation and gets no badge
     * notification.
     */
    public interface QuestGroupHost {
        QuestActivity.QuestGroup getQuestGroup(int pageIdx);
        void toLeft();
        void toRight();
        void onBadgeSelected (String desigId);
    }

    private QuestActivity.QuestGroup mQuestGroup;
    /**
     * The rule last tapped for a title change; the dialog's confirm button and
     * mChangeUserTitleListener both read it.
     */
    private QuestActivity.QuestGroup.QuestRule mQuest;

    /**
     * Result callback for Utils.changeUserTitle. The toast and host notification run only while
     * the fragment is visible, so a result that arrives after it is hidden is dropped, and errors
     * are only logged.
     */
    EventListener.BaseListener mChangeUserTitleListener = new EventListener.BaseListener() {
        @Override
        public void onComplete() {
            if (isVisible()) {
                Toast.makeText(Constant.context, getString(R.string.user_title_changed, mQuest.desigName), Toast.LENGTH_SHORT).show();

                if(getActivity() instanceof QuestGroupHost) {
                    ((QuestGroupHost)getActivity()).onBadgeSelected(mQuest.desigId);
                }
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            DebugLog.w (TAG, "onError() ", errorCode, ", ", errorMessage);
        }
    };

    /**
     * A single dialog instance per fragment, reused on every tap so that its mShowing guard can
     * block a second copy.
     */
    private DialogFragment mUserTitleChangeDialog = new UserTitleChangeDialog();

    public static class UserTitleChangeDialog extends DialogFragment {
        /**
         * Set by show and cleared only in onDetach, so repeated taps while the dialog is attached
         * don't add another dialog to the fragment manager.
         */
        private boolean mShowing = false;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.comicoDialog_Alert);
            builder.setTitle(R.string.user_title_title);
            builder.setMessage(getString(R.string.user_title_message));
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is shown through getChildFragmentManager, so its parent is the
                    // QuestGroupFragment. Host and mQuest are null-checked before the request, and
                    // the dialog is dismissed before the request starts.
                    QuestGroupFragment host = (QuestGroupFragment) getParentFragment();
                    dismiss();
                    if (host != null && host.mQuest != null) {
                        Utils.changeUserTitle(host.mQuest.desigId, host.mChangeUserTitleListener);
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });

            return builder.create();
        }

        @Override
        public void show(FragmentManager manager, String tag) {
            if (!mShowing) {
                mShowing = true;
                super.show(manager, tag);
            }
        }

        @Override
        public void onDetach() {
            super.onDetach();
            mShowing = false;
        }
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Arrow ids go to the host. Any other clicked view is treated as a rule row, and acts
            // only if its tag holds a QuestRule, which getRuleItemView sets only for achieved
            // rules.
            switch (view.getId()) {
                case R.id.to_left:
                    if(getActivity() instanceof QuestGroupHost) {
                        ((QuestGroupHost)getActivity()).toLeft();
                    }
                    break;

                case R.id.to_right:
                    if(getActivity() instanceof QuestGroupHost) {
                        ((QuestGroupHost)getActivity()).toRight();
                    }
                    break;

                default:
                    if (view.getTag() instanceof QuestActivity.QuestGroup.QuestRule) {
                        QuestActivity.QuestGroup.QuestRule rule = (QuestActivity.QuestGroup.QuestRule) view.getTag();

                        // Only achieved rules not already in use open the dialog; tapping the
                        // title currently in use does nothing.
                        if (rule.achieved && !rule.usingFlag) {
                            mQuest = rule;
                            mUserTitleChangeDialog.show(getChildFragmentManager(), USER_TITLE_CHANGE_TAG);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds the row for rules[idx]; an unachieved rule gets a grayed badge and a disabled,
     * unclickable row. With repeat true, the round text reads success, in progress or locked,
     * using rulenum / 7 as the round (rulenum 15 gives round 2). Without repeat, it shows the
     * description followed by the achieved or not-achieved label.
     */
    public View getRuleItemView(LayoutInflater inflater, int idx, boolean repeat) {
        QuestActivity.QuestGroup.QuestRule rule = mQuestGroup.rules[idx];

        // Inflated without a parent, so the root's XML layout_* attributes are not applied, and
        // the row takes default params when onCreateView adds it to the list.
        View view = inflater.inflate(R.layout.quest_rule_item, null, false);

        ImageView ruleThumbnail = (ImageView) view.findViewById(R.id.rule_thumbnail);
        String iconUrl = rule.badgeUrl;

        // The filter is set before the image load starts, so the loaded badge of an unachieved
        // rule also appears grayed.
        ruleThumbnail.setColorFilter(rule.achieved ? null : sGrayFilter);

        if (iconUrl != null && iconUrl.length() > 0) {
            ImageLoader.getInstance().load(iconUrl, ruleThumbnail);
        }

        if (repeat) {
            TextView ruleRound = (TextView) view.findViewById(R.id.rule_round);

            View textLayer = view.findViewById(R.id.rule_texts);

            // Enabled explicitly so that only the locked branch below disables it, whatever the
            // layout default.
            textLayer.setEnabled(true);

            if (rule.achieved) {
                ruleRound.setText(getString(R.string.rule_round_success,rule.rulenum /  7));
            }
            else if (idx == 0 || mQuestGroup.rules[idx - 1].achieved) {
                ruleRound.setText(getString(R.string.rule_round_progress, rule.rulenum /  7));
            }
            else {
                ruleRound.setText(getString(R.string.rule_round, rule.rulenum /  7));
                textLayer.setEnabled(false);
            }
        }
        else {
            ((TextView)view.findViewById(R.id.rule_round)).setText(rule.description + ' ' + getString(rule.achieved ? R.string.quest_achieved : R.string.quest_not_achieved));
        }

        TextView ruleDesignation = (TextView)view.findViewById(R.id.rule_designation);

        // The designation line is removed from layout when the rule has no title name.
        if (rule.desigName != null && rule.desigName.length() > 0) {
            ruleDesignation.setVisibility(View.VISIBLE);
            ruleDesignation.setText(rule.desigName);
        }
        else {
            ruleDesignation.setVisibility(View.GONE);
        }

        TextView rulePoint = (TextView) view.findViewById(R.id.rule_point);

        rulePoint.setText(getString(R.string.rule_point, rule.point));
        // The points text is drawn enabled only for achieved rules.
        rulePoint.setEnabled(rule.achieved);

        // Only achieved rows get the listener and the tag that mClickListener's default branch
        // depends on.
        if (rule.achieved) {
            view.setOnClickListener(mClickListener);
            view.setTag(rule);
            view.setEnabled(true);
            view.setClickable(true);
        }
        else {
            view.setEnabled(false);
            view.setClickable(false);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentActivity activity = getActivity();

        Bundle bundle = getArguments();
        int pageIdx = 0;
        if (bundle != null) {
            pageIdx = bundle.getInt(PARAM_PAGE_IDX, 0);
        }

        // If the host lacks QuestGroupHost, mQuestGroup is not set here, so only the layout and
        // the indicator come from this call.
        if (activity instanceof QuestGroupHost) {
            mQuestGroup = ((QuestGroupHost) activity).getQuestGroup(pageIdx);
        }

        int pageCount = 0;

        if (bundle != null) {
            pageCount = bundle.getInt(PARAM_TOTAL_PAGES, 0);
        }

        View view = inflater.inflate(R.layout.quest_group_fragment, container, false);

        if (pageCount != 0) {
            PageIndicator pageIndicator = (PageIndicator) view.findViewById(R.id.quest_page_indicator);

            pageIndicator.setPageCount(pageCount);
            pageIndicator.setCurrentPage(pageIdx);

            view.findViewById(R.id.to_left).setOnClickListener(mClickListener);
            view.findViewById(R.id.to_right).setOnClickListener(mClickListener);
        }

        if (mQuestGroup != null) {
            // The sum of repeat point values switches repeat mode. Above zero, rows show round
            // texts and the round counter is filled in; zero or a null repeats array removes the
            // repeat views.
            int repeatPointsSum = 0;

            if (mQuestGroup.repeats != null) {
                for (QuestActivity.QuestGroup.RepeatRule rr : mQuestGroup.repeats) {
                    repeatPointsSum += rr.point;
                }
            }

            LinearLayout ruleListRoot = (LinearLayout) view.findViewById(R.id.quest_rule_list);

            for (int i = 0; i < mQuestGroup.rules.length; ++i) {
                ruleListRoot.addView(getRuleItemView(inflater, i, repeatPointsSum > 0));
            }

            String iconUrl = mQuestGroup.badgeUrl;
            ImageView questThumbnail = (ImageView) view.findViewById(R.id.quest_thumbnail);

            // Cleared here and set again only when the fallback rule chosen below is unachieved.
            questThumbnail.setColorFilter(null);

            // Without a group badge: use the first achieved rule that is in use, else the last
            // achieved rule, else rules[0] shown in gray. A group without rules keeps the empty url.
            if ((iconUrl == null || iconUrl.length() <= 0) && mQuestGroup.rules.length > 0) {
                QuestActivity.QuestGroup.QuestRule topRule = mQuestGroup.rules[0];

                // With achieved flags [T, T, F] and usingFlag only on rules[1], the loop breaks at
                // rules[1]; with no usingFlag set, rules[1] is still picked as the last achieved
                // rule.
                for (int i = 0; i < mQuestGroup.rules.length; i++) {
                    if (mQuestGroup.rules[i].achieved) {
                        topRule = mQuestGroup.rules[i];
                        if(mQuestGroup.rules[i].usingFlag) {
                            break;
                        }
                    }
                }

                iconUrl = topRule.badgeUrl;

                ImageLoader.getInstance().load(iconUrl, questThumbnail);

                if (!topRule.achieved) {
                    questThumbnail.setColorFilter(sGrayFilter);
                }
            } else {
                ImageLoader.getInstance().load(iconUrl, questThumbnail);
            }

            ((TextView) view.findViewById(R.id.quest_group_name)).setText(mQuestGroup.name);
            ((TextView) view.findViewById(R.id.quest_group_description)).setText(mQuestGroup.description);

            if (repeatPointsSum <= 0) {
                view.findViewById(R.id.quest_repeat_points).setVisibility(View.GONE);
                view.findViewById(R.id.quest_repeat_count).setVisibility(View.GONE);
            } else {
                // Whole rounds completed, so totStepCnt 15 gives round 2.
                int repeatRound = mQuestGroup.totStepCnt / 7;
                ((TextView) view.findViewById(R.id.quest_round)).setText(getString(R.string.quest_round, repeatRound));

                // Steps done in the current round of 7, showing a full round instead of zero
                int cnt = 1 + ((mQuestGroup.totStepCnt == 0 ? -1 : mQuestGroup.totStepCnt + 7 - 1) % 7);

                // Traces of cnt: totStepCnt 0 gives 1 + (-1 % 7) = 0, 7 gives 1 + (13 % 7) = 7,
                // and 15 gives 1 + (21 % 7) = 1. Markers 0 through cnt - 1 are enabled.
                for (int i = 0; i < sCountIds.length; ++i) {
                    view.findViewById(sCountIds[i]).setEnabled(i < cnt);
                }

                if (mQuestGroup.repeats != null) {
                    for (int i = 0; i < mQuestGroup.repeats.length; ++i) {
                        // Only the first seven repeats have a label view, so any further ones are
                        // skipped.
                        if (i >= 0 && i < sRepeatPointViews.length) {
                            // A zero-point repeat keeps the label's layout text. Points are
                            // formatted with locale grouping, so 1500 shows as "1,500P" in an
                            // English locale.
                            if (mQuestGroup.repeats[i].point > 0) {
                                ((TextView) view.findViewById(sRepeatPointViews[i])).setText(String.format("%,dP", mQuestGroup.repeats[i].point));
                            }
                        }
                    }
                }

            }
        }

        return view;
    }
}
