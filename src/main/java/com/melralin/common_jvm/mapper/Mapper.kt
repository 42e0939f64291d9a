/*
 * Subclasses define map for one item; mapList maps each element, and a null list gives an empty
 * list.
 */
package com.melralin.common_jvm.mapper

abstract class Mapper<Input, Output> {
  abstract fun map(input: Input): Output

  fun mapList(inputs: List<Input>?): List<Output> {
    return (inputs?.map {
      map(it)
    } ?: mutableListOf())
  }
}
