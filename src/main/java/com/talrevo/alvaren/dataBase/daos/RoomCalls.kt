/*
 * Both extensions move their work onto the database's query executor, wrapped as a coroutine
 * dispatcher. createFlow uses a conflated channel as its change signal. One signal is queued
 * before the observer registers, so the first query always runs, and a burst of invalidations
 * collapses into a single requery.
 */
package com.talrevo.alvaren.dataBase.daos

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

// What Room's generated DAOs get from room-ktx (CoroutinesRoom.execute / createFlow), for the
// hand-written DAO implementations: suspend calls run on the database's query executor, and an
// observed query runs once and again each time one of its tables changes.

internal suspend fun <R> RoomDatabase.execute(block: () -> R): R =
    withContext(queryExecutor.asCoroutineDispatcher()) { block() }

internal fun <R> RoomDatabase.createFlow(tableNames: Array<String>, block: () -> R): Flow<R> = flow {
    val signals = Channel<Unit>(Channel.CONFLATED)
    val observer = object : InvalidationTracker.Observer(tableNames) {
        override fun onInvalidated(tables: Set<String>) {
            signals.trySend(Unit)
        }
    }
    signals.trySend(Unit)
    invalidationTracker.addObserver(observer)
    try {
        // The loop ends only when the collector stops. The finally block then unregisters the
        // observer so the tracker keeps no stale one.
        for (signal in signals) emit(block())
    } finally {
        invalidationTracker.removeObserver(observer)
    }
}.flowOn(queryExecutor.asCoroutineDispatcher())
