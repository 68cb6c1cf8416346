/*
 * When invoked, deletes the stored person through the view model, launching the work on
 * Dispatchers.IO within viewModelScope so that it does not block the caller's thread.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.lifecycle.viewModelScope
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.personDetailedScreen.dao.PersonItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemovePersonAction(
    private val daoViewModel: DaoViewModel,
    private val personItem: PersonItem
) : () -> Unit {
    override fun invoke() {
        daoViewModel.viewModelScope.launch(Dispatchers.IO) {
            daoViewModel.removePersonFromDataBase(
                person = personItem
            )
        }
    }

}
