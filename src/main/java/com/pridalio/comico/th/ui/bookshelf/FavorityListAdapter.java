/*
 * Backs a bookshelf list of favorite titles, with one selectable, deletable row per title.
 * filterFavoriteContent keeps the titles whose level matches the requested type and stores them
 * through setContentListAll, which also resets a parallel array of per-row check flags. getView
 * and fillContentAll then bind each TitleVO into a ViewHolder kept on the recycled cell. In check
 * mode, row checkboxes toggle flags and refresh the host's delete button, count label and
 * select-all box, and removeItems drops the flagged rows. The bell on each row either opens
 * notification settings or toggles the title's push value through a Utils call.
 */
package com.pridalio.comico.th.ui.bookshelf;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.ThumbnailUrl;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.enums.EnumChargeType;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumTitleType;
import com.pridalio.comico.th.enums.EnumTypeTitle;
import com.pridalio.comico.th.interclass.BookShelfFilterListener;
import com.pridalio.comico.th.object.HistoryRespone;
import com.pridalio.comico.th.ui.common.view.ThumbnailImageView;
import com.pridalio.comico.th.ui.main.MainBookShelfFavHistoryFragment;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * setSelectAllView must be called before check mode is used, because row checkbox clicks write to
 * the select-all box.
 */
public class FavorityListAdapter extends BaseAdapter implements MainBookShelfFavHistoryFragment.IBookShelfAdapter{

	// 객체 선언
	private Context mContext = null;
	/**
	 * Null until setSelectAllView is called.
	 */
	private CheckBox mSelectAllView;
	/**
	 * Views owned by the host screen; they are refreshed here whenever check flags change.
	 */
	private TextView deleteButton, checkNumber;

	// 리스트 선언
	private List<BaseVO> mConetentAllList = null; // 관심작품 파싱한 데이터 넣는 리스트
	private EnumLevelType mLevelType;
	/**
	 * Parallel to mConetentAllList: entry i flags item i. It is rebuilt all false whenever the
	 * list is replaced, so its length matches the list size.
	 */
	private boolean[] isCheckedConfrim; // 선택되었는지 확인 리스트

	// boolean 선언
	private boolean isCheckBoxVisible = false; // CheckBox 보이기 설정 변수
	private boolean isNovel; // 소설 인지 확인
	/**
	 * When true, every bell is drawn unselected and a tap opens notification settings instead of
	 * toggling push.
	 */
	private boolean isNotificationOff = false; // push 설정 on/off 여부


	public FavorityListAdapter(Context context, TextView delete_button, TextView check_number) {
		mContext = context;

		deleteButton = delete_button;
		checkNumber = check_number;
	}

	/**
	 * 만화, 웹소설 컨텐츠를 파싱한 데이터를 설정하고 선택 상태를 초기화한다.
	 */
	@Override
	public void setContentListAll(ArrayList<BaseVO> contentAllList) {
		// The list is kept by reference, and removeItems edits it in place.
		mConetentAllList = contentAllList;
		 isCheckedConfrim = new boolean[mConetentAllList.size()];

		// A new boolean array already starts all false, so this loop only restates the reset.
		for (int i = 0; i < mConetentAllList.size(); i++) {
			isCheckedConfrim[i] = false;
		}
	}

	private View getChildGenericView() {
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return layoutInflater.inflate(R.layout.bookshelf_fav_cell_layout, null);
	}

	/**
	 * item layout 을 초기화 시킨다.
	 */
	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		// Only a new cell gets a holder stored as its tag. A recycled cell reuses it, so the
		// findViewById lookups run once per cell.
		if (convertView == null) {
			convertView = getChildGenericView();
			ViewHolder viewHolder = new ViewHolder(mContext, convertView);
			// 각각 정보를 받아옴
			this.fillContentAll(pos, viewHolder);
			convertView.setTag(viewHolder);
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			this.fillContentAll(pos, viewHolder);
		}

