/*
 * Stand-in name (stubs/koin): the home package's files import Koin 3's name for the parameters of a definition,
 * while the app runs on Koin 2.0.x, where the same class is DefinitionParameters. No Koin version holds both names.
 */
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
