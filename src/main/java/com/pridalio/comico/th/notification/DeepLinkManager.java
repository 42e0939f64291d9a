/*
 * Turns a URI into in-app navigation: URIs on the app's custom scheme are routed by their
 * authority and path segments, and http or https URIs open in an in-app web view. processScheme
 * stores the caller's activity for the duration of one dispatch, and every start helper launches
 * its screen from that activity. Handlers either start an activity with extras parsed from the
 * path or post a tab-change or profile event on the main-screen event bus. Paths are read as
 * key/value pairs with hasKey and getValue. Any exception raised while handling a link is caught
 * and printed, so a bad link is never passed back to the caller.
 */
package com.pridalio.comico.th.notification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.melralin.topup.TopupActivity;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.enums.EnumPackageType;
import com.pridalio.comico.th.enums.PageId;
import com.pridalio.comico.th.ui.activity.RecommendContentActivity;
import com.pridalio.comico.th.ui.activity.ToonSearchActivity;
import com.pridalio.comico.th.ui.chapter.ChapterActivity;
import com.pridalio.comico.th.ui.chapterViewer.DetailActivity;
import com.pridalio.comico.th.ui.event.CalendarActivity;
import com.pridalio.comico.th.ui.event.GiftBoxActivity;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenChangeTabEventBus;
import com.pridalio.comico.th.ui.main.eventbus.MainScreenProfileEventBus;
import com.pridalio.comico.th.ui.notice.WebViewActivity;
import com.pridalio.comico.th.ui.packages.PackageDetailActivity;
import com.pridalio.comico.th.utils.Utils;

import java.util.Calendar;
import java.util.List;

/**
 * The single enum constant gives one shared instance, so the activity field below is shared by
 * every caller and is only meaningful while processScheme is running.
 */
public enum DeepLinkManager {
    instance;

    private static final String TAG = DeepLinkManager.class.getSimpleName();

    /**
     * Context for every start helper. It is non-null only between the assignment and the reset in
     * processScheme.
     */
    private Activity activity;

    /**
     * The activity must be set before executeScheme runs, because each helper builds its Intent
     * from it. Resetting it to null afterwards stops the singleton from holding on to the activity
     * once the dispatch returns.
     */
    public void processScheme(final Activity activity, final Uri openScheme) {
        this.activity = activity;
        executeScheme(openScheme);
        this.activity = null;
    }

    private void executeScheme(final Uri executeUri) {
        try {
            // A null URI, a URI with no scheme, or a null activity leads to no action at all.
            if (executeUri != null) {
                String scheme = executeUri.getScheme();

                if (scheme != null && activity != null) {
                    // The scheme is compared with equals, so the match is case-sensitive.
                    if (scheme.equals("melralin")) {
                        // For a link such as <scheme>://titles/titleno/12/chapterno/3, the
                        // authority is "titles" and the decoded path segments are [titleno, 12,
                        // chapterno, 3].
                        String authority = executeUri.getAuthority();
                        List<String> pathSegments = executeUri.getPathSegments();
                        Log.d(TAG, "executeScheme authority "+authority);
                        processAuthority(authority, pathSegments);
                    } else if (scheme.startsWith("http") || scheme.startsWith("https")) {
                        startWebView(executeUri);
                    }
                }
            }
        } catch (Exception e) {
            // This catches errors from every handler, including the NumberFormatException thrown
            // by Integer.parseInt when an id segment is missing (null) or not numeric.
            e.printStackTrace();
        }
    }

    private void processAuthority(String authority, List<String> pathSegments) {
        Log.d(TAG, "executeScheme pathSegment="+pathSegments.toString());

        // The match on the authority is exact and case-sensitive. An unknown authority falls
        // through and does nothing. A null authority makes the String switch throw, and the catch
        // in executeScheme absorbs that.
        switch (authority) {
            case "titles":
                executeComicWebtoon(pathSegments);
                break;

            case "titleno":
                executeComicoWebtoonDetail(pathSegments);
                break;

            case "ecomic":
                executeEcomic(pathSegments);
                break;

            case "webnovel":
                executeWebNovel(pathSegments);
                break;

            case "enovel":
                executeEnovel(pathSegments);
                break;

            case "package":
                executePackage(pathSegments);
                break;

            // "sales" has the same effect as <scheme>://package/list.
            case "sales":
                Utils.showPackageList();
                break;
            case "giftbox":
                startGiftBox();
                break;
            case "genre":
                getSearchIntent();
                break;

            case "articlelist":
                executeComicWebtoonList(pathSegments);
                break;

            case "favorite":
                moveToBookself();
                break;

            case "contentslist":
                executeRecommend(pathSegments);
                break;

            case "ranking":
                // The webtoon ranking resolves to the webtoon top-50 page through
                // setChapterRanking.
                setChapterRanking("titles");
                break;

            case "home":
                Utils.showHomeTab();
                break;

            case "purchase":
                executePurchase(pathSegments);
                break;

            case "attendance":
                executeAttendance(pathSegments);
                break;

            case "user":
                showUserProfile(pathSegments);
                break;
        }
    }

