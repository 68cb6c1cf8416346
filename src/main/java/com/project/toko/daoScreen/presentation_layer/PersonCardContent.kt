/*
 * Holds a person, a navigation controller and a modifier so that a Box can render the person's
 * card by calling invoke.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.project.toko.personDetailedScreen.dao.PersonItem

class PersonCardContent(
    private val personItem: PersonItem,
    private val navController: NavController,
    private val modifier: Modifier
) {
    /**
     * This is a BoxScope extension, so it can only be called inside a Box content lambda.
     */
    @Composable
    fun BoxScope.invoke() {
        PersonCardBox(
            personItem = personItem,
            navController = navController,
            modifier = modifier
        )
    }
}
