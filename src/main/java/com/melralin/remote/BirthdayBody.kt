/*
 * Wraps a birthday string in a single-field data class for the remote package.
 */
package com.melralin.remote

data class BirthdayBody(val birthday: String)
