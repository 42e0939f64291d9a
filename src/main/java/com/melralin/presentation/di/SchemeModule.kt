/*
 * Registers one shared SchemeManager in Koin and fills it with the scheme resolvers of the
 * presentation layer, so any class that asks Koin for a SchemeManager gets one that is already
 * loaded. Every resolver is built with no constructor arguments, so none of them pulls other Koin
 * definitions. appComponent, in this package, adds the module to the app.
 */
package com.melralin.presentation.di

import com.melralin.navigation.scheme.SchemeManager
import com.melralin.presentation.scheme.resolver.BookShelfSchemeResolver
import com.melralin.presentation.scheme.resolver.ChapterDetailEComicSchemeResolver
import com.melralin.presentation.scheme.resolver.ChapterDetailENovelSchemeResolver
import com.melralin.presentation.scheme.resolver.ChapterDetailWebComicSchemeResolver
import com.melralin.presentation.scheme.resolver.ChapterDetailWebNovelSchemeResolver
import com.melralin.presentation.scheme.resolver.ComicoShareSchemeResolver
import com.melralin.presentation.scheme.resolver.CouponSchemeResolver
import com.melralin.presentation.scheme.resolver.EComicSchemeResolver
import com.melralin.presentation.scheme.resolver.ENovelSchemeResolver
import com.melralin.presentation.scheme.resolver.EventSchemeResolver
import com.melralin.presentation.scheme.resolver.FAQSchemeResolver
import com.melralin.presentation.scheme.resolver.ForYouSchemeResolver
import com.melralin.presentation.scheme.resolver.GiftBoxSchemeResolver
import com.melralin.presentation.scheme.resolver.HomeRecommendContentSchemeResolver
import com.melralin.presentation.scheme.resolver.MainHomeSchemeResolver
import com.melralin.presentation.scheme.resolver.NewReleaseSchemeResolver
import com.melralin.presentation.scheme.resolver.PackageListComicSchemeResolver
import com.melralin.presentation.scheme.resolver.PackageListNovelSchemeResolver
import com.melralin.presentation.scheme.resolver.PackageListSchemeResolver
import com.melralin.presentation.scheme.resolver.ProfileLinkSchemeResolver
import com.melralin.presentation.scheme.resolver.ProfileSchemeResolver
import com.melralin.presentation.scheme.resolver.PurchaseSchemeResolver
import com.melralin.presentation.scheme.resolver.SaleSchemeResolver
import com.melralin.presentation.scheme.resolver.TitleDetailEComicSchemeResolver
import com.melralin.presentation.scheme.resolver.TitleDetailENovelSchemeResolver
import com.melralin.presentation.scheme.resolver.TitleDetailWebComicSchemeResolver
import com.melralin.presentation.scheme.resolver.TitleDetailWebNovelSchemeResolver
import com.melralin.presentation.scheme.resolver.VideoChapterEComicSchemeResolver
import com.melralin.presentation.scheme.resolver.VideoChapterENovelSchemeResolver
import com.melralin.presentation.scheme.resolver.VideoChapterListEComicSchemeResolver
import com.melralin.presentation.scheme.resolver.VideoChapterListENovelSchemeResolver
import com.melralin.presentation.scheme.resolver.VideoChapterListWebComicSchemeResolver
import com.melralin.presentation.scheme.resolver.VideoChapterListWebNovelSchemeResolver
import com.melralin.presentation.scheme.resolver.VideoChapterWebComicSchemeResolver
import com.melralin.presentation.scheme.resolver.VideoChapterWebNovelSchemeResolver
import com.melralin.presentation.scheme.resolver.WebComicCompleteSchemeResolver
import com.melralin.presentation.scheme.resolver.WebComicRankingSchemeResolver
import com.melralin.presentation.scheme.resolver.WebComicSchemeResolver
import com.melralin.presentation.scheme.resolver.WebDeepLinkSchemeResolver
import com.melralin.presentation.scheme.resolver.WebNovelCompleteSchemeResolver
import com.melralin.presentation.scheme.resolver.WebNovelRankingSchemeResolver
import com.melralin.presentation.scheme.resolver.WebNovelSchemeResolver
import com.melralin.presentation.scheme.resolver.WeeklyAttendanceSchemeResolver

