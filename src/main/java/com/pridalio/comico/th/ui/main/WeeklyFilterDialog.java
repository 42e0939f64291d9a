/*
 * Shows a dimmed dialog anchored to the bottom of the screen for picking one sort option and one
 * filter option for a list chosen by fragmentType: 101 for novels, 100 for comics, and any other
 * value for books. initView first checks the boxes that match the values stored through Utils for
 * that type. One shared click listener then keeps each group to a single checked box. The done
 * button writes the checked choices back through Utils, sets that type's sort flag, and posts a
 * filter or reset event through MainWeeklyScreenFilterEventBus. Reset stores the defaults and
 * posts a reset event, and close dismisses without writing anything.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.ui.main.eventbus.MainWeeklyScreenFilterEventBus;
import com.pridalio.comico.th.utils.Utils;

/**
 * fragmentType is set only in the constructor. It selects both which stored settings are read into
 * the boxes and which are written back, so one instance only ever works on one list type.
 */
public class WeeklyFilterDialog extends AppCompatDialog {

    private int fragmentType;

    public WeeklyFilterDialog(Context context, int fragmentType) {
        // The theme passed here is the app base theme; the bottom position and the dimming are
        // applied to the window by hand in onCreate.
        super(context, R.style.AppBaseTheme);
        this.fragmentType = fragmentType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** 다이얼로그 외부 화면 흐리게 표현 */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature request just above must come before setContentView, since Android
        // rejects feature requests once content has been added.
        setContentView(R.layout.popup_filters);

        Window window = getWindow();
        // FLAG_DIM_BEHIND enables dimming, and the dimAmount of 0.7 below, on a scale from 0
        // (none) to 1 (fully dark), sets how strongly the screen behind is darkened.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // The gravity and dim changes take effect through the setAttributes call below.
        params.gravity =  Gravity.BOTTOM;
        params.dimAmount = 0.7f;
        window.setAttributes(params);

        // Must follow setContentView, because every findViewById in initView resolves against the
        // popup_filters layout and would find nothing before it is set.
        initView();

    }

