/*
 * Holds optional bank, name and account strings, each null unless given.
 */
package com.lorvefen.choppvn.model

data class BankInfo(
    val bank: String? = null,
    val name: String? = null,
    val account: String? = null,
)
