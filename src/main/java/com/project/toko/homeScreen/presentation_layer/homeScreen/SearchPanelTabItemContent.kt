/*
 * Draws a tab item's title as 22sp extra-bold onPrimary text, then a 5dp spacer; invoke takes the
 * caller's ColumnScope so both stack vertically in that column.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.homeScreen.model.tabRow.TabItem

class SearchPanelTabItemContent(
    private val item: TabItem,
    private val modifier: Modifier
) {
    @Composable
    operator fun  invoke(columnScope: ColumnScope) {
        columnScope.apply {
            Text(
                text = item.title,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = evolventaBoldFamily
            )

            // Height is chained onto the stored modifier, so whatever the caller passed in also
            // applies to this spacer, while the text gets none of it.
            Spacer(modifier = modifier.height(5.dp))
        }
    }
}
