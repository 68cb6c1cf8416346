/*
 * Renders the body of a dropdown menu with three entries: Watching, Completed and Dropped. Each
 * entry takes its label, click handler and trailing icon from helper types. Those helpers are
 * built from the same constructor dependencies, so all three entries read the one shared
 * detailScreenState. Click handlers are created inside the onClick lambda and invoked at once, so
 * no click object outlives a single tap. The Watching label and icon are objects invoked with a
 * trailing call.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import coil.ImageLoader

import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.detailScreen.model.detailModel.DetailData
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel

/**
 * Holds the dependencies shared by the Watching, Completed and Dropped entries so the dropdown body can render
 * them without passing each one through separately.
 */
class AddToFavoritesDropdownContent(
    private val modifier: Modifier,
    private val daoViewModel: DaoViewModel,
    private val detailScreenState: State<DetailData?>,
    private val detailScreenViewModel: DetailScreenViewModel,
    private val svgImageLoader: ImageLoader
){

    /**
     * As an operator invoke on ColumnScope, an instance is called like a function, but only where
     * a ColumnScope receiver is in scope, such as a DropdownMenu content block. The entries appear
     * in the order they are declared: Watching, then Completed, then Dropped.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // This is the Watching entry. Its label and icon are constructed on each recomposition of
        // the text and trailingIcon slots, while its toggle object is built only when the item is
        // clicked.
        DropdownMenuItem(
            text = {
                WatchingLabelRow(
                    modifier = modifier,
                    daoViewModel = daoViewModel,
                    detailScreenState = detailScreenState
                )()
            },
            onClick = {
                WatchingToggleClick(
                    detailScreenViewModel = detailScreenViewModel,
                    daoViewModel = daoViewModel,
                    detailScreenState = detailScreenState
                )()
            },
            trailingIcon = {
                WatchingIcon(
                    svgImageLoader = svgImageLoader,
                    modifier = modifier,
                    daoViewModel = daoViewModel,
                    detailScreenState = detailScreenState
                )()
            }
        )
        // The Completed entry is wired like the first, with its own text, click and icon.
        DropdownMenuItem(
            text = {
                CompletedRow(
                    modifier = modifier,
                    daoViewModel = daoViewModel,
                    detailScreenState = detailScreenState
                )
            },
            onClick = {
                CompletedToggleClick(
                    detailScreenViewModel = detailScreenViewModel,
                    daoViewModel = daoViewModel,
                    detailScreenState = detailScreenState
                )()
            },
            trailingIcon = {
                EyeIcon(
                    svgImageLoader = svgImageLoader,
                    modifier = modifier,
                    daoViewModel = daoViewModel,
                    detailScreenState = detailScreenState
                )
            }
        )
        // The Dropped entry is wired the same way, with its own parts.
        DropdownMenuItem(
            text = {
                DroppedRow(
                    modifier = modifier,
                    daoViewModel = daoViewModel,
                    detailScreenState = detailScreenState
                )
            },
            onClick = {
                DroppedToggleClick(
                    detailScreenViewModel = detailScreenViewModel,
                    daoViewModel = daoViewModel,
                    detailScreenState = detailScreenState
                )()
            },
            trailingIcon = {
                DroppedIcon(
                    svgImageLoader = svgImageLoader,
                    modifier = modifier,
                    daoViewModel = daoViewModel,
                    detailScreenState = detailScreenState
                )
            }
        )
    }
}
