/*
 * Callback with one success and one error notification, neither carrying data.
 */
package com.lorvefen.choppvn.api.restful.interface_callback

interface OnUpdateFcmTokenListener {
    fun onUpdateSuccess()
    fun onError()
}
