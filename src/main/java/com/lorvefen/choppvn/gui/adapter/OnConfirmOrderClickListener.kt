/*
 * Click callbacks that ConfirmOrderAdapter hands to its row holders, covering call, chat, alias,
 * bank account and share actions.
 */
package com.lorvefen.choppvn.gui.adapter

interface OnConfirmOrderClickListener {

    fun onCallClicked()

    fun onChatClicked()

    fun onAliasClicked(alias: String)

    fun onBankAccountClicked(bankAccount: String)

    fun onShareClicked()

}
