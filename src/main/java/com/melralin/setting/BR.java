/*
 * Lists the property ids that bindings compare in setVariable and pass to notifyPropertyChanged.
 * Each is a static final int constant, so code compiled against it embeds the number, and a
 * renumbered table needs every user recompiled to agree.
 */
package com.melralin.setting;

/**
 * Data binding property ids, the same table as every other module's BR: numbered 0 to 93 in the
 * names' ASCII sort order. Id 0 stands for every property at once.
 */
public class BR {
  /**
   * BaseObservable.notifyChange reports this id, meaning listeners should treat every property as
   * changed.
   */
  public static final int _all = 0;

  /**
   * '_' is ASCII 95 and every other name starts with a lowercase letter (97 and up), so _all sorts
   * first and avatarModel takes 1.
   */
  public static final int avatarModel = 1;

  public static final int avatarViewModel = 2;

  public static final int banner = 3;

  public static final int childHashTag = 4;

  public static final int childRectangle = 5;

  public static final int childSquare = 6;

  public static final int couponHistoryViewModel = 7;

  public static final int couponItem = 8;

  public static final int couponListViewModel = 9;

  public static final int deviceBinder = 10;

  public static final int deviceDefault = 11;

  /**
   * Uppercase sorts before lowercase, and 'C' (67) comes before 'N' (78), so the four eComic names
   * take 12 to 15 and the eNovel names take 16 to 21.
   */
  public static final int eComicRanking = 12;

  public static final int eComicRankingModel = 13;

  public static final int eComicSection = 14;

  public static final int eComicViewModel = 15;

  public static final int eNovelHitTitleModel = 16;

  public static final int eNovelNewTitleModel = 17;

  public static final int eNovelRanking = 18;

  public static final int eNovelRankingModel = 19;

  public static final int eNovelSection = 20;

  public static final int eNovelViewModel = 21;

  public static final int filter = 22;

  public static final int filterRankingViewModel = 23;

  public static final int filterSectionViewModel = 24;

  public static final int filterWeeklyViewModel = 25;

  public static final int genreItem = 26;

  public static final int giftListViewModel = 27;

  public static final int giftTitleViewBinder = 28;

  public static final int giftTitleViewModel = 29;

  public static final int hashTag = 30;

  public static final int hashTagSearch = 31;

  /**
   * hashTag, hashTagSearch, hashtagItem is the ASCII order: hashTag is a prefix of hashTagSearch,
   * and 'T' (84) sorts before 't' (116).
   */
  public static final int hashtagItem = 32;

  public static final int headerTitleSection = 33;

  public static final int hidenIfNotLinked = 34;

  public static final int hitTitleModel = 35;

  public static final int isFiltered = 36;

  public static final int isShow = 37;

  public static final int item = 38;

  public static final int itemGiftList = 39;

  public static final int itemPublisher = 40;

  public static final int itemSpace = 41;

  public static final int itemSubscription = 42;

  public static final int itemType = 43;

  public static final int items = 44;

  public static final int kickOutDevice = 45;

  public static final int kickOutDeviceHeader = 46;

  public static final int kickOutNoDevice = 47;

  public static final int linkAccountData = 48;

  public static final int listener = 49;

  /**
   * Sits between listener and modelBinder because 'C' sorts before 'o' after the shared 'm'.
   */
  public static final int mCouponViewModel = 50;

  public static final int modelBinder = 51;

  public static final int newTitleModel = 52;

  public static final int novelRankingModel = 53;

  public static final int position = 54;

  public static final int premiumGachaViewModel = 55;

  public static final int profileDetailInfoViewModel = 56;

  public static final int profileDrawerViewModel = 57;

  public static final int publisher = 58;

  public static final int ranking = 59;

  public static final int rankingModel = 60;

  public static final int recentSearch = 61;

  public static final int recentSearchViewModel = 62;

  public static final int recommendSearch = 63;

  /**
   * Follows recommendSearch because 'S' (83) is less than 's' (115) at the tenth character.
   */
  public static final int recommendsearchViewModel = 64;

  public static final int rectangleTitle = 65;

  public static final int saleModel = 66;

  public static final int saleTitleHeader = 67;

  public static final int screenHeight = 68;

  public static final int searchViewModel = 69;

  public static final int sectionExpand = 70;

  public static final int sectionSortBy = 71;

  public static final int settingViewModel = 72;

  public static final int sortBy = 73;

  public static final int squareTitle = 74;

  public static final int storyIemViewModel = 75;

  public static final int titleCount = 76;

  public static final int videoChapterItemModel = 77;

  public static final int videoChapterListViewModel = 78;

  public static final int videoChapterViewModel = 79;

  public static final int viewBinderModel = 80;

  public static final int viewHolderModel = 81;

  /**
   * viewBinderModel, viewHolderModel and viewModel take 80 to 82 because 'B' (66), 'H' (72) and
   * 'M' (77) follow the shared prefix view.
   */
  public static final int viewModel = 82;

  public static final int webComicCompleted = 83;

  public static final int webComicCompletedModel = 84;

  public static final int webComicRanking = 85;

  public static final int webComicWeek = 86;

  public static final int webComicWeekModel = 87;

  public static final int webNovelCompleted = 88;

  public static final int webNovelCompletedModel = 89;

  public static final int webNovelRanking = 90;

  public static final int webNovelWeek = 91;

  public static final int webNovelWeekModel = 92;

  /**
   * Last of 94 ids. A new name sorting anywhere before it would move this id, and every id after
   * the insertion point, up by one.
   */
  public static final int weeklyHeader = 93;
}
