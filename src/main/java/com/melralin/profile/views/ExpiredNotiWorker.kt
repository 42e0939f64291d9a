/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.melralin.profile.views

class ExpiredNotiWorker
