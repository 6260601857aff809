/*
 * Thin wrappers that send this update module's debug, info and error logs to TapLogger under one
 * shared tag.
 */
package com.taptap.sdk.update.internal

import com.taptap.sdk.kit.internal.TapLogger

internal const val LOGGER_TAG = "TapUpdateLog"

internal fun logDebug(msg: String) {
    TapLogger.logd(LOGGER_TAG, msg)
}

internal fun logInfo(msg: String) {
    TapLogger.logi(LOGGER_TAG, msg)
}

/**
 * The message may be null, but a Throwable is required.
 */
internal fun logError(
    message: String?,
    t: Throwable,
) {
    TapLogger.loge(LOGGER_TAG, message, t)
}