    private void executePurchase(List<String> pathSegments) {
        if (pathSegments != null) {
            // The boolean records whether any path segment equals "subscription". Both branches
            // open the top-up screen through getCoinActivityIntent.
            getCoinActivityIntent(hasKey(pathSegments, "subscription"));
        } else {
            getCoinActivityIntent();
        }
    }
    private void showUserProfile(List<String> pathSegment) {
        // Only the first segment is checked, and it is lower-cased first, so "Profile" also
        // matches. An empty path does nothing. The profile is shown by posting an event, not by
        // starting an activity.
        if (!pathSegment.isEmpty()) {
            if ("profile".equals(pathSegment.get(0).toLowerCase())) {
                new MainScreenProfileEventBus.Sender().sendProfileEvent();
            }
        }
    }
    /**
     * @Description 웹툰 관련
     * melralin://titles => 작품의 웹툰리스트
     * melralin://titles/titleno/{titleNo}/chapterno/{chapterNo} => 컨텐츠리딩화면
     */
    private void executeComicWebtoon(List<String> pathSegments) {
        Log.d(TAG, "executeComicWebtoon");

        if (pathSegments != null && pathSegments.size() > 0) {
            // The "weekly" branch is checked before "titleno". If both keys appear, only the tab
            // change happens.
            if (hasKey(pathSegments, "weekly")) {
                PageId pageId = null;
                Log.d(TAG, "PATH_WEEKLY");
                // If "completed" appears anywhere in the path, it beats any day value. So
                // titles/weekly/completed and titles/weekly/mon/completed both open the completed
                // tab.
                if (pathSegments.contains("completed")) {
                    Log.d(TAG, "melralin://titles/weekly/completed");
                    pageId = PageId.PAGE_COMIC_WEBTOON_COMPLETED;

                } else {
                    // This is the segment that follows "weekly". For example, titles/weekly/Mon
                    // gives "Mon", which is lower-cased to "mon" and maps to the Monday tab. An
                    // unknown value such as "xyz" maps to the completed tab.
                    String weeklyValue = getValue(pathSegments, "weekly");
                    if (weeklyValue != null && !weeklyValue.isEmpty()) {
                        Log.d(TAG, "melralin://titles/weekly/"+weeklyValue);
                        pageId = getComicWebtoonPageId(weeklyValue.toLowerCase());
                    } else {
                        Log.d(TAG, "melralin://titles/weekly");
                        // A bare titles/weekly has no following segment, so getValue returns null
                        // and today's weekday tab is chosen.
                        pageId = getComicWebtoonPageId("weekly");
                    }
                }
                if (pageId != null) {
                    setChangeViewByPageId(pageId);
                }

            } else if(hasKey(pathSegments, "titleno")) {
                String titleId = getValue(pathSegments, "titleno");
                // If the link has no chapterno value, chapterId is null. parseInt then throws
                // inside startChapterDetail, and no screen opens.
                String chapterId = getValue(pathSegments, "chapterno");
                Log.d(TAG, "melralin://titles/titleno/"+titleId+"/chapterno/"+chapterId);
                startChapterDetail(100, titleId, chapterId);
            }
        } else {
            Log.d(TAG, "melralin://titles");
            // A bare <scheme>://titles also lands on today's weekday tab.
            setChangeViewByPageId(getComicWebtoonPageId("weekly"));
        }
    }

