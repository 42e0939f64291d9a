package com.melralin.splash.models.restore_history

// 뷰어 이력 작품 DTO
data class HistoryTitle(
    val type: String,
    val title: String,
    val list: List<RestoreTitle>,
    val startIndex: Int,
    val totalItemCount: Int
)
