/*
 * Binds MainBookShelfFavHistoryFragment to its layout. The constructor looks up each required view
 * in source by resource id and stores it in a fragment field. It also wires the list's row click
 * and six buttons to the fragment's onItemClick overloads. Views that carry a listener are also
 * kept in this object's own fields, so unbind can detach those listeners and null every field it
 * set. Binding happens at construction, and unbind may run only once; a second call throws.
 */
package com.pridalio.comico.th.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.widget.notificationoff.NotificationOffBottom;

public class MainBookShelfFavHistoryFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment whose fields are filled. unbind sets this to null, and that is how a repeated
	 * unbind is detected.
	 */
	private MainBookShelfFavHistoryFragment target;

	private View view7f0a00e5;

	private View view7f0a0112;

	private View view7f0a0113;

	private View view7f0a028d;

	private View view7f0a028c;

	private View view7f0a0187;

	private View view7f0a031a;

	public MainBookShelfFavHistoryFragment_ViewBinding(final MainBookShelfFavHistoryFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws IllegalStateException naming the description string when the id
		// is absent from source, and castView throws if the view is not a ListView. A layout
		// lacking this view therefore fails at binding time.
		view = Utils.findRequiredView(source, R.id.bookshelf_list_view, "field 'mListView' and method 'onItemClick'");
		target.mListView = Utils.castView(view, R.id.bookshelf_list_view, "field 'mListView'", ListView.class);
		// The list view is kept here as well as in the fragment, so unbind can remove its item
		// listener after the fragment field is cleared. Row clicks forward only the position to
		// onItemClick(int); the parent, row view and row id are dropped.
		this.view7f0a00e5 = view;
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
				target.onItemClick(p2);
			}
		});
		target.empty_message_favorite = Utils.findRequiredViewAsType(source, R.id.empty_message_favorite, "field 'empty_message_favorite'", ViewGroup.class);
		target.empty_message_history = Utils.findRequiredViewAsType(source, R.id.empty_message_history, "field 'empty_message_history'", ViewGroup.class);
		view = Utils.findRequiredView(source, R.id.bt_go_to_comic, "field 'bt_go_to_comic' and method 'onItemClick'");
		target.bt_go_to_comic = Utils.castView(view, R.id.bt_go_to_comic, "field 'bt_go_to_comic'", TextView.class);
		this.view7f0a0112 = view;
		// Buttons call the onItemClick(View) overload, so the fragment tells them apart by the
		// clicked view. DebouncingOnClickListener suppresses rapid repeated clicks before
		// forwarding.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onItemClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_go_to_novel, "field 'bt_go_to_novel' and method 'onItemClick'");
		target.bt_go_to_novel = Utils.castView(view, R.id.bt_go_to_novel, "field 'bt_go_to_novel'", TextView.class);
		this.view7f0a0113 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onItemClick(p0);
			}
		});
		target.mFooterMenuLayout = Utils.findRequiredViewAsType(source, R.id.boolself_footer_menu_layout, "field 'mFooterMenuLayout'", ViewGroup.class);
		target.mFooterEditLayout = Utils.findRequiredViewAsType(source, R.id.boolself_footer_edit_layout, "field 'mFooterEditLayout'", ViewGroup.class);
		target.mFooterLayerLayout = Utils.findRequiredViewAsType(source, R.id.bookshelf_footer_layout, "field 'mFooterLayerLayout'", ViewGroup.class);
		target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ViewGroup.class);
		target.rlMainBookShelf = Utils.findRequiredViewAsType(source, R.id.rlMainBookShelf, "field 'rlMainBookShelf'", ViewGroup.class);
		target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.check_select_all, "field 'mCheckBoxAll'", CheckBox.class);
		target.refreshMainList = Utils.findRequiredViewAsType(source, R.id.swipe_main_bookshelf_list, "field 'refreshMainList'", SwipeRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.delete_button, "field 'delete_button' and method 'onItemClick'");
		target.delete_button = Utils.castView(view, R.id.delete_button, "field 'delete_button'", TextView.class);
		this.view7f0a028d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onItemClick(p0);
			}
		});
		target.check_number = Utils.findRequiredViewAsType(source, R.id.check_total_number, "field 'check_number'", TextView.class);
		target.notificationOffBottom = Utils.findRequiredViewAsType(source, R.id.notificationOffBottom, "field 'notificationOffBottom'", NotificationOffBottom.class);
		// These three buttons have no fragment field. The binding's own field is the only
		// reference kept, and it is used solely to clear the listener in unbind.
		view = Utils.findRequiredView(source, R.id.delete_all_button, "method 'onItemClick'");
		this.view7f0a028c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onItemClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onItemClick'");
		this.view7f0a0187 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onItemClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.edit_button, "method 'onItemClick'");
		this.view7f0a031a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onItemClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		MainBookShelfFavHistoryFragment target = this.target;
		// A null target means unbind already ran, so a second call throws instead of passing
		// silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fragment's view fields drops its references to the views of the destroyed
		// layout.
		target.mListView = null;
		target.empty_message_favorite = null;
		target.empty_message_history = null;
		target.bt_go_to_comic = null;
		target.bt_go_to_novel = null;
		target.mFooterMenuLayout = null;
		target.mFooterEditLayout = null;
		target.mFooterLayerLayout = null;
		target.mProgressLayout = null;
		target.rlMainBookShelf = null;
		target.mCheckBoxAll = null;
		target.refreshMainList = null;
		target.delete_button = null;
		target.check_number = null;
		target.notificationOffBottom = null;

		((AdapterView<?>) this.view7f0a00e5).setOnItemClickListener(null);
		this.view7f0a00e5 = null;
		// Each listener is removed before its field is nulled. The anonymous listeners capture the
		// constructor's final target, so leaving them attached would keep the fragment reachable
		// from the views.
		this.view7f0a0112.setOnClickListener(null);
		this.view7f0a0112 = null;
		this.view7f0a0113.setOnClickListener(null);
		this.view7f0a0113 = null;
		this.view7f0a028d.setOnClickListener(null);
		this.view7f0a028d = null;
		this.view7f0a028c.setOnClickListener(null);
		this.view7f0a028c = null;
		this.view7f0a0187.setOnClickListener(null);
		this.view7f0a0187 = null;
		this.view7f0a031a.setOnClickListener(null);
		this.view7f0a031a = null;
	}
}
