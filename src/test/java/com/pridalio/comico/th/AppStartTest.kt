/*
 * Checks in Robolectric that a signed-in start through the application class leaves the app
 * singleton, the user's access token and the Facebook SDK in place, then walks the Koin root
 * scope. Every definition in the root bean registry is resolved once, each given the same
 * lifecycle parameter, so any definition that cannot be built throws and fails the test. A fixed
 * table of interfaces is then checked against the concrete classes Koin returns. The looper is
 * idled first, because work that onCreate posted runs only then.
 */
package com.pridalio.comico.th

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.facebook.FacebookSdk
import com.melralin.common.utils.AppDataUtil
import com.melralin.domain.repositories.SyncBaseVOManager
import com.melralin.local.service.DownloadHistoryService
import com.melralin.local.service.HistoryRestoreService
import com.melralin.local.service.SearchLocalService
import com.melralin.main.navigation.MainNavigatorImpl
import com.melralin.navigation.AdManagement
import com.melralin.navigation.AppNavigator
import com.melralin.navigation.InterstitialAdManagement
import com.melralin.navigation.LibrariesNavigator
import com.melralin.navigation.UtilsNavigator
import com.melralin.navigation.main.MainNavigator
import com.melralin.navigation.main.bookshelf.BookShelfHistoriesProvider
import com.melralin.navigation.main.home.HomeLocalHistoriesProvider
import com.melralin.repository.serviceProvider.SearchAPIService
import com.pridalio.comico.th.navigation.AppNavigatorImpl
import com.pridalio.comico.th.navigation.LibrariesNavigatorImpl
import com.pridalio.comico.th.navigation.SyncBaseVOManageImpl
import com.pridalio.comico.th.navigation.UtilsNavigatorImpl
import com.pridalio.comico.th.realm.bookshelf_history.BookShelfHistoriesImpl
import com.pridalio.comico.th.realm.download_service.DownloadHistoryServiceImpl
import com.pridalio.comico.th.realm.historyrestore.HistoryRestoreServiceImpl
import com.pridalio.comico.th.realm.home_history.HomeLocalHistoriesImpl
import com.pridalio.comico.th.search_feature.SearchApiServiceImpl
import com.pridalio.comico.th.search_feature.SearchLocalServiceImpl
import com.pridalio.comico.th.testing.SignedInApp
import com.pridalio.comico.th.ui.main.admob.AdmobAdManagement
import com.pridalio.comico.th.ui.main.admob.AdmobInterstitialAdManagement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The process boots through ComicoApplication as a signed-in user's next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class AppStartTest {

    /**
     * Resolving every definition before the table check means a broken binding anywhere in the
     * root scope fails here, not only the thirteen the table lists.
     */
    @Test
    fun processBootsWithEveryBindingResolvedToTheAppModulesObjects() {
        // The cast holds because the class-level Config names SignedInApp as the application.
        val app = RuntimeEnvironment.getApplication() as SignedInApp
        // What onCreate posted (the IAP set-up) runs too.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(app, ComicoApplication.getInstance())
        // The token AppDataUtil hands out must be the signed-in user's, showing the start picked
        // up that user's session.
        assertEquals(app.user.token, AppDataUtil.getAccessToken())
        // Started from the manifest, as activateApp needs.
        assertTrue(FacebookSdk.isInitialized())

        val koin = GlobalContext.get().koin
        // The bus receivers take the lifecycle of the screen that injects them.
        val owner = object : LifecycleOwner {
            // The registry is left in its initial state; it only has to exist so that definitions
            // taking a Lifecycle parameter receive one.
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // Definitions that take no parameters ignore the parametersOf block, so one call shape
        // serves all of them; the results are discarded and only the absence of an exception
        // counts.
        koin.rootScope.beanRegistry.getAllDefinitions().forEach {
            koin.get<Any>(it.primaryType, it.qualifier) { parametersOf(owner.lifecycle) }
        }
        // Each entry pairs an interface with the exact class Koin must return for it with no
        // qualifier and no parameters; the KClass equality check also fails for a subclass or
        // wrapper of the expected class.
        mapOf(
            MainNavigator::class to MainNavigatorImpl::class,
            HistoryRestoreService::class to HistoryRestoreServiceImpl::class,
            AppNavigator::class to AppNavigatorImpl::class,
            LibrariesNavigator::class to LibrariesNavigatorImpl::class,
            UtilsNavigator::class to UtilsNavigatorImpl::class,
            SyncBaseVOManager::class to SyncBaseVOManageImpl::class,
            SearchAPIService::class to SearchApiServiceImpl::class,
            SearchLocalService::class to SearchLocalServiceImpl::class,
            DownloadHistoryService::class to DownloadHistoryServiceImpl::class,
            HomeLocalHistoriesProvider::class to HomeLocalHistoriesImpl::class,
            BookShelfHistoriesProvider::class to BookShelfHistoriesImpl::class,
            AdManagement::class to AdmobAdManagement::class,
            InterstitialAdManagement::class to AdmobInterstitialAdManagement::class
        ).forEach { (type, impl) -> assertEquals(impl, koin.get<Any>(type, null, null)::class) }
    }
}