    /**
     * @Description melralin://titleno/{titleId}/chapterno/{episodeId} => 컨텐츠리딩화면
     */
    private void executeComicoWebtoonDetail(List<String> pathSegments) {
        Log.d(TAG, "executeComicoWebtoonDetail");
        if (pathSegments != null && pathSegments.size() > 0) {
            if (hasKey(pathSegments, "chapterno")) {
                // The authority itself plays the role of the "titleno" key here, so the title id
                // is the first segment. For titleno/12/chapterno/3, the title is "12" and the
                // chapter is "3". Without a chapterno segment, nothing happens.
                String titleId = pathSegments.get(0);
                String chapterId = getValue(pathSegments, "chapterno");
                Log.d(TAG, "melralin://titleno/"+titleId+"/chapterno/"+chapterId);
                startChapterDetail(100, titleId, chapterId);
            }
        }
    }

    private void executeComicWebtoonList(List<String> pathSegments) {
        Log.d(TAG, "executeComicWebtoonList");
        if (pathSegments != null && pathSegments.size() > 0) {
            // This expects articlelist/titleno/{id}. hasKey is case-sensitive, so the key must be
            // lower-case "titleno" in the link.
            if (hasKey(pathSegments, "titleno")) {
                Log.d(TAG, "melralin://articleList/titleNo/{titleId}");
                String titleId = getValue(pathSegments, "titleno");
                startTitleList(100, titleId);
            }
        }
    }

    private void executeEcomic(List<String> pathSegments) {
        Log.d(TAG, "executeEcomic");

        if (pathSegments != null && pathSegments.size() > 0) {
            // The checks run in a fixed order: article list first, then chapter, then ranking. A
            // path holding both "articlelist" and "chapterno" therefore opens the title list.
            if (hasKey(pathSegments, "articlelist")) {
                Log.d(TAG, "melralin://ecomic/articleList/titleNo/{titleId}");
                String titleId = getValue(pathSegments, "titleno");
                startTitleList(103, titleId);

            } else if (hasKey(pathSegments, "titleno") && hasKey(pathSegments, "chapterno")) {
                String titleId = getValue(pathSegments, "titleno");
                String chapterId = getValue(pathSegments, "chapterno");
                Log.d(TAG, "melralin://ecomic/titles/titleno/"+titleId+"/chapterno/"+chapterId);
                startChapterDetail(103, titleId, chapterId);

            } else if (hasKey(pathSegments, "ranking")) {
                Log.d(TAG, "melralin://ecomic/ranking");
                // The e-comic ranking resolves to the same e-comic tab that an empty path opens.
                setChapterRanking("ecomic");
            }
        } else {
            // An empty path opens the e-comic tab itself.
            setChangeViewByPageId(PageId.PAGE_COMIC_ECOMIC);
        }
    }

    private void executeWebNovel(List<String> pathSegments) {
        Log.d(TAG, "executeWebNovel");

        // This follows the same weekly rules as executeComicWebtoon, but with web-novel pages. It
        // adds article-list, chapter and ranking branches, which are tried in that order after
        // "weekly".
        if (pathSegments != null && pathSegments.size() > 0) {
            PageId pageId = null;
            if (hasKey(pathSegments, "weekly")) {
                Log.d(TAG, "PATH_WEEKLY");
                if (pathSegments.contains("completed")) {
                    Log.d(TAG, "melralin://webnovel/weekly/completed");
                    pageId = PageId.PAGE_NOVEL_WEBNOVEL_COMPLETED;

                } else {
                    String weeklyValue = getValue(pathSegments, "weekly");
                    if (weeklyValue != null && !weeklyValue.isEmpty()) {
                        Log.d(TAG, "melralin://webnovel/weekly/"+weeklyValue);
                        pageId = getNovelWebnovelPageId(weeklyValue.toLowerCase());
                    } else {
                        Log.d(TAG, "melralin://webnovel/weekly");
                        pageId = getNovelWebnovelPageId("weekly");
                    }
                }
                if (pageId != null) {
                    setChangeViewByPageId(pageId);
                }

            } else if (hasKey(pathSegments, "articlelist")) {
                String titleId = getValue(pathSegments, "titleno");
                Log.d(TAG, "melralin://webnovel/articlelist/titleno/"+titleId);
                startTitleList(101, titleId);

            } else if (hasKey(pathSegments, "titleno") && hasKey(pathSegments, "chapterno")) {
                String titleId = getValue(pathSegments, "titleno");
                String chapterId = getValue(pathSegments, "chapterno");
                Log.d(TAG, "melralin://webnovel/titles/titleNo/"+titleId+"/chapterno/"+chapterId);
                startChapterDetail(101, titleId, chapterId);

            } else if (hasKey(pathSegments, "ranking")) {
                Log.d(TAG, "melralin://webnovel/ranking");
                // The web-novel ranking resolves to the web-novel top-50 page.
                setChapterRanking("webnovel");
            }

        } else {
            Log.d(TAG, "melralin://webnovel");
            setChangeViewByPageId(getNovelWebnovelPageId("weekly"));
        }
    }

