/*
 * Holds one int id per bindable variable name, which callers pass to ViewDataBinding.setVariable
 * or notifyPropertyChanged instead of the name. The ids rise with gaps, so the highest value is
 * not a count of variables. A binding's setVariable compares the id it is given against values
 * like these, as FragmentWebNovelWeekBindingImpl does with its own BR, and returns false for an id
 * it does not declare.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Ids of the bindable variables that the classes importing this BR set. The numbers are the same as
 * in every module's BR (for example com.melralin.common.BR), since one binding reads them all.
 */
public class BR {
  /**
   * Each id is a static final int with a constant value, so Java copies the number into every
   * class that reads it when that class is compiled. A changed number reaches those classes only
   * after they are rebuilt.
   */
  public static final int avatarModel = 1;

  public static final int banner = 3;

  public static final int childHashTag = 4;

  public static final int childRectangle = 5;

  public static final int childSquare = 6;

  public static final int deviceBinder = 10;

  public static final int deviceDefault = 11;

  public static final int eComicRankingModel = 13;

  public static final int eNovelHitTitleModel = 16;

  public static final int eNovelNewTitleModel = 17;

  public static final int eNovelRankingModel = 19;

  public static final int giftTitleViewBinder = 28;

  public static final int hashTag = 30;

  public static final int headerTitleSection = 33;

  public static final int hitTitleModel = 35;

  public static final int itemPublisher = 40;

  public static final int itemSpace = 41;

  public static final int modelBinder = 51;

  public static final int newTitleModel = 52;

  public static final int novelRankingModel = 53;

  public static final int publisher = 58;

  public static final int ranking = 59;

  public static final int rankingModel = 60;

  public static final int saleModel = 66;

  public static final int saleTitleHeader = 67;

  public static final int sectionExpand = 70;

  public static final int sectionSortBy = 71;

  public static final int sortBy = 73;

  public static final int videoChapterItemModel = 77;

  public static final int viewBinderModel = 80;

  public static final int viewModel = 82;

  public static final int webComicCompletedModel = 84;

  public static final int webComicWeekModel = 87;

  public static final int webNovelCompletedModel = 89;

  public static final int webNovelWeekModel = 92;

  public static final int weeklyHeader = 93;
}
