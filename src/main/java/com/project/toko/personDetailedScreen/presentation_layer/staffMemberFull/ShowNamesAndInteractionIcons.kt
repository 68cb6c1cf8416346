/*
 * Shows a person's name, their family and given names when either is present, and a save icon. The
 * icon's state comes from the daoViewModel.containsPerson flow for the person's mal_id. A tap
 * writes through daoViewModel on PersonByIdViewModel's scope, and the icon redraws only once that
 * flow reports the new saved state.
 */
package com.project.toko.personDetailedScreen.presentation_layer.staffMemberFull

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
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.personDetailedScreen.dao.PersonItem
import com.project.toko.personDetailedScreen.model.personFullModel.Data
import com.project.toko.personDetailedScreen.viewModel.PersonByIdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The person's names beside the picture, and the icon that saves the person to the database or
 * removes them; the icon is filled while the person is saved.
 */
@Composable
fun ShowNamesAndInteractionIcons(
    person: Data,
    modifier: Modifier,
    svgImageLoader: ImageLoader,
    daoViewModel: DaoViewModel,
    viewModel: PersonByIdViewModel
) {
    // Starts as false, so the icon shows as unsaved until the flow's first value arrives.
    // Collection pauses while the screen is below STARTED.
    val isSaved by daoViewModel.containsPerson(person.mal_id)
        .collectAsStateWithLifecycle(initialValue = false)
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = person.name,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 24.sp,
            fontFamily = evolventaBoldFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // Given and family name are shown in the person's own order, when the record has them.
        val nativeName = listOfNotNull(person.family_name, person.given_name).joinToString(" ")
        // With family name A and given name B the line reads "A B"; with only one of them, just
        // that name; with neither, the joined string is empty and the line is left out.
        if (nativeName.isNotBlank()) {
            Text(text = nativeName, color = MaterialTheme.colorScheme.onPrimary, fontSize = 18.sp)
        }
        Spacer(modifier = modifier.height(20.dp))
        // The item is keyed on the person's mal_id, so removing a fresh copy removes the saved row.
        Image(
            painter = rememberAsyncImagePainter(
                if (isSaved) R.drawable.favorite_touched else R.drawable.favorite_untouched,
                svgImageLoader
            ),
            contentDescription = if (isSaved) "Remove person" else "Save person",
            modifier = modifier
                .size(35.dp)
                .clickable {
                    // Built at tap time from the record now shown, with the jpg image_url as its
                    // picture.
                    val item = PersonItem(
                        id = person.mal_id,
                        name = person.name,
                        image = person.images.jpg.image_url
                    )
                    // Runs on the IO dispatcher in PersonByIdViewModel's scope, so the database
                    // write stays off the main thread and is cancelled only when that view model
                    // is cleared, not when this composable leaves.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // isSaved is read when the coroutine runs, so the branch follows the
                        // latest flow value.
                        if (isSaved) daoViewModel.removePersonFromDataBase(person = item)
                        else daoViewModel.addPerson(item)
                    }
                },
            colorFilter = if (isSaved) null else ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
        )
    }
}