import org.koin.dsl.module

/**
 * This is a top-level value, so the same module definition object is reused on each appComponent
 * call, while the manager inside it is built only when Koin resolves it.
 */
val schemeModule = module {
    // single makes Koin create the manager on the first request and return that same instance
    // afterward, so the resolvers below are registered once per Koin container rather than on
    // every injection.
    single {
        // apply returns the SchemeManager itself after the addResolver calls have run, so the
        // fully loaded manager is the value Koin stores and hands out.
        SchemeManager().apply {
            // Video chapter list resolvers come as a set of four, one per content kind used
            // throughout this block: EComic, WebComic, ENovel and WebNovel. The next three groups
            // repeat that four-kind pattern for video chapters, chapter details and title details.
            addResolver(VideoChapterListEComicSchemeResolver())
            addResolver(VideoChapterListWebComicSchemeResolver())
            addResolver(VideoChapterListENovelSchemeResolver())
            addResolver(VideoChapterListWebNovelSchemeResolver())

            addResolver(VideoChapterWebComicSchemeResolver())
            addResolver(VideoChapterEComicSchemeResolver())
            addResolver(VideoChapterWebNovelSchemeResolver())
            addResolver(VideoChapterENovelSchemeResolver())

            addResolver(ChapterDetailWebComicSchemeResolver())
            addResolver(ChapterDetailEComicSchemeResolver())
            addResolver(ChapterDetailWebNovelSchemeResolver())
            addResolver(ChapterDetailENovelSchemeResolver())

            addResolver(TitleDetailWebComicSchemeResolver())
            addResolver(TitleDetailEComicSchemeResolver())
            addResolver(TitleDetailWebNovelSchemeResolver())
            addResolver(TitleDetailENovelSchemeResolver())

            addResolver(ChapterDetailWebComicSchemeResolver())

            // From here on, resolvers are added one per destination instead of one per content
            // kind, starting with profile, purchase, web link, home, gift box and sale screens.
            addResolver(ProfileSchemeResolver())
            addResolver(ProfileLinkSchemeResolver())
            addResolver(PurchaseSchemeResolver())
            addResolver(WebDeepLinkSchemeResolver())
            addResolver(MainHomeSchemeResolver())
            addResolver(GiftBoxSchemeResolver())
            addResolver(SaleSchemeResolver())
            // Comic and novel listings each get a matching set: a Web resolver plus ranking,
            // complete and E-prefixed variants.
            addResolver(WebComicSchemeResolver())
            addResolver(WebComicRankingSchemeResolver())
            addResolver(WebComicCompleteSchemeResolver())
            addResolver(EComicSchemeResolver())
            addResolver(WebNovelSchemeResolver())
            addResolver(WebNovelRankingSchemeResolver())
            addResolver(WebNovelCompleteSchemeResolver())
            addResolver(ENovelSchemeResolver())
            // To add a new deep link target, construct its resolver and register it in this block,
            // because nothing else in this module touches the manager.
            addResolver(HomeRecommendContentSchemeResolver())
            addResolver(BookShelfSchemeResolver())
            addResolver(ComicoShareSchemeResolver())
            addResolver(CouponSchemeResolver())
            addResolver(FAQSchemeResolver())
            addResolver(ForYouSchemeResolver())
            addResolver(NewReleaseSchemeResolver())
            addResolver(PackageListSchemeResolver())
            addResolver(PackageListComicSchemeResolver())
            addResolver(PackageListNovelSchemeResolver())
            addResolver(WeeklyAttendanceSchemeResolver())
            addResolver(EventSchemeResolver())
        }
    }
}
