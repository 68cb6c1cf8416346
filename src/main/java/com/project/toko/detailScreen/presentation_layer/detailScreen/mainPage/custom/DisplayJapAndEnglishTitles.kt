/*
 * Shows the English and Japanese titles of a DetailData in one centred row that scrolls as a
 * marquee when it is too wide. The English title and its separator appear only when the English
 * title is present. The Japanese title is always rendered.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import android.util.Log

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.project.toko.detailScreen.model.detailModel.DetailData

/**
 * The opt-in is needed because basicMarquee is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DisplayJapAndEnglishTitles(
    data: DetailData?,
    modifier: Modifier
) {
    // Logs only the character count of the joined text. A null title prints as "null", so null
    // data logs 11, the length of "null / null".
    Log.d("https::// title jap and english ",
        "${data?.title_english} / ${data?.title_japanese}".length.toString()
    )

    // With Int.MAX_VALUE iterations the scroll effectively never stops. It moves at 50 dp per
    // second, with a 2 s pause before the first run and between runs. Because padding follows the
    // marquee, it insets the scrolled content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .basicMarquee(
                iterations = Int.MAX_VALUE,
                repeatDelayMillis = 2000,
                initialDelayMillis = 2000,
                velocity = 50.dp
            )
            .padding(start = 20.dp, end = 20.dp)
        ,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The English title needs both checks: an empty English title shows only the Japanese one,
        // with no leading " / ".
        if( data?.title_english !== null ){
            // The !! cannot throw here, because the line above has already excluded null.
            if (data?.title_english!!.isNotEmpty()) {
                Text(
                    text = data.title_english,
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = " / ",
                    color = MaterialTheme.colorScheme.secondary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // When data or its Japanese title is null, this renders an empty string, so a null data
        // yields a blank row.
        Text(
            text = data?.title_japanese ?: "",
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
    }
}
