/*
 * Builds the Koin modules that hand out Retrofit service proxies for the remote layer.
 * createRemoteModuleMainThread registers the shared pieces that the builders resolve through
 * get(): the logging interceptor, HeaderManager, the default BaseConfig and
 * RemoteExceptionInterceptor. Each service definition calls getRetrofit, which builds a new
 * OkHttpClient through getOkHttpClient and chooses a Gson converter, plain or wrapped. Both
 * modules must be loaded into one container, with a ChuckerInterceptorProvider and a
 * ComicoInterceptorProvider also resolvable, before any service is requested.
 */
package com.melralin.remote.di

import com.melralin.remote.ApiDataSource
import com.melralin.remote.AppService
import com.melralin.remote.BookshelfApiService
import com.melralin.remote.ComicApiService
import com.melralin.remote.MelraLinService
import com.melralin.remote.CouponService
import com.melralin.remote.EventService
import com.melralin.remote.HeaderManager
import com.melralin.remote.HomeService
import com.melralin.remote.LoginService
import com.melralin.remote.MaintenanceService
import com.melralin.remote.NeoIDService
import com.melralin.remote.NovelApiService
import com.melralin.remote.R
import com.melralin.remote.SplashService
import com.melralin.remote.StoryApiService
import com.melralin.remote.TitleDetailService
import com.melralin.remote.TopupService
import com.melralin.remote.UsersService
import com.melralin.remote.VerifyAgeService
import com.melralin.remote.exception_interceptor.ChuckerInterceptorProvider
import com.melralin.remote.exception_interceptor.ComicoInterceptorProvider
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.remote.network_interceptor.HeaderIntercepter
import com.melralin.remote.util.WrappedResponseConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Most bindings here are factories, so every resolution builds a new Retrofit and OkHttpClient;
 * the exception is UsersService.
 */
fun createRemoteModule(
    baseUrl: String,
    baseUrlNeoID: String,
    token: String,
    comicoHeader: String,
    chuckerInterceptorProvider: ChuckerInterceptorProvider,
    maintenanceUrl: String,
) = module {


    // Passing false selects the bare GsonConverterFactory, so response bodies are parsed directly
    // into the service's declared types.
    factory {
        getRetrofit(
            isWrappedResponse = false,
        ).create(TitleDetailService::class.java)
    }

    factory {
        getRetrofit(
            isWrappedResponse = false,
        ).create(StoryApiService::class.java)
    }

    factory {
        getRetrofit(
            isWrappedResponse = false,
        ).create(AppService::class.java)
    }



    factory {
        getRetrofit(
            isWrappedResponse = false,
        ).create(TopupService::class.java)
    }

    // As a single, one UsersService is built on first request and reused for the life of the
    // container, with the default wrapped converter.
    single {
        getRetrofit().create(UsersService::class.java)
    }

    factory {
        getRetrofit(isWrappedResponse = false).create(EventService::class.java)
    }

    factory { getRetrofit().create(ComicApiService::class.java) }

    factory { getRetrofit().create(NovelApiService::class.java) }

    factory { getRetrofit().create(HomeService::class.java) }

    // The NeoID URL overrides the injected BaseConfig, and inputTokenHeader false reaches both the
    // Comico interceptor and HeaderIntercepter, so these calls go out without the token.
    factory {
        getRetrofit(
            baseConfig = BaseConfig(
                baseUrl = baseUrlNeoID
            ),
            inputTokenHeader = false
        ).create(NeoIDService::class.java)
    }

    factory {
        getRetrofit(
            inputTokenHeader = false
        ).create(LoginService::class.java)
    }

    factory { getRetrofit().create(CouponService::class.java) }

    factory { getRetrofit().create(VerifyAgeService::class.java) }

    factory { getRetrofit().create(BookshelfApiService::class.java) }

    // AppService resolves from this same module; androidContext() fails unless Koin was started
    // with an Android context.
    factory { ApiDataSource(get<AppService>(), androidContext().getString(R.string.url_forward)) }
}

/**
 * Supplies the Interceptor, HeaderManager and BaseConfig bindings that getRetrofit and
 * getOkHttpClient resolve, so it must be loaded alongside createRemoteModule.
 */
fun createRemoteModuleMainThread(
    baseUrl: String,
    baseUrlNeoID: String,
    maintenanceUrl: String,
    token: String,
    comicoHeader: String
) = module {
    // This is the binding that get<Interceptor>() in getOkHttpClient resolves; Level.BODY logs
    // full request and response bodies.
    factory<Interceptor> {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    single {
        HeaderManager(
            authToken = token,
            comicoHeader = comicoHeader,
        )
    }

    // Default base URL for every getRetrofit call that does not pass its own BaseConfig.
    single { BaseConfig(baseUrl) }

    factory {
        getRetrofit().create(SplashService::class.java)
    }

    factory {
        getRetrofit(
            baseConfig = BaseConfig(
                baseUrl = maintenanceUrl
            )
        ).create(MaintenanceService::class.java)
    }

    // apiVersion "2.0" is handed to HeaderIntercepter; every other service leaves it as an empty
    // string.
    factory {
        getRetrofit(
            baseConfig = BaseConfig(baseUrl = baseUrlNeoID),
            apiVersion = "2.0"
        ).create(MelraLinService::class.java)
    }

    single { RemoteExceptionInterceptor() }
}

/**
 * Parameters left at their defaults come from the Koin scope, so a missing BaseConfig or
 * ChuckerInterceptorProvider binding fails at resolution time.
 */
private fun Scope.getRetrofit(
    baseConfig: BaseConfig = get(),
    inputTokenHeader: Boolean = true,
    chuckerInterceptorProvider: ChuckerInterceptorProvider = get(),
    isWrappedResponse: Boolean = true,
    apiVersion: String = ""
) = Retrofit.Builder()
    .client(
        getOkHttpClient(
            chuckerInterceptorProvider = chuckerInterceptorProvider,
            includingToken = inputTokenHeader,
            apiVersion = apiVersion
        )
    )
    .baseUrl(baseConfig.baseUrl)
    .addConverterFactory(
        when (isWrappedResponse) {
            true -> {
                WrappedResponseConverterFactory(
                    GsonConverterFactory.create(),
                    emptyList()
                )
            }

            else -> {
                GsonConverterFactory.create()
            }
        }
    )
    .build()

/**
 * OkHttp runs application interceptors in the order added, so logging and Chucker see each request
 * before HeaderIntercepter, which runs last, adds its headers.
 */
private fun Scope.getOkHttpClient(
    chuckerInterceptorProvider: ChuckerInterceptorProvider,
    includingToken: Boolean,
    apiVersion: String
) = OkHttpClient.Builder()
    .addInterceptor(get<Interceptor>())
    .addInterceptor(chuckerInterceptorProvider.getChuckerInterceptor())
    .addInterceptor(
        get<ComicoInterceptorProvider>().getComicoInterceptor(includingToken)
    )
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(60, TimeUnit.SECONDS)
    .writeTimeout(60, TimeUnit.SECONDS)
    .addInterceptor(
        HeaderIntercepter(
            headerManager = get<HeaderManager>(),
            includingToken = includingToken,
            apiVersion = apiVersion,
        )
    ).build()
