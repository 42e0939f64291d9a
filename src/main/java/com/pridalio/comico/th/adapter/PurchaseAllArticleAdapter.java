/*
 * Lists chapters for a bulk purchase screen, with a checkbox on each row, and tracks the checked
 * chapters in one set shared by all rows. A checkbox change adds or removes its chapter and
 * reports the whole set to the listener. A tap on an adult chapter by a non-adult user goes to the
 * listener instead and leaves the checkbox as it is. selectAll, unSelectAll and
 * setSelectedArticles replace or clear the set and rebind every row, which brings each checkbox in
 * line with the set.
 */
package com.pridalio.comico.th.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.PurchaseAllArticleViewHolder;
import com.pridalio.comico.th.chapterData.serverModel.ChapterDetail;
import com.pridalio.comico.th.enums.EnumLevelType;
import com.pridalio.comico.th.enums.EnumPurchaseAllArticleType;
import com.pridalio.comico.th.utils.DimsUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PurchaseAllArticleAdapter extends RecyclerView.Adapter<PurchaseAllArticleViewHolder> {

  private ArrayList<ChapterDetail> articles;
  private Set<ChapterDetail> selectedArticles;
  private PurchaseAllArticleListener listener;
  private EnumLevelType titleLevel;
  private EnumPurchaseAllArticleType purchaseType;
  private boolean userIsAdult;
  private int thumbWith;
  private int thumbHeight;

  public PurchaseAllArticleAdapter(ArrayList<ChapterDetail> articles, EnumLevelType titleLevel,
      EnumPurchaseAllArticleType purchaseType, PurchaseAllArticleListener listener,
      boolean userIsAdult) {
    this.articles = articles;
    this.titleLevel = titleLevel;
    this.purchaseType = purchaseType;
    this.listener = listener;
    this.userIsAdult = userIsAdult;

    selectedArticles = new HashSet<>();
  }

  // update adult user
  public void updateUserAdult(boolean userIsAdult) {
    // No rebind is needed, because the tap listener reads this field when the tap happens, so rows
    // already bound use the new value at their next tap.
    this.userIsAdult = userIsAdult;
  }

  @Override public PurchaseAllArticleViewHolder onCreateViewHolder(final ViewGroup viewGroup,
      int type) {
    View itemView = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.item_purchase_all_article_layout, null);

    return new PurchaseAllArticleViewHolder(itemView);
  }

  @Override public void onBindViewHolder(final PurchaseAllArticleViewHolder holder,
      final int position) {
    final ChapterDetail article = articles.get(position);

    // set name
    holder.tvArticleName.setText(article.getName());

    // set rent
    Resources resource = holder.itemView.getResources();
    // A row is shaded grey and shows the rented label only in RENT mode, and only when the
    // chapter's purchase info reports expired.
    boolean isRented =
        (purchaseType == EnumPurchaseAllArticleType.RENT && article.getPurchaseInfo().isExpired());
    if (isRented) {
      holder.itemView.setBackgroundColor(resource.getColor(R.color.c_d8d8d8));
    } else {
      holder.itemView.setBackgroundColor(resource.getColor(R.color.color_white));
    }

    holder.tvRented.setVisibility(isRented ? View.VISIBLE : View.GONE);

    // thumb
    thumbWith = (int) resource.getDimension(R.dimen.article_thumbnail_image_width);
    thumbHeight = (int) resource.getDimension(R.dimen.article_thumbnail_image_height);

    // VOLUME titles use the e-comic list dimensions and the vertical thumbnail URL, while other
    // levels use the article dimensions and the standard URL.
    if (titleLevel == EnumLevelType.VOLUME) {
      thumbWith = (int) resource.getDimension(R.dimen.with_e_comic_list);
      thumbHeight = (int) resource.getDimension(R.dimen.height_e_comic_list);
    }

    holder.imgThumbnail.getLayoutParams().width = thumbWith;
    holder.imgThumbnail.getLayoutParams().height = thumbHeight;
    String thumbnailURL = (titleLevel == EnumLevelType.VOLUME) ? article.getThumbnailImageVerticalUrl() : article.getThumbnailImageUrl();
    holder.imgThumbnail.loadImageUrl(DimsUtil.getUriLink(holder.itemView.getContext(),thumbnailURL));

    // set check box
    final boolean isAdultChapter = article.isAdultContent();

    holder.blockViewAdult.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The checkbox stays as it is; the listener gets the action the tap would have made, for
        // example true when the box is currently unchecked.
        if (isAdultChapter && !userIsAdult) {
          // select click
          boolean isActionSelect = !holder.checkBox.isChecked();

          listener.onChangeAdultArticles(selectedArticles, article.getId(), isActionSelect);
          return;
        }

        // Toggling goes through the checkbox, so its change listener updates the set and reports
        // it.
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
      }
    });

    // This listener must be replaced before the setChecked call below, because a recycled holder
    // still carries the previous row's listener, which would add or remove the previous chapter.
    holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          selectedArticles.add(article);
        } else {
          selectedArticles.remove(article);
        }

        listener.onChangeSelectedArticles(selectedArticles);
      }
    });

    // CompoundButton calls its listener only when the state actually changes, so rebinding a row
    // that already matches the set reports nothing.
    holder.checkBox.setChecked(selectedArticles.contains(article));


    holder.labelAdultContent.setVisibility(article.isAdultContent() ? View.VISIBLE : View.GONE);
  }

  @Override public int getItemCount() {
    return articles.size();
  }

  public void selectAll(boolean filterAdultContent) {
    ArrayList<ChapterDetail> selectingArticle = new ArrayList<>();

    if (filterAdultContent) {
      for (ChapterDetail article : articles) {
        if (!article.isAdultContent()) {
          selectingArticle.add(article);
        }
      }
    } else {
      // Without filtering every chapter is selected; with filtering, adult chapters are left out.
      selectingArticle = articles;
    }

    selectedArticles = new HashSet<>(selectingArticle);

    notifyDataSetChanged();
  }

  public void unSelectAll(boolean filterAdultContent) {
    // Without filtering, this clears only when every chapter is selected: with 10 chapters and 7
    // checked it returns and nothing changes. With filtering it always clears.
    if (!filterAdultContent && selectedArticles.size() != articles.size()) {
      return;
    }

    selectedArticles.clear();
    notifyDataSetChanged();
  }

  public void setSelectedArticles(Set<ChapterDetail> selectedArticles) {
    // Kept by reference, so later checkbox changes modify the caller's set.
    this.selectedArticles = selectedArticles;

    notifyDataSetChanged();
  }

  public interface PurchaseAllArticleListener {
    void onChangeSelectedArticles(Set<ChapterDetail> selectedArticles);

    void onChangeAdultArticles(Set<ChapterDetail> selectedArticles, int articleId,
        boolean isChecked);
  }
}
