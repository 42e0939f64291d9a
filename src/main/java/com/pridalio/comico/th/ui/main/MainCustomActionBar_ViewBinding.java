/*
 * Binds MainCustomActionBar's fields to its inflated children. Each of the five tab buttons is
 * looked up by id, stored in its field and given a click listener that calls the bar's onClick.
 * The badge is stored without a listener, and the four main buttons are gathered again into
 * mButtons. Listener views are kept in this object's fields so unbind can detach their listeners
 * and clear every field it set; unbind may run only once.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class MainCustomActionBar_ViewBinding implements Unbinder {
    private MainCustomActionBar target;

    private View view7f0a0056;

    private View view7f0a0059;

    private View view7f0a0057;

    private View view7f0a0055;

    private View view7f0a0058;

    /**
     * Used when a view is its own root: the bar is both the object being filled and the tree being
     * searched.
     */
    public MainCustomActionBar_ViewBinding(MainCustomActionBar target) {
        this(target, target);
    }

    /**
     * target is final because the anonymous listeners below capture it and keep calling
     * target.onClick until unbind removes them.
     */
    public MainCustomActionBar_ViewBinding(final MainCustomActionBar target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionbar_custom_home_button, "field 'mHomeButton' and method 'onClick'");
        target.mHomeButton = view;
        this.view7f0a0056 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick,
        // which maps the view id to a tab.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbar_custom_webtoon_button, "field 'mWebtoonButton' and method 'onClick'");
        target.mWebtoonButton = view;
        this.view7f0a0059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbar_custom_novel_button, "field 'mNovelButton' and method 'onClick'");
        target.mNovelButton = view;
        this.view7f0a0057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbar_custom_book_button, "field 'mBookButton' and method 'onClick'");
        target.mBookButton = view;
        this.view7f0a0055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionbar_custom_search_button, "field 'mSearchButton' and method 'onClick'");
        target.mSearchButton = view;
        this.view7f0a0058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The badge is required like the buttons, so a layout without it fails here with
        // IllegalStateException.
        target.mBookBadge = Utils.findRequiredView(source, R.id.actionbar_custom_book_badge, "field 'mBookBadge'");
        // Each id is looked up again and returns the same views as above. Because findRequiredView
        // throws instead of returning null, arrayFilteringNull has nothing to remove. The array
        // always holds four views in the order home, webtoon, novel, book.
        target.mButtons = Utils.arrayFilteringNull(
                Utils.findRequiredView(source, R.id.actionbar_custom_home_button, "field 'mButtons'"),
                Utils.findRequiredView(source, R.id.actionbar_custom_webtoon_button, "field 'mButtons'"),
                Utils.findRequiredView(source, R.id.actionbar_custom_novel_button, "field 'mButtons'"),
                Utils.findRequiredView(source, R.id.actionbar_custom_book_button, "field 'mButtons'")
        );
    }

    @Override
    public void unbind() {
        MainCustomActionBar target = this.target;
        // A null target means unbind already ran, so the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeButton = null;
        target.mWebtoonButton = null;
        target.mNovelButton = null;
        target.mBookButton = null;
        target.mSearchButton = null;
        target.mBookBadge = null;
        target.mButtons = null;

        // Listeners are removed so the views no longer hold the captured target after this binding
        // is released.
        this.view7f0a0056.setOnClickListener(null);
        this.view7f0a0056 = null;
        this.view7f0a0059.setOnClickListener(null);
        this.view7f0a0059 = null;
        this.view7f0a0057.setOnClickListener(null);
        this.view7f0a0057 = null;
        this.view7f0a0055.setOnClickListener(null);
        this.view7f0a0055 = null;
        this.view7f0a0058.setOnClickListener(null);
        this.view7f0a0058 = null;
    }
}
