package com.project.toko.homeScreen.model.linkChangerModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A genre button: id is sent to the search, isSelected drives the button colour.
 */
class Genre(val id: Int, val name: String, val isSelected: MutableState<Boolean> = mutableStateOf(false))

/**
 * Anime type as the search's type parameter takes it.
 */
data class Types(val typeName: String)

/**
 * Age rating as the search's rating parameter takes it.
 */
data class Rating(val ratingName: String)

/**
 * Sort field as the search's order_by parameter takes it.
 */
data class OrderBy(val orderBy: String)

/**
 * One score bound; null means no bound.
 */
data class Score(val score: Double?)

/**
 * Lower and upper score bounds of one score page.
 */
data class MinMaxScore(val minScore: Double?, val maxScore: Double?)

/**
 * Page 0 ("—") gives no bounds; page n gives scores from n up to n.99.
 */
fun getMinMaxScore(page: Int): MinMaxScore =
    if (page == 0) MinMaxScore(null, null) else MinMaxScore(page.toDouble(), page + 0.99)