		// The tag carries the row's current TitleVO so the shared click listener knows which title
		// was tapped. The listener is set on every bind, so it follows the current
		// isNotificationOff value.
		final View favoriteButton = convertView.findViewById(R.id.push_on_off_layout);
		if (mConetentAllList != null) {
			if (mConetentAllList.size() > pos) {
				favoriteButton.setTag(mConetentAllList.get(pos));
			}
		}

		// 알림 설정 버튼 touch
		if (isNotificationOff) {
			favoriteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NotificationSettingUtil.gotoNotificationSetting(favoriteButton.getContext());
				}
			});
		} else {
			favoriteButton.setOnClickListener(mFavoriteClickListener);
		}

		return convertView;
	}

	private void fillContentAll(final int pos, ViewHolder viewHolder) {
		// Skips binding for positions beyond the list, leaving the cell as it was.
		if (mConetentAllList == null || mConetentAllList.size() <= pos) {
			return;
		}

		// Assumes every item is a TitleVO; any other BaseVO fails this cast.
		TitleVO data = (TitleVO) mConetentAllList.get(pos);
		viewHolder.titleText.setText(data.getTitle());
		viewHolder.new_image_icon.setVisibility(data.getStatus().isNew() ? View.VISIBLE : View.GONE);
		viewHolder.short_image_icon.setVisibility(data.getStatus().isShortStory() ? View.VISIBLE : View.GONE);
		viewHolder.up_image_icon.setVisibility(data.getStatus().isUpdated() ? View.VISIBLE : View.GONE);
		viewHolder.complete_image_icon.setVisibility(data.getStatus().isFinished() ? View.VISIBLE : View.GONE);
		viewHolder.break_image_icon.setVisibility(data.getStatus().isRested() ? View.VISIBLE : View.GONE);
		viewHolder.mAuthor.setText(data.getArtistName());

		// VOLUME titles get the e-comic dimensions and the vertical thumbnail, and other levels
		// get the large one. A thumbnail value that is not a ThumbnailUrl falls back to its
		// toString.
		if (data.getLevel().equals(EnumLevelType.VOLUME)) {
			viewHolder.mThumbnail.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.article_thumbnail_image_width_ecomic);
			viewHolder.mThumbnail.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.article_thumbnail_image_height_ecomic);
			viewHolder.mThumbnail.setThumbnail((data.getThumbnailUrl() instanceof ThumbnailUrl) ? ((ThumbnailUrl) data.getThumbnailUrl()).getTitleVerticalUrl() : data.getThumbnailUrl().toString());
		} else {
			viewHolder.mThumbnail.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.article_thumbnail_image_width);
			viewHolder.mThumbnail.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.article_thumbnail_image_height);
			viewHolder.mThumbnail.setThumbnail((data.getThumbnailUrl() instanceof ThumbnailUrl) ? ((ThumbnailUrl) data.getThumbnailUrl()).getTitleLargeUrl() : data.getThumbnailUrl().toString());
		}

		EnumChargeType flg = data.getChargeType();
		// Shown by default, then hidden for EMPTY, CHARGE or a null type. TICKET picks the full or
		// grey flag from isFullCharge.
		viewHolder.free_flag.setVisibility(View.VISIBLE);
		if (flg != null) {
			if (flg == EnumChargeType.TICKET) {
				viewHolder.free_flag.setImageResource(data.isFullCharge() ? R.drawable.full_charge_flag : R.drawable.grey_charge_flag);
			} else if (flg == EnumChargeType.FREE) {
				viewHolder.free_flag.setImageResource(R.drawable.new_free_flag);
			} else if (flg == EnumChargeType.EMPTY || flg == EnumChargeType.CHARGE) {
				viewHolder.free_flag.setVisibility(View.GONE);
			}
		} else {
			viewHolder.free_flag.setVisibility(View.GONE);
		}

		String updateDate;
		// A value shaped like YYYY-MM-DDThh:mm becomes YYYY.MM.DD. A string shorter than ten
		// characters throws in substring, so the raw value is shown.
		try {
			// update된 데이터 가져오는 부분
			updateDate = data.getUpdatedAt().substring(0, 10).replace("-", ".");
		} catch (Exception e) {
			updateDate = data.getUpdatedAt();
		}

		viewHolder.mDate.setText(updateDate);

		// The bell is selected only while notifications are allowed and push is "Y".
		viewHolder.mPushLayout.setSelected(!isNotificationOff && data.push.equals("Y")?true:false);
		if (isCheckBoxVisible) {
			viewHolder.mCheckboxContainer.setVisibility(View.VISIBLE);
			// Restores the checkbox from the flag array, since a recycled cell still shows its
			// previous row's state.
			if (isCheckedConfrim[pos] == true) {
				viewHolder.mBox.setChecked(true);
			} else {
				viewHolder.mBox.setChecked(false);
			}

			// Captures pos, and is rebound on every bind so it always targets the row now shown.
			// Example with three rows: checking a second row gives two of three, so delete is
			// enabled at full alpha and select-all stays unchecked; checking the third checks
			// select-all.
			viewHolder.mBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isCheckedConfrim[pos] == true) {
						isCheckedConfrim[pos] = false;
					} else if (isCheckedConfrim[pos] == false) {
						isCheckedConfrim[pos] = true;
					}
					deleteButton.setEnabled(getCheckedCount() > 0);
					deleteButton.setAlpha(getCheckedCount() > 0 ? 1.f : 0.5f);
					checkNumber.setText(mContext.getString(R.string.number_per_total_favorite, getCheckedCount(), getCount()));
					mSelectAllView.setChecked((getCheckedCount() == getCount()) ? true : false);
				}
			});
		} else {
			viewHolder.mCheckboxContainer.setVisibility(View.GONE);
		}
	}

	public void setSelectAllView(CheckBox allSelectView) {
		mSelectAllView = allSelectView;
	}

	/**
	 * A null or empty flag array counts as not all selected.
	 */
	private boolean isAllSelected() {
		if (isCheckedConfrim == null || isCheckedConfrim.length == 0) {
			return false;
		}
		for (boolean conf : isCheckedConfrim) {
			if (!conf) {
				return false;
			}
		}
		return true;
	}

	private void setupSelectAllView() {
		boolean isAllSelected = isAllSelected();
		mSelectAllView.setChecked(isAllSelected);
	}

	@Override
	public int getCount() {
		// Zero until a list has been set.
		if (mConetentAllList != null) {
			return mConetentAllList.size();
		}
		return 0;

	}

	@Override
	public Object getItem(int position) {
		if (mConetentAllList != null) {
			if (mConetentAllList.size() > position) {
				return mConetentAllList.get(position);
			}
		}
		return null;
	}

	@Override
	public Object getItemById(final int contentId) {
		if (mConetentAllList != null) {
			if (mConetentAllList.size() >= 0) {
				for (int i = 0; i < mConetentAllList.size(); i++) {
					TitleVO item = (TitleVO) mConetentAllList.get(i);
					if (item.getTitleID() == contentId) {
						return item;
					}
				}
			}
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public void removeItems() {
		// Walks the list and the flag array in step. Removal goes through the iterator, so the
		// loop never skips an element. Example: flags [T,F,T] on A,B,C leave [B], and
		// setContentListAll then rebuilds the flags as [F]. The ArrayList cast holds because
		// setContentListAll only accepts ArrayList.
		Iterator<BaseVO> iterator = mConetentAllList.iterator();
		int i = 0;
		while (iterator.hasNext()) {
			iterator.next();
			if (isCheckedConfrim[i++]) {
				iterator.remove();
			}
		}
		setContentListAll((ArrayList<BaseVO>)mConetentAllList);
		notifyDataSetChanged();
	}

	@Override
	public void setCheckVisible(boolean visible) {
		// Invalidates only on a real change, so repeated calls with the same value do not redraw.
		if (isCheckBoxVisible != visible) {
			isCheckBoxVisible = visible;
			notifyDataSetInvalidated();
		}
	}

	@Override
	public boolean isCheckVisible() {
		return isCheckBoxVisible;
	}

	@Override
	public void setAllChecked(boolean checked) {
		if (isCheckedConfrim == null) {
			return;
		}

		int i = 0;
		boolean refresh = false;
		// Sets refresh only if some flag changed. The redraw and the button and label updates then
		// run once, not per row.
		while (i < isCheckedConfrim.length) {
			if (isCheckedConfrim[i] != checked) {
				isCheckedConfrim[i] = checked;
				refresh = true;
			}
			++i;
		}
		if (refresh) {
			notifyDataSetInvalidated();
			deleteButton.setEnabled(getCheckedCount() > 0);
			deleteButton.setAlpha(getCheckedCount() > 0 ? 1.f : 0.5f);
			checkNumber.setText(mContext.getString(R.string.number_per_total_favorite, getCheckedCount(), getCount()));

		}
	}

	@Override
	public int getCheckedCount() {
		int count = 0;
		if (isCheckedConfrim != null) {
			for (boolean flag : isCheckedConfrim) {
				if (flag) {
					++count;
				}
			}
		}
		return count;
	}

	@Override
	public void getCheckedList(final int[] checkedId) {
		if (mConetentAllList.size() == 0) {
			return;
		}
		int count = 0;
		for (int i = 0; i < mConetentAllList.size(); i++) {
			if (isCheckedConfrim[i] == true) {
				TitleVO item = (TitleVO) mConetentAllList.get(i);
				checkedId[count] = item.getTitleID();
				count++;
			}
		}
	}

	/**
	 * 데이터를 전부 삭제한다.
	 */
	@Override
	public void clear() {
		if (mConetentAllList != null) {
			mConetentAllList.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * 레벨 타입에 맞는 관심작품만 남도록 필터를 설정해준다.
	 */
	@Override
	public void filterFavoriteContent(List<TitleVO> favoriteAllList, boolean isNovel, EnumLevelType levelType,
									  BookShelfFilterListener bookShelfFilterListener) {
		this.isNovel = isNovel;
		this.mLevelType = levelType;

		// A fresh list on every call, so the source list is never changed. Null or empty input
		// yields an empty list, and the listener still receives 0.
		ArrayList<BaseVO> list = new ArrayList<>();
		if (favoriteAllList != null && !favoriteAllList.isEmpty()) {
			for (TitleVO item : favoriteAllList) {
				// levelType must be non-null, because equals is called on it.
				if (mLevelType.equals(item.getLevel())) {
					list.add(item);
				}
			}
		}
		setContentListAll(list);
		notifyDataSetChanged();

		bookShelfFilterListener.onFilterComplete(list.size());
	}

	@Override
	public void filterHistoryContent(EnumTypeTitle enumTypeTitle, BookShelfFilterListener bookShelfFilterListener,
									 List<HistoryRespone.Data> historyDataList) {
		// 히스토리용 함수 이지만 관심 화면에서는 사용하지 않음.
	}

	/**
	 * Shared by all rows. The new push value and toast text are worked out before the request.
	 * data.push changes only in onComplete, on the UI thread, and onError does nothing, so a
	 * failed call leaves the bell and the value as they were. Example: push "Y" sends "N" with the
	 * off toast.
	 */
	private View.OnClickListener mFavoriteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			final TitleVO data = (TitleVO) v.getTag();

			String push = data.push.equals("Y") ? "N" : "Y";
			final String msg;

			if (data.push.equals("Y")) {
				msg = Constant.context.getString(R.string.favorite_bell_toast_off);
			} else {
				msg = Constant.context.getString(R.string.favorite_bell_toast_on);
			}
			final String bellparam = push;
			final String bmsg = msg;

			// Novels use setFavoriteNovelBell. Comics use setFavoriteLeagueBell for CHALLENGE
			// titles and setFavoriteBell otherwise. All three callbacks do the same work.
			if (isNovel) {
				Utils.ToastAnalyticTrace("AOS_CLK_BOOKSHELF", "NOVEL_FAVORITE", "NOTICE");
				Utils.setFavoriteNovelBell(data.getTitleID(), push, new EventListener.BaseListener() {
					@Override
					public void onComplete() {
						((Activity) mContext).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Read before push is overwritten below, so an old "N" gives isOn
								// true.
								boolean isOn = !data.push.equals("Y");
								// The cell may have been rebound to another title while the
								// request was pending, so only a view still tagged with this title
								// is updated.
								if (v.getTag() == data) {
									v.setSelected(isOn);
								}

								data.push = bellparam;
								ToastUtil.showShort(ComicoApplication.getInstance().getApplicationContext(), bmsg);
							}
						});
					}

					@Override
					public void onError(int statusCode, String errorMessage) {

					}
				});
			} else {
				Utils.ToastAnalyticTrace("AOS_CLK_BOOKSHELF", "COMIC_FAVORITE", "NOTICE");
				if(data.get_type().equals(EnumTitleType.CHALLENGE)){
					Utils.setFavoriteLeagueBell(data.getTitleID(), push, new EventListener.BaseListener() {
						@Override
						public void onComplete() {
							((Activity) mContext).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									boolean isOn = !data.push.equals("Y");
									if (v.getTag() == data) {
										v.setSelected(isOn);
									}

									data.push = bellparam;
									ToastUtil.showShort(ComicoApplication.getInstance().getApplicationContext(), bmsg);
								}
							});
						}

						@Override
						public void onError(int statusCode, String errorMessage) {

						}
					});
				} else {
					Utils.setFavoriteBell(data.getTitleID(), push, new EventListener.BaseListener() {
						@Override
						public void onComplete() {
							((Activity) mContext).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									boolean isOn = !data.push.equals("Y");
									if (v.getTag() == data) {
										v.setSelected(isOn);
									}

									data.push = bellparam;
									ToastUtil.showShort(ComicoApplication.getInstance().getApplicationContext(), bmsg);
								}
							});
						}

						@Override
						public void onError(int statusCode, String errorMessage) {

						}
					});
				}

			}
		}
	};

	/**
	 * Takes effect at the next bind, so visible rows keep their old behaviour until the list
	 * redraws.
	 */
	public void setNotificationOff(boolean isOff) {
		isNotificationOff = isOff;
	}

	public boolean isNotificationOff() {
		return isNotificationOff;
	}

	/**
	 * Inner class, so it can read the adapter's isNotificationOff and mFavoriteClickListener.
	 */
	public class ViewHolder {
		public TextView titleText;
		public ImageView new_image_icon;
		public ImageView short_image_icon;
		public ImageView free_flag;
		public ImageView up_image_icon;
		public ImageView break_image_icon;
		public ImageView complete_image_icon;
		public TextView mAuthor;
		public ThumbnailImageView mThumbnail;
		public CheckBox mBox;
		public LinearLayout  mCheckboxContainer;
		public TextView mDate;
		public FrameLayout mPushLayout;
		public ImageView mFlag;

		public ViewHolder(Context context, View v) {
			titleText = (TextView) v.findViewById(R.id.title_text_view);
			new_image_icon = (ImageView) v.findViewById(R.id.new_image_icon);
			short_image_icon = (ImageView) v.findViewById(R.id.short_image_icon);
			free_flag = (ImageView) v.findViewById(R.id.free_flag);
			up_image_icon = (ImageView) v.findViewById(R.id.up_image_icon);
			break_image_icon = (ImageView) v.findViewById(R.id.break_image_icon);
			complete_image_icon = (ImageView) v.findViewById(R.id.complete_image_icon);
			mAuthor = (TextView) v.findViewById(R.id.auther_text_view);
			mThumbnail = (ThumbnailImageView) v.findViewById(R.id.thumbnail_image_view);
			mFlag = (ImageView) v.findViewById(R.id.free_flag);
			mBox = (CheckBox) v.findViewById(R.id.check_box);
			mCheckboxContainer = (LinearLayout) v.findViewById(R.id.check_box_layout);
			mDate = (TextView) v.findViewById(R.id.update_date);
			mPushLayout = (FrameLayout) v.findViewById(R.id.push_on_off_layout);

			// getView sets the listener again after every bind, so this first choice is always
			// replaced.
			if (isNotificationOff) {
				mPushLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NotificationSettingUtil.gotoNotificationSetting(mPushLayout.getContext());
					}
				});
			} else {
				mPushLayout.setOnClickListener(mFavoriteClickListener);
			}
		}
	}
}
