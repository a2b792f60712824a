package com.dalvavel.concepts.ml

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class IdAssigner<T> {
  private val idMap = mutableMapOf<Long, T>()
  /**
   * Ids start at 1 and only grow, so removed ids are never reused.
   */
  private var idCount = 1L
  private val mutex = Mutex()

  suspend fun get(id: Long): T? {
    return mutex.withLock {
      idMap.get(id)
    }
  }

  suspend fun remove(id: Long) {
    mutex.withLock {
      idMap.remove(id)
    }
  }

  /**
   * Takes the next id, passes it to [makeObject] and records the created object under that id.
   */
  suspend fun withNewId(makeObject: (Long) -> T): T {
    // The lock keeps ids unique across concurrent callers.
    return mutex.withLock {
      val id = idCount
      idCount++

      val result = makeObject(id)
      idMap[id] = result
      return@withLock result
    }
  }
}
