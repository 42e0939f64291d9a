package com.melralin.common

import androidx.lifecycle.ViewModel

/**
 * Empty abstract ViewModel that serves as a common supertype.
 */
abstract class BaseViewModel : ViewModel()
