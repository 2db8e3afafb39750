package com.lorvefen.choppvn.gui.adapter

/**
 * Each row's state is set through the adapter. The SUCCESS and FAIL overlays hide themselves after
 * 2 seconds.
 */
enum class RewardState {
    NORMAL, // Nút đổi quà bình thường
    CONFIRMING, // Đang chờ xác nhận
    SUCCESS, // Đổi quà thành công
    FAIL // Đổi quà thất bại
}
