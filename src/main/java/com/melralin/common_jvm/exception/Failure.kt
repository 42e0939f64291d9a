package com.melralin.common_jvm.exception

/**
 * The Fail side of every Either in the app. Not sealed, so a when over a Failure may match only
 * the failures it handles. Features add their own failures by extending FeatureFailure.
 */
abstract class Failure {

  /**
   * The server answered with an unsuccessful header or error body. Built with code and message,
   * read back as errorCode and errorMsg.
   */
  class ServerError(code: Int?, message: String?) : Failure() {
    val errorCode: Int? = code
    val errorMsg: String? = message
  }

  /** The connection failed; reason names the exception type, e.g. "ConnectException". */
  data class NetworkError(val reason: String) : Failure()

  /** The server reported maintenance through a MaintenanceException. */
  data class Maintenance(val code: Int, val message: String) : Failure()

  /** No interceptor claimed the exception, so it is carried as is. */
  data class UnCatchError(val exception: Exception) : Failure()

  object InternetError : Failure()

  /** Base of the failures that a feature declares itself, usually as objects. */
  abstract class FeatureFailure : Failure()
}
