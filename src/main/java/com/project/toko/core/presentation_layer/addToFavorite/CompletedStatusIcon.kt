/*
 * Draws a 22 dp eye icon whose tint shows whether the anime with mal_id is stored under the
 * COMPLETED category: secondary color when it is, error color otherwise. The drawable is loaded
 * through the supplied ImageLoader. The membership check is a flow from DaoViewModel collected as
 * Compose state, so the tint updates on recomposition when that flow emits.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.project.toko.R
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus

internal class CompletedStatusIcon(
    private val svgImageLoader: ImageLoader,
    private val modifier: Modifier,
    private val daoViewModel: DaoViewModel,
    private val mal_id: Int
) {
    @Composable
    operator fun invoke() {
        // The painter is remembered across recompositions and loads the drawable resource through
        // the injected loader rather than a default one.
        val present = rememberAsyncImagePainter(
            model = R.drawable.eyewhite,
            imageLoader = svgImageLoader
        )
        // Until the flow first emits, initialValue false selects the error color, so an item
        // already marked completed can briefly show as not completed; collection pauses while the
        // lifecycle is below STARTED.
        Image(
            //Рисуем: Рисовальщик
            painter = present,
            //Описание контента: Нулевое значение
            contentDescription = null,
            modifier.size(22.dp),
            colorFilter = ColorFilter.tint(
                color = if (daoViewModel.containsItemIdInCategory(
                        id = mal_id,
                        category = AnimeStatus.COMPLETED.route
                    ).collectAsStateWithLifecycle(initialValue = false).value
                )
                    MaterialTheme.colorScheme.secondary
                else MaterialTheme.colorScheme.error
            )
        )
        // ColorFilter.tint - это удобный вспомогательный метод для получения ColorFilter,
        // который рисует исходное изображение с использованием заданного цвета и режима BlendMode.SrcIn.
    }

}