    private void executeEnovel(List<String> pathSegments) {
        Log.d(TAG, "executeEnovel");

        // This has the same branch order and parsing as executeEcomic, with its own action-bar
        // value and tab.
        if (pathSegments != null && pathSegments.size() > 0) {
            if (hasKey(pathSegments, "articlelist")) {
                Log.d(TAG, "melralin://enovel/articlelist/titleno/{titleId}");
                String titleId = getValue(pathSegments, "titleno");
                startTitleList(105, titleId);

            } else if (hasKey(pathSegments, "titleno") && hasKey(pathSegments, "chapterno")) {
                String titleId = getValue(pathSegments, "titleno");
                String chapterId = getValue(pathSegments, "chapterno");
                Log.d(TAG, "melralin://enovel/titles/titleNo/"+titleId+"/chapterno/"+chapterId);
                startChapterDetail(105, titleId, chapterId);

            } else if (hasKey(pathSegments, "ranking")) {
                Log.d(TAG, "melralin://enovel/ranking");
                setChapterRanking("enovel");
            }

        } else {
            setChangeViewByPageId(PageId.PAGE_NOVEL_ENOVEL);
        }
    }

    private void executePackage(List<String> pathSegments) {
        Log.d(TAG, "executePackage");

        // Branches are tried in the order list, comic, novel. The package id is the segment after
        // "comic" or "novel", for example package/comic/55 gives "55". An empty path does nothing.
        if (pathSegments != null && pathSegments.size() > 0) {
            if (hasKey(pathSegments, "list")) {
                Log.d(TAG, "melralin://package/list");
                Utils.showPackageList();

            } else if (hasKey(pathSegments, "comic")) {
                Log.d(TAG, "melralin://package/comic");
                String packageId = getValue(pathSegments, "comic");
                startPackageList(packageId, EnumPackageType.COMIC.isValue());

            } else if (hasKey(pathSegments, "novel")) {
                Log.d(TAG, "melralin://package/novel");
                String packageId = getValue(pathSegments, "novel");
                startPackageList(packageId, EnumPackageType.NOVEL.isValue());
            }
        }
    }

    private void executeAttendance(List<String> pathSegments) {
        Log.d(TAG, "executeAttendance");
        if (pathSegments != null && pathSegments.size() > 0) {
            // "monthly" is checked before "weekly", so a path containing both opens the monthly
            // calendar.
            if (hasKey(pathSegments, "monthly")) {
                startCalendar(EnumAttendanceType.MONTH);
            } else if (hasKey(pathSegments, "weekly")) {
                startCalendar(EnumAttendanceType.WEEK);
            }
        }
    }

    private void executeRecommend(List<String> pathSegment) {
        // The first segment must be an integer list id, for example contentslist/7. A non-numeric
        // value throws and is absorbed by executeScheme.
        if (!pathSegment.isEmpty())
            startRecommendContent(Integer.parseInt(pathSegment.get(0)));
    }

    /**
     * The bookshelf is a main-screen tab, so it is reached by posting an event rather than by
     * starting an activity.
     */
    private void moveToBookself() {
        setChangeViewByPageId(PageId.PAGE_BOOKSHELF);
    }

