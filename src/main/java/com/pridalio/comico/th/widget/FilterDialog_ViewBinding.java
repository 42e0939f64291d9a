package com.pridalio.comico.th.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

/**
 * Source code for binding data for {@link FilterDialog}
 * Mã nguồn để ràng buộc dữ liệu cho {@link FilterDialog}
 * Source code for binding data for {@link FilterDialog}
 */
public class FilterDialog_ViewBinding implements Unbinder {
    /** the target object as {@link FilterDialog}
     * đối tượng mục tiêu dưới dạng {@link FilterDialog}
     * the target object as {@link FilterDialog} */
    private FilterDialog target;

    /** View for close button in {@link FilterDialog}
     * xem nút đóng trong {@link FilterDialog}
     * see the close button in {@link FilterDialog} */
    private View btCloseView;

    /** View for reset button in {@link FilterDialog}
     * view cho nút đặt lại trong {@link FilterDialog}
     * view for reset button in {@link FilterDialog} */
    private View btResetView;

    /** View for done button in {@link FilterDialog}
     * view cho nút hoàn tất trong {@link FilterDialog}
     * view for the done button in {@link FilterDialog} */
    private View btDoneView;

    /**
     * Constructor to bind UI elements for {@link FilterDialog}
     * Hàm khởi tạo để phần tử UI ràng buộc cho {@link FilterDialog}
     * Constructor to bind UI elements for {@link FilterDialog}
     *
     * @param target: the target view points for {@link FilterDialog}
     *              điểm chế độ xem mục tiêu cho {@link FilterDialog}
     *              target view points for {@link FilterDialog}
     * @param source: data for {@link FilterDialog}
     *              dữ liệu cho {@link FilterDialog}
     *              data for {@link FilterDialog}
     */
    public FilterDialog_ViewBinding(final FilterDialog target, View source) {
        // Views are looked up in source, the root passed to ButterKnife.bind, and written straight
        // into the dialog's fields.
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field or method in that error.
        target.mSortBorder = Utils.findRequiredView(source, R.id.dialog_filter_sort_border, "field 'mSortBorder'");
        target.sortRc = Utils.findRequiredViewAsType(source, R.id.sort_rc, "field 'sortRc'", RecyclerView.class);
        target.filterRc = Utils.findRequiredViewAsType(source, R.id.filter_rc, "field 'filterRc'", RecyclerView.class);
        target.viewFilterHeader = Utils.findRequiredViewAsType(source, R.id.dialog_filter_filter_header, "field 'viewFilterHeader'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onResetButtonClick'");
        btResetView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until its posted
        // re-enable runs, so a fast double tap on Reset or Done runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetButtonClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_close, "method 'onCloseButtonClick'");
        btCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_done, "method 'onDoneButtonClick'");
        btDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneButtonClick();
            }
        });
    }

    /**
     * the method implement {@link Unbinder} for unbinding the {@link FilterDialog_ViewBinding#target} to free memory
     * phương thức triển khai {@link Unbinder} để giải trừ {@link FilterDialog_ViewBinding # target} để giải phóng bộ nhớ
     * the method implement {@link Unbinder} for unbinding the {@link FilterDialog_ViewBinding#target} to free memory
     */
    @Override
    public void unbind() {
        FilterDialog target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind fails at the null check instead
        // of touching stale views.
        this.target = null;

        // Releases the dialog's hold on the destroyed view tree.
        target.mSortBorder = null;
        target.sortRc = null;
        target.filterRc = null;
        target.viewFilterHeader = null;

        // The listeners capture target; removing them drops the view-to-dialog reference.
        btResetView.setOnClickListener(null);
        btResetView = null;
        btCloseView.setOnClickListener(null);
        btCloseView = null;
        btDoneView.setOnClickListener(null);
        btDoneView = null;
    }
}