    private void initView(){
        // A single Sender is captured by the listener and reused for every event posted from this
        // dialog.
        final MainWeeklyScreenFilterEventBus.Sender sender = new MainWeeklyScreenFilterEventBus.Sender();
        final CheckBox cb_default_sort = (CheckBox) findViewById(R.id.cb_default_sort);
        final CheckBox cb_update_date = (CheckBox) findViewById(R.id.cb_update_date);
        final CheckBox cb_like_count = (CheckBox) findViewById(R.id.cb_like_count);
        final CheckBox cb_open_title_date = (CheckBox) findViewById(R.id.cb_open_title_date);

        // Taps are handled on these border views and on the row layouts below, not on the
        // checkboxes themselves; the listener sets the checkboxes to match the row that was
        // tapped.
        final View cb_default_sort_border = findViewById(R.id.cb_default_sort_border);
        final View cb_update_date_border = findViewById(R.id.cb_update_date_border);
        final View cb_like_count_border = findViewById(R.id.cb_like_count_border);
        final View cb_open_title_date_border = findViewById(R.id.cb_open_title_date_border);

        final CheckBox cb_default_filter = (CheckBox) findViewById(R.id.cb_default_filter);
        final CheckBox cb_free_switch = (CheckBox) findViewById(R.id.cb_free_switch);
        final CheckBox cb_reward_coin_switch = (CheckBox) findViewById(R.id.cb_reward_coin_switch);
        final CheckBox cb_pass_switch = (CheckBox) findViewById(R.id.cb_pass_switch);

        View cb_default_filter_border = findViewById(R.id.cb_default_filter_border);
        RelativeLayout rl_free_switch = (RelativeLayout) findViewById(R.id.rl_free_switch);
        View rl_reward_coin_switch = findViewById(R.id.rl_reward_coin_switch);
        RelativeLayout rl_pass_switch = (RelativeLayout) findViewById(R.id.rl_pass_switch);

        // Although the default label comes before case 100, Java matches case 100 by value. So 100
        // reaches the comic branch, and default handles every value other than 100 and 101.
        switch (fragmentType){
            case 101: // novel
                // Each ladder maps one stored value to one checked box. CONSTANT_1, CONSTANT_2 and
                // CONSTANT_3 pick update date, like count and open date, and any other value
                // checks the default sort. The filter ladder maps the same constants to free,
                // reward coin and pass.
                if (Constant.CONSTANT_1 == Utils.getNovelSortBy()){
                    cb_update_date.setChecked(true);
                }
                else if (Constant.CONSTANT_2 == Utils.getNovelSortBy()){
                    cb_like_count.setChecked(true);
                }
                else if (Constant.CONSTANT_3 == Utils.getNovelSortBy()){
                    cb_open_title_date.setChecked(true);
                }
                else{//0
                    cb_default_sort.setChecked(true);
                }

                if (Constant.CONSTANT_1 == Utils.getNovelFilterBy()){
                    cb_free_switch.setChecked(true);
                }
                else if (Constant.CONSTANT_2 == Utils.getNovelFilterBy()){
                    cb_reward_coin_switch.setChecked(true);
                }
                else if (Constant.CONSTANT_3 == Utils.getNovelFilterBy()){
                    cb_pass_switch.setChecked(true);
                }
                else{//0
                    cb_default_filter.setChecked(true);
                }
                break;
            default: // book
                if (Constant.CONSTANT_1 == Utils.getBookSortBy()){
                    cb_update_date.setChecked(true);
                }
                else if (Constant.CONSTANT_2 == Utils.getBookSortBy()){
                    cb_like_count.setChecked(true);
                }
                else if (Constant.CONSTANT_3 == Utils.getBookSortBy()){
                    cb_open_title_date.setChecked(true);
                }
                else{//0
                    cb_default_sort.setChecked(true);
                }

                if (Constant.CONSTANT_1 == Utils.getBookFilterBy()){
                    cb_free_switch.setChecked(true);
                }
                else if (Constant.CONSTANT_2 == Utils.getBookFilterBy()){
                    cb_reward_coin_switch.setChecked(true);
                }
                else if (Constant.CONSTANT_3 == Utils.getBookFilterBy()){
                    cb_pass_switch.setChecked(true);
                }
                else{//0
                    cb_default_filter.setChecked(true);
                }
                // Only the book branch hides the pass row, which leaves books with three visible
                // filter rows.
                rl_pass_switch.setVisibility(View.GONE);
                break;
            case 100: // comic
                if (Constant.CONSTANT_1 == Utils.getComicSortBy()){
                    cb_update_date.setChecked(true);
                }
                else if (Constant.CONSTANT_2 == Utils.getComicSortBy()){
                    cb_like_count.setChecked(true);
                }
                else if (Constant.CONSTANT_3 == Utils.getComicSortBy()){
                    cb_open_title_date.setChecked(true);
                }
                else{//0
                    cb_default_sort.setChecked(true);
                }

                if (Constant.CONSTANT_1 == Utils.getComicFilterBy()){
                    cb_free_switch.setChecked(true);
                }
                else if (Constant.CONSTANT_2 == Utils.getComicFilterBy()){
                    cb_reward_coin_switch.setChecked(true);
                }
                else if (Constant.CONSTANT_3 == Utils.getComicFilterBy()){
                    cb_pass_switch.setChecked(true);
                }
                else{//0
                    cb_default_filter.setChecked(true);
                }
                break;
        }

        // One listener serves every tap target and dispatches on the view id, so each id here must
        // match a view in popup_filters that is wired below.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    // Each sort case checks its own box and clears the other three, so after any
                    // sort tap exactly one sort box is checked; tapping the like count border, for
                    // example, leaves only cb_like_count checked.
                    case R.id.cb_default_sort_border:
                        cb_default_sort.setChecked(true);
                        cb_update_date.setChecked(false);
                        cb_like_count.setChecked(false);
                        cb_open_title_date.setChecked(false);
                        break;
                    case R.id.cb_update_date_border:
                        cb_default_sort.setChecked(false);
                        cb_update_date.setChecked(true);
                        cb_like_count.setChecked(false);
                        cb_open_title_date.setChecked(false);
                        break;
                    case R.id.cb_like_count_border:
                        cb_default_sort.setChecked(false);
                        cb_update_date.setChecked(false);
                        cb_like_count.setChecked(true);
                        cb_open_title_date.setChecked(false);
                        break;
                    case R.id.cb_open_title_date_border:
                        cb_default_sort.setChecked(false);
                        cb_update_date.setChecked(false);
                        cb_like_count.setChecked(false);
                        cb_open_title_date.setChecked(true);
                        break;

                    // The filter group works the same way, except that the default filter is
                    // tapped through its border view while the other three are tapped through
                    // their row layouts.
                    case R.id.cb_default_filter_border:
                        cb_default_filter.setChecked(true);
                        cb_free_switch.setChecked(false);
                        cb_reward_coin_switch.setChecked(false);
                        cb_pass_switch.setChecked(false);
                        break;
                    case R.id.rl_free_switch:
                        cb_default_filter.setChecked(false);
                        cb_free_switch.setChecked(true);
                        cb_reward_coin_switch.setChecked(false);
                        cb_pass_switch.setChecked(false);
                        break;
                    case R.id.rl_reward_coin_switch:
                        cb_default_filter.setChecked(false);
                        cb_free_switch.setChecked(false);
                        cb_reward_coin_switch.setChecked(true);
                        cb_pass_switch.setChecked(false);
                        break;
                    case R.id.rl_pass_switch:
                        cb_default_filter.setChecked(false);
                        cb_free_switch.setChecked(false);
                        cb_reward_coin_switch.setChecked(false);
                        cb_pass_switch.setChecked(true);
                        break;
                    // Reset stores CONSTANT_0 for sort and filter, clears the sort flag without
                    // reading the checkboxes, and posts a reset event.
                    case R.id.bt_reset:
                        // The type switch mirrors the one in initView, so the reset lands on the
                        // same settings the dialog displayed.
                        switch (fragmentType){
                            case 101: // novel
                                Utils.setNovelSortBy(Constant.CONSTANT_0);
                                Utils.setNovelFilterBy(Constant.CONSTANT_0);
                                Utils.setIsSortNovel(false);
                                sender.sendResetFilterEventData(fragmentType);
                                break;
                            default: // book
                                Utils.setBookSortBy(Constant.CONSTANT_0);
                                Utils.setBookFilterBy(Constant.CONSTANT_0);
                                Utils.setIsSortBook(false);
                                sender.sendResetFilterEventData(fragmentType);
                                break;
                            case 100: // comic
                                Utils.setComicSortBy(Constant.CONSTANT_0);
                                Utils.setComicFiltertBy(Constant.CONSTANT_0);
                                Utils.setIsSortComic(false);
                                sender.sendResetFilterEventData(fragmentType);
                                break;
                        }
                        dismiss();
                        break;
                    case R.id.bt_done:
                        // Done stores the sort value first and the filter value second, then
                        // decides which event to post from the stored pair.
                        switch (fragmentType){
                            case 101: // novel
                                // If none of the four sort boxes is checked, no setter runs and
                                // the previously stored sort value stays; the filter ladder below
                                // behaves the same way.
                                if (cb_default_sort.isChecked()) {
                                    Utils.setNovelSortBy(Constant.CONSTANT_0);
                                }
                                else if (cb_update_date.isChecked()) {
                                    Utils.setNovelSortBy(Constant.CONSTANT_1);
                                }
                                else if (cb_like_count.isChecked()) {
                                    Utils.setNovelSortBy(Constant.CONSTANT_2);
                                }
                                else if (cb_open_title_date.isChecked()) {
                                    Utils.setNovelSortBy(Constant.CONSTANT_3);
                                }

                                if (cb_default_filter.isChecked()) {
                                    Utils.setNovelFilterBy(Constant.CONSTANT_0);
                                }
                                else if (cb_free_switch.isChecked()) {
                                    Utils.setNovelFilterBy(Constant.CONSTANT_1);
                                }
                                else if (cb_reward_coin_switch.isChecked()) {
                                    Utils.setNovelFilterBy(Constant.CONSTANT_2);
                                }
                                else if (cb_pass_switch.isChecked()) {
                                    Utils.setNovelFilterBy(Constant.CONSTANT_3);
                                }

                                // The decision reads the stored values back through Utils rather
                                // than the checkboxes. For example, default sort with the free
                                // filter stores CONSTANT_0 and CONSTANT_1, sets the flag to true
                                // and posts a filter event. Both defaults set the flag to false
                                // and post a reset event instead.
                                if ((Utils.getNovelSortBy() == Constant.CONSTANT_0) && (Utils.getNovelFilterBy() == Constant.CONSTANT_0)){
                                    Utils.setIsSortNovel(false);
                                    sender.sendResetFilterEventData(fragmentType);
                                }
                                else{
                                    Utils.setIsSortNovel(true);
                                    sender.sendFilterEvent(fragmentType);
                                }
                                break;
                            // Books follow the same steps as novels, using the book setters and
                            // getters.
                            default: // book
                                if (cb_default_sort.isChecked()) {
                                    Utils.setBookSortBy(Constant.CONSTANT_0);
                                }
                                else if (cb_update_date.isChecked()) {
                                    Utils.setBookSortBy(Constant.CONSTANT_1);
                                }
                                else if (cb_like_count.isChecked()) {
                                    Utils.setBookSortBy(Constant.CONSTANT_2);
                                }
                                else if (cb_open_title_date.isChecked()) {
                                    Utils.setBookSortBy(Constant.CONSTANT_3);
                                }

                                if (cb_default_filter.isChecked()) {
                                    Utils.setBookFilterBy(Constant.CONSTANT_0);
                                }
                                else if (cb_free_switch.isChecked()) {
                                    Utils.setBookFilterBy(Constant.CONSTANT_1);
                                }
                                else if (cb_reward_coin_switch.isChecked()) {
                                    Utils.setBookFilterBy(Constant.CONSTANT_2);
                                }
                                else if (cb_pass_switch.isChecked()) {
                                    Utils.setBookFilterBy(Constant.CONSTANT_3);
                                }

                                // As with novels, the event choice depends only on the two stored
                                // book values, not on which boxes are checked.
                                if ((Utils.getBookSortBy() == Constant.CONSTANT_0) && (Utils.getBookFilterBy() == Constant.CONSTANT_0)){
                                    Utils.setIsSortBook(false);
                                    sender.sendResetFilterEventData(fragmentType);
                                }
                                else{
                                    Utils.setIsSortBook(true);
                                    sender.sendFilterEvent(fragmentType);
                                }
                                break;
                            // Comics follow the same steps again, using setComicFiltertBy to store
                            // the filter value.
                            case 100: // comic
                                if (cb_default_sort.isChecked()) {
                                    Utils.setComicSortBy(Constant.CONSTANT_0);
                                }
                                else if (cb_update_date.isChecked()) {
                                    Utils.setComicSortBy(Constant.CONSTANT_1);
                                }
                                else if (cb_like_count.isChecked()) {
                                    Utils.setComicSortBy(Constant.CONSTANT_2);
                                }
                                else if (cb_open_title_date.isChecked()) {
                                    Utils.setComicSortBy(Constant.CONSTANT_3);
                                }

                                if (cb_default_filter.isChecked()) {
                                    Utils.setComicFiltertBy(Constant.CONSTANT_0);
                                }
                                else if (cb_free_switch.isChecked()) {
                                    Utils.setComicFiltertBy(Constant.CONSTANT_1);
                                }
                                else if (cb_reward_coin_switch.isChecked()) {
                                    Utils.setComicFiltertBy(Constant.CONSTANT_2);
                                }
                                else if (cb_pass_switch.isChecked()) {
                                    Utils.setComicFiltertBy(Constant.CONSTANT_3);
                                }

                                // The comic flag and event are chosen from the stored comic
                                // values, following the same rule as the other two types.
                                if ((Utils.getComicSortBy() == Constant.CONSTANT_0) && (Utils.getComicFilterBy() == Constant.CONSTANT_0)){
                                    Utils.setIsSortComic(false);
                                    sender.sendResetFilterEventData(fragmentType);
                                }
                                else{
                                    Utils.setIsSortComic(true);
                                    sender.sendFilterEvent(fragmentType);
                                }
                                break;
                        }

                        // Dismissal comes after the values are stored and the event is posted, so
                        // the dialog closes only once the choice is written.
                        dismiss();
                        break;
                    // Close only dismisses, so checkbox changes made in the dialog are not stored
                    // and no event is posted.
                    case R.id.bt_close:
                        dismiss();
                        break;
                }
            }
        };
        // The listener is attached only after the boxes are preselected above, and the setChecked
        // calls made during preselection do not trigger onClick.
        cb_default_sort_border.setOnClickListener(onClickListener);
        cb_update_date_border.setOnClickListener(onClickListener);
        cb_like_count_border.setOnClickListener(onClickListener);
        cb_open_title_date_border.setOnClickListener(onClickListener);

        cb_default_filter_border.setOnClickListener(onClickListener);
        rl_free_switch.setOnClickListener(onClickListener);
        rl_reward_coin_switch.setOnClickListener(onClickListener);
        rl_pass_switch.setOnClickListener(onClickListener);

        // These three buttons are looked up only to attach the listener; their ids are the reset,
        // done and close cases handled above.
        findViewById(R.id.bt_close).setOnClickListener(onClickListener);
        findViewById(R.id.bt_reset).setOnClickListener(onClickListener);
        findViewById(R.id.bt_done).setOnClickListener(onClickListener);

    }
}