    private void startTitleList(int actionBarType, String titleId) {
        Log.d(TAG, "startTitleList");
        Intent intent = new Intent(activity, ChapterActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the chapter list start as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The title id goes in as an int. A null or non-numeric id throws here, before any
        // activity starts.
        intent.putExtra("TitleId", Integer.parseInt(titleId));
        intent.putExtra("TYPE_ACTIONBAR", actionBarType);
        activity.startActivity(intent);
    }

    private void startChapterDetail(int actionBarType, String titleId, String chapterId) {
        Log.d(TAG, "startChapterDetail");
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TitleId", Integer.parseInt(titleId));
        intent.putExtra("articleNo", Integer.parseInt(chapterId));
        intent.putExtra("TYPE_ACTIONBAR", actionBarType);
        // Request code 20 routes the reader's result back to the onActivityResult of the activity
        // passed to processScheme.
        activity.startActivityForResult(intent, 20);
    }



    /**
     * 장르를 조회하는 화면으로 이동한다.
     */
    private void getSearchIntent()
    {

        Log.d(TAG, "getSearchIntent");
        Intent intent = new Intent(activity, ToonSearchActivity.class);
        intent.putExtra("TYPE_ACTIONBAR", 100);
        // An empty filter string is passed along with the genre search screen.
        intent.putExtra("FILTER_STRING", "");
        activity.startActivity(intent);
    }


    private void getCoinActivityIntent(boolean isSubscription) {
        Log.d(TAG, "getCoinActivityIntent");
        Intent intent = new Intent(activity, TopupActivity.class);
        // REORDER_TO_FRONT brings an existing top-up activity in the task to the front instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    private void getCoinActivityIntent() {
        // The no-argument form is used when the path is null, and it delegates with false.
        getCoinActivityIntent(false);
    }


    private void startPackageList(String packageId, int packageType) {
        Log.d(TAG, "startPackageList");
        Intent intent = new Intent(activity, PackageDetailActivity.class);
        // The package id must parse as an int. The package type comes from
        // EnumPackageType.isValue() for comic or novel.
        intent.putExtra("packageID", Integer.parseInt(packageId));
        intent.putExtra("packageType", packageType);
        // Request code 400 returns the package screen's result to the calling activity.
        activity.startActivityForResult(intent, 400);
    }

    /**
     * @Description 추천작품 콘텐츠를 조회할 수 있는 화면
     */
    private void startRecommendContent(int listId) {
        Log.d(TAG, "startRecommendContent");

        Intent intent = new Intent(activity, RecommendContentActivity.class);
        // The list id from the first path segment is passed as "contentListID".
        intent.putExtra("contentListID", listId);
        activity.startActivity(intent);
    }

    private void startGiftBox(){
        Log.d(TAG, "startGiftBox");
        Intent intent = new Intent(activity, GiftBoxActivity.class);
        // The gift box opens with no extras.
        activity.startActivity(intent);
    }

    /**
     * @Description 달력 화면
     */
    private void startCalendar(EnumAttendanceType calendarType) {
        Log.d(TAG, "startCalendar");
        Intent intent = new Intent(activity, CalendarActivity.class);
        // The enum is stored as a Serializable extra, because Java enums are serializable.
        intent.putExtra("CALENDAR_TYPE_KEY", calendarType);
        activity.startActivity(intent);
    }

    /**
     * @Description WebView 오픈
     */
    private void startWebView(Uri uri) {
        Log.d(TAG, "startWebView");
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The full http(s) URI goes in as the intent data rather than as an extra.
        intent.setData(uri);
        activity.startActivity(intent);
    }

    private void setChapterRanking(String contentType) {
        Log.d(TAG, "setChapterRanking");
        MainScreenChangeTabEventBus.Sender eventBus = new MainScreenChangeTabEventBus.Sender();
        // The e-novel and e-comic rankings map to their main tabs. "titles", and any unrecognised
        // type, map to the webtoon top-50 page.
        switch (contentType) {
            case "enovel":
                eventBus.sendTabChangeEvent(PageId.PAGE_NOVEL_ENOVEL);
                break;

            case "webnovel":
                eventBus.sendTabChangeEvent(PageId.PAGE_NOVEL_WEBNOVEL_TOP50);
                break;

            case "ecomic":
                eventBus.sendTabChangeEvent(PageId.PAGE_COMIC_ECOMIC);
                break;

            case "titles":
            default:
                eventBus.sendTabChangeEvent(PageId.PAGE_COMIC_WEBTOON_TOP50);
                break;
        }
    }

    private void setChangeViewByPageId(PageId openPageId) {
        Log.d(TAG, "setChangeViewByPageId "+openPageId);
        // The receiver of the tab-change event performs the switch, so this path does not use the
        // stored activity.
        MainScreenChangeTabEventBus.Sender eventBus = new MainScreenChangeTabEventBus.Sender();
        eventBus.sendTabChangeEvent(openPageId);
    }

    private String getValue(List<String> paths, String key) {
        // This returns the segment immediately after the first occurrence of the key. For [weekly,
        // mon] and "weekly" it returns "mon". For [weekly] it returns null because nothing
        // follows. If the key is absent it also returns null.
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            if (path.equals(key)) {
                // remainingPaths counts the key itself, so a value exists only when the count is
                // greater than 1.
                int remainingPaths = paths.size() - i;

                if (remainingPaths > 1) return paths.get(i + 1);
                // The loop stops at the first match, so later repeats of the key are never
                // examined.
                break;
            }
        }
        return null;
    }

