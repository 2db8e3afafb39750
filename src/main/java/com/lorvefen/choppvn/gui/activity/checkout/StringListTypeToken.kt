package com.lorvefen.choppvn.gui.activity.checkout

import com.google.gson.reflect.TypeToken

/**
 * Captures the nullable List<String?> type as a subclass so Gson can deserialize a string array.
 */
class StringListTypeToken : TypeToken<List<String?>?>()
