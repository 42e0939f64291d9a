/*
 * Creates TutorialConfig from the Koin Android context and a tutorial flag that is fixed when the
 * definition is built.
 */
package com.melralin.repository.di

import com.melralin.repository.tutorial.TutorialConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

fun tutorialConfigDefinition(enableTutorial: Boolean): Definition<TutorialConfig> = {
	TutorialConfig(androidContext(), enableTutorial)
}
