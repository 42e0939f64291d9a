/*
 * Pairs a name with an integer order; data class equality compares both.
 */
package com.melralin.domain.entities.home

data class MenuItem(val order: Int, val name: String)
