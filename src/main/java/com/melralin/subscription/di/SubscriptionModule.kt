/*
 * Koin module holding one shared SubscriptionNavigatorImpl, registered under its concrete class
 * type.
 */
package com.melralin.subscription.di

import com.melralin.subscription.navigation.SubscriptionNavigatorImpl
import org.koin.dsl.module

val createSubscriptionModule = module {
    single {
        SubscriptionNavigatorImpl()
    }
}
