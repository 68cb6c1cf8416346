/*
 * Shows a "Favorite" label whose color tracks whether the anime id is stored as a favorite. Unlike
 * the category-based labels, it checks membership through the view model's separate favorite
 * query.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.project.toko.daoScreen.daoViewModel.DaoViewModel

internal class FavoriteStatusText(
    private val daoViewModel: DaoViewModel,
    private val malId: Int
) {
    @Composable
    operator fun invoke(){
        // Begins as false, so the label shows the error color until the favorite flow first emits.
        val inFavorite by daoViewModel.containsInFavorite(malId).collectAsStateWithLifecycle(initialValue = false)
        // The theme secondary color marks a favorite and the theme error color marks an anime that
        // is not a favorite.
        Text(
            text = "Favorite",
            color = if(inFavorite) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.error,
            fontSize = 20.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center
        )
    }
    }
