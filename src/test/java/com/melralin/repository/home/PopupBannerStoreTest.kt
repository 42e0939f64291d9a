/*
 * Parses a popup banner response holding two banners and checks what PopupBannerStore returns for
 * each group across repeated lookups and after a dismissal. Banner 11 is for HOME with
 * once-per-day display, while banner 12 has display ALL and appears always. The store keeps shown
 * and dismissed ids in preferences, so a new store over the same application reads them back.
 */
package com.melralin.repository.home

import com.google.gson.Gson
import com.melralin.domain.entities.home.HomePopupBannerEntity
import com.melralin.domain.entities.home.popupbanner.PopupBannerGroup
import com.melralin.remote.entities.popup.BannerPopupResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PopupBannerStoreTest {

  private val response = Gson().fromJson(
    """{"list": [
      {"id": 11, "imageUrl": "a.png", "display": ["HOME"], "appearOption": "ONCE_PER_DAY", "urlTarget": "TITLE",
       "urlParameter1": "1", "urlParameter2": "", "textButton": "Read", "color": "#FFFFFF", "hideButton": 1},
      {"id": 12, "imageUrl": "b.png", "display": ["ALL"], "appearOption": "ALWAYS", "urlTarget": "IN_APP"}],
     "listBannerPromotion": [], "listBannerSet": []}""",
    BannerPopupResponse::class.java
  )

  private fun ids(banners: List<HomePopupBannerEntity>?) = banners.orEmpty().map { it.bannerId }

  @Test
  fun onceADayBannerShowsOnlyOnTheFirstLookupAndDismissedOnesStayHidden() {
    val store = PopupBannerStore(RuntimeEnvironment.getApplication())
    store.savePopups(response)

    // Only banner 12 appears for TOPUP, because banner 11 is listed for HOME only.
    assertEquals(listOf(12), ids(store.findPopup(PopupBannerGroup.GROUP_TOPUP)))
    val first = store.findPopup(PopupBannerGroup.GROUP_HOME)
    // The first entry carries the fields of banner 11 in the order they appear in the JSON.
    assertEquals(HomePopupBannerEntity(11, "a.png", "TITLE", "1", "", "Read", "#FFFFFF", true, true), first?.first())
    assertEquals(listOf(11, 12), ids(first))
    // A second HOME lookup drops banner 11 because it has already been shown today.
    assertEquals(listOf(12), ids(store.findPopup(PopupBannerGroup.GROUP_HOME)))

    // The id is passed as a string even though the parsed ids are numbers.
    store.addBlackListId("12")
    // A new store reads the dismissals and the day's shown banners back from the preferences.
    val reopened = PopupBannerStore(RuntimeEnvironment.getApplication())
    reopened.savePopups(response)
    // Banner 11 stays hidden as already shown today, and banner 12 because it was dismissed.
    assertEquals(emptyList<Int>(), ids(reopened.findPopup(PopupBannerGroup.GROUP_HOME)))
  }
}
