/*
 * Lays out a character's names in a column and, under them, a save icon that follows a database
 * flow keyed on the character's mal_id. The flow's latest value chooses the icon drawable, its
 * tint, its description and whether a click adds or removes the character. A click builds a
 * CharacterItem from the loaded Data and runs the write in the character view model's scope on the
 * IO dispatcher.
 */
package com.project.toko.characterDetailedScreen.presentation_layer.characterFull

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.project.toko.R
import com.project.toko.characterDetailedScreen.dao.CharacterItem
import com.project.toko.characterDetailedScreen.model.characterFullModel.Data
import com.project.toko.characterDetailedScreen.viewModel.CharacterFullByIdViewModel
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The character's names beside the picture, and the icon that saves the character to the
 * database or removes it; the icon is filled while the character is saved.
 */
@Composable
fun ShowNamesAndInteractionIcons(
    characterDetailed: Data,
    modifier: Modifier,
    svgImageLoader: ImageLoader,
    daoModel: DaoViewModel,
    model: CharacterFullByIdViewModel
) {
    // The flow starts as false, so the icon shows unsaved until the first query result arrives.
    // Collection pauses while the lifecycle is below STARTED.
    val isSaved by daoModel.containsCharacter(characterDetailed.mal_id)
        .collectAsStateWithLifecycle(initialValue = false)
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name is cut to three lines with an ellipsis.
        Text(
            text = characterDetailed.name,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 24.sp,
            fontFamily = evolventaBoldFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // The kanji line is left out when the name is null.
        characterDetailed.name_kanji?.let {
            Text(text = it, color = MaterialTheme.colorScheme.onPrimary, fontSize = 18.sp)
        }
        // The line appears only when there are nicknames. They are joined with commas, so ["A",
        // "B"] shows "A, B", and the text is cut after two lines.
        if (!characterDetailed.nicknames.isNullOrEmpty()) {
            Text(
                text = characterDetailed.nicknames.joinToString(", "),
                color = MaterialTheme.colorScheme.onPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // The spacer separates the names from the save icon.
        Spacer(modifier = modifier.height(20.dp))
        // The item is keyed on the character's mal_id, so removing a fresh copy removes the saved
        // row; the first anime names the character in the lists screen.
        Image(
            painter = rememberAsyncImagePainter(
                if (isSaved) R.drawable.favorite_touched else R.drawable.favorite_untouched,
                svgImageLoader
            ),
            contentDescription = if (isSaved) "Remove character" else "Save character",
            modifier = modifier
                .size(35.dp)
                .clickable {
                    // The item is rebuilt from the current Data on each click. A character with no
                    // anime gets an empty string as its anime.
                    val item = CharacterItem(
                        id = characterDetailed.mal_id,
                        name = characterDetailed.name,
                        anime = characterDetailed.anime.firstOrNull()?.anime?.title ?: "",
                        image = characterDetailed.images.jpg.image_url
                    )
                    // The write runs off the main thread and is cancelled if the character view
                    // model is cleared before it ends.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        // isSaved is the value seen at the click. After the write, the flow emits
                        // the new state and the icon swaps.
                        if (isSaved) daoModel.removeCharacterFromDataBase(character = item)
                        else daoModel.addCharacter(item)
                    }
                },
            colorFilter = if (isSaved) null else ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
        )
    }
}
