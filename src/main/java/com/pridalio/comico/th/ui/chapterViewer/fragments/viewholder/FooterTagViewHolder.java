/*
 * Renders a chapter footer with an optional link label and the comic's update days drawn as image
 * tags. onBind collapses the row in FOOTER_NEXT and NONE modes and mirrors it for scroll type 1.
 * It then sets the link from the ButtonChapter and, unless the status is "isFinished", passes the
 * day list to filterDate. filterDate may condense a full week into status text or swap a
 * five-weekday list for one phrase. addTagDate then turns each recognised day name into a bitmap
 * from getSpanFromDrawable, embedded as an ImageSpan, three per line.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.viewholder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.chapterData.serverModel.ButtonChapter;
import com.pridalio.comico.th.chapterData.viewModel.FooterModel;
import com.pridalio.comico.th.enums.EnumDateUpdate;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class FooterTagViewHolder extends RecyclerView.ViewHolder {
	private static final String TAG = "FooterTagViewHolder";
	@BindView(R.id.link_label_textview) TextView linkLabel;
	@BindView(R.id.update_status_textview) TextView updateStatus;
	@BindView(R.id.update_date_textview) TextView updateDate;


	private View rootView;
	/**
	 * Set from the ButtonChapter target in onBind and read by the click listener, which ignores
	 * null or empty values.
	 */
	private String linkUrl;
	private OnDetailCellEventListener listener;
	/**
	 * Number of drawn day tags on each line in addTagDate before a newline is inserted.
	 */
	final int MAX_TAG_PER_LINE = 3;
	public FooterTagViewHolder(View v, OnDetailCellEventListener listener) {
		super(v);
		rootView = v;
		this.listener = listener;
		ButterKnife.bind(this, rootView);

		// Registered once per holder; it reads linkUrl at click time, so each new bind changes the
		// target without re-registering.
		linkLabel.setOnClickListener(view -> {
            if(listener != null && !TextUtils.isEmpty(linkUrl)){
                listener.onLinkClick(linkUrl);
            }
        });
	}

	public void onBind(FooterModel model) {
		try {
            if (model.getFooterMode() == FooterModel.FOOTER_MODE.FOOTER_NEXT || model.getFooterMode() == FooterModel.FOOTER_MODE.NONE) {
                // A zero-height row hides the footer while keeping the item in the list; the
                // params are reset to wrap content below because a recycled holder may still carry
                // this zero height.
                rootView.setLayoutParams((new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)));
                return;
            }
            rootView.setLayoutParams((new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)));

            // mirror the footer for right-to-left scrolling
            if (model.getScrollType() == 1) {
                rootView.setScaleX(-1);
                rootView.setScaleY(1);
            } else {
                // Resetting the scale undoes a flip left on a recycled holder by an earlier
                // right-to-left bind.
                rootView.setScaleX(1);
            }

            if (model.getButtonChapterObj() != null) {
                ButtonChapter obj = model.getButtonChapterObj();
                linkLabel.setText(obj.getLabel());
                // A disabled button only hides the label; its text and target are still updated.
                linkLabel.setVisibility(obj.isEnable() ? View.VISIBLE : View.GONE);
                linkUrl = obj.getTarget();
            } else {
                linkLabel.setVisibility(View.GONE);
            }

            // check complete mode
            if ("isFinished".equals(model.getCheckStatus())) {
                updateStatus.setVisibility(View.GONE);
                updateDate.setVisibility(View.GONE);
            } else {
                updateStatus.setVisibility(View.VISIBLE);
                updateDate.setVisibility(View.VISIBLE);
                // The status text is reset to the base phrase on every bind because filterDate
                // appends the every-day phrase to whatever text is already there.
                updateStatus.setText(rootView.getContext().getString(R.string.update_on_every));
                updateStatus.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.text_description));
                filterDate(model.getDateUpdate());
            }

        } catch (Exception e) {
            Log.e(TAG, " onBind exception : " + e.getMessage());
        }
	}

    /**
     * Picks how the update days appear. An empty list hides both status views, and a null list
     * throws inside the try and ends the same way through the catch. When isOnlyReleaseComic is
     * false, every entry goes to addTagDate. Otherwise, seven entries append the every-day phrase
     * to the status text and draw no tags. Five entries without SAT or SUN pass a one-item list
     * holding the weekdays phrase. Any other list is drawn as given.
     */
    private void filterDate(List<String> listDate) {
        try {
            if (listDate.size() > 0) {
                if (FeatureUtil.isOnlyReleaseComic()) {
                    boolean isFullWeek = false;
                    boolean noWeekend = false;
                    int size = listDate.size();
                    if (size == 7) {
                        updateStatus.setText(updateStatus.getText().toString() + " " + rootView.getContext().getString(R.string.update_on_every_day));
                        isFullWeek = true;
                        noWeekend = true;
                    } else if (size == 5) {
                        noWeekend = true;
                        // For example, five entries that include SAT set noWeekend back to false,
                        // so the check below sends all five to addTagDate.
                        for (String weekday : listDate) {
                            if (weekday.equals(EnumDateUpdate.SAT.getName()) || weekday.equals(EnumDateUpdate.SUN.getName())) {
                                noWeekend = false;
                            }
                        }
                        if (noWeekend) {
                            String sentence = rootView.getContext().getString(R.string.update_on_weeks_day);
                            List<String> tag = new ArrayList<>();
                            tag.add(sentence);
                            addTagDate(tag);
                        }
                    }
                    if (!noWeekend && !isFullWeek) {
                        addTagDate(listDate);
                    }
                } else {
                    addTagDate(listDate);
                }
            } else {
                updateStatus.setVisibility(View.GONE);
                updateDate.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            DebugLog.e(TAG + " filterDate() Exception: " + ex.getMessage());
            updateStatus.setVisibility(View.GONE);
            updateDate.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one spannable in which each name that EnumDateUpdate.getEnumByName recognises becomes
     * an image tag. Unrecognised names are skipped and do not count toward line breaks.
     */
    private void addTagDate(final List<String> listDate){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Drawable d = null;
        int i = 0, heightIcon = 0;
        for (String item : listDate) {
            EnumDateUpdate enumDate = EnumDateUpdate.getEnumByName(item);
            if (enumDate != null) {

                // i counts only drawn tags, so with three per line a newline comes before the 4th
                // and 7th tags.
                if (i > 0 && i % MAX_TAG_PER_LINE == 0) {
                    spannableStringBuilder.append("\n");
                }

                d = getSpanFromDrawable(rootView.getContext().getString(enumDate.getId()), R.dimen.text_size_15);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                heightIcon = d.getIntrinsicHeight();
                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);

                // A space separates tags and also follows each newline, since the builder is
                // already non-empty there.
                if (spannableStringBuilder.length() > 0) {
                    spannableStringBuilder.append(" ");
                }

                // The ':' is only a carrier character; the ImageSpan set over it displays the day
                // bitmap in its place.
                spannableStringBuilder.append(":");
                spannableStringBuilder.setSpan(span, spannableStringBuilder.length() - 1,
                        spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i++;
            }
        }
        // The status view takes the height of the last drawn tag; when no tag was drawn its height
        // is left unchanged.
        if(heightIcon > 0){
            updateStatus.getLayoutParams().height = heightIcon;
        }
        // An empty builder clears tags left from a previous bind.
        updateDate.setText(spannableStringBuilder);
    }
	/**
	 * Draws the text onto a bitmap the intrinsic size of the border_coner_tv_grey background,
	 * which is inset by 3dp at the top and right. The text uses the app typeface, the given size
	 * dimension and title_selected_color, and the bitmap is returned as a BitmapDrawable.
	 */
	public static Drawable getSpanFromDrawable(String text, int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(ComicoApplication.getInstance().getResources().getDimensionPixelSize(textSize));
        paint.setColor(ContextCompat.getColor(ComicoApplication.getInstance(),
                R.color.title_selected_color));
        paint.setTypeface(ComicoApplication.getInstance().typeface);
        paint.ascent();
        // Measured width rounded to the nearest pixel, used only to centre the text horizontally.
        int width = (int)(paint.measureText(text) + 0.5f);
        paint.descent();
        int padding3dp = ComicoApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dimen_3dp);
        Drawable background = ContextCompat.getDrawable(ComicoApplication.getInstance(), R.drawable.border_coner_tv_grey);
        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.setBounds(0,padding3dp,canvas.getWidth() - padding3dp,canvas.getHeight());
        background.draw(canvas);
        // Baseline for vertical centring: with a 100px bitmap, ascent -14 and descent 4, the
        // result is 50 - (4 - 14) / 2 = 55.
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)) ;
        canvas.drawText(text, (canvas.getWidth() / 2) - (width / 2), yPos, paint);
        Drawable d = new BitmapDrawable(ComicoApplication.getInstance().getResources(), bitmap);
        return d;
    }
}
