package com.melralin.common_jvm.functional

fun <A, B, C> ((A) -> B).compose(f: (B) -> C): (A) -> C = { f(this(it)) }

/**
 * A Fail is passed through unchanged and fn runs only on Success.
 */
fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
  is Either.Fail -> Either.Fail(a)
  is Either.Success -> fn(b)
}

fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> =
  this.flatMap(fn.compose(::success))