    private boolean hasKey(List<String> paths, String key) {
        // The match is exact and case-sensitive against every segment, so a value segment can also
        // satisfy it. For example, titles/titleno/weekly reports "weekly" as present.
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            if (path.equals(key)) { return true; }
        }
        return false;
    }

    public static PageId getComicWebtoonPageId(String dayResource) {
        // "weekly" resolves to today's tab using Calendar in the device's default time zone. For
        // example, a Wednesday gives the Wednesday tab.
        if ("weekly".equals(dayResource)) {
            Calendar cal = Calendar.getInstance();
            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    return PageId.PAGE_COMIC_WEBTOON_MON;
                case Calendar.TUESDAY:
                    return PageId.PAGE_COMIC_WEBTOON_TUE;
                case Calendar.WEDNESDAY:
                    return PageId.PAGE_COMIC_WEBTOON_WED;
                case Calendar.THURSDAY:
                    return PageId.PAGE_COMIC_WEBTOON_THU;
                case Calendar.FRIDAY:
                    return PageId.PAGE_COMIC_WEBTOON_FRI;
                case Calendar.SATURDAY:
                    return PageId.PAGE_COMIC_WEBTOON_SAT;
                case Calendar.SUNDAY:
                    return PageId.PAGE_COMIC_WEBTOON_SUN;

                default:
                    return PageId.PAGE_COMIC_WEBTOON_COMPLETED;
            }
        } else {
            // Callers pass lower-cased values, and the case labels are lower-case. Any value not
            // listed maps to the completed tab. A null argument makes this switch throw.
            switch (dayResource) {
                case "mon":
                    return PageId.PAGE_COMIC_WEBTOON_MON;
                case "tue":
                    return PageId.PAGE_COMIC_WEBTOON_TUE;
                case "wed":
                    return PageId.PAGE_COMIC_WEBTOON_WED;
                case "thu":
                    return PageId.PAGE_COMIC_WEBTOON_THU;
                case "fri":
                    return PageId.PAGE_COMIC_WEBTOON_FRI;
                case "sat":
                    return PageId.PAGE_COMIC_WEBTOON_SAT;
                case "sun":
                    return PageId.PAGE_COMIC_WEBTOON_SUN;
                case "top50":
                    return PageId.PAGE_COMIC_WEBTOON_TOP50;

                default:
                    return PageId.PAGE_COMIC_WEBTOON_COMPLETED;
            }
        }
    }

    public static PageId getNovelWebnovelPageId(String dayResource) {
        // This mirrors getComicWebtoonPageId with web-novel pages. "weekly" means today's weekday
        // in the default time zone, and unknown values fall back to the completed tab.
        if ("weekly".equals(dayResource)) {
            Calendar cal = Calendar.getInstance();
            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_MON;
                case Calendar.TUESDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_TUE;
                case Calendar.WEDNESDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_WED;
                case Calendar.THURSDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_THU;
                case Calendar.FRIDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_FRI;
                case Calendar.SATURDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_SAT;
                case Calendar.SUNDAY:
                    return PageId.PAGE_NOVEL_WEBNOVEL_SUN;

                default:
                    return PageId.PAGE_NOVEL_WEBNOVEL_COMPLETED;
            }
        } else {
            switch (dayResource) {
                case "mon":
                    return PageId.PAGE_NOVEL_WEBNOVEL_MON;
                case "tue":
                    return PageId.PAGE_NOVEL_WEBNOVEL_TUE;
                case "wed":
                    return PageId.PAGE_NOVEL_WEBNOVEL_WED;
                case "thu":
                    return PageId.PAGE_NOVEL_WEBNOVEL_THU;
                case "fri":
                    return PageId.PAGE_NOVEL_WEBNOVEL_FRI;
                case "sat":
                    return PageId.PAGE_NOVEL_WEBNOVEL_SAT;
                case "sun":
                    return PageId.PAGE_NOVEL_WEBNOVEL_SUN;
                case "top50":
                    return PageId.PAGE_NOVEL_WEBNOVEL_TOP50;

                default:
                    return PageId.PAGE_NOVEL_WEBNOVEL_COMPLETED;
            }
        }
    }
}
