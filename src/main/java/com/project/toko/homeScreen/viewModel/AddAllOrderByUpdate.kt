/*
 * Copies the pending order-by choice into the active selected order-by state.
 */
package com.project.toko.homeScreen.viewModel

internal suspend fun addAllOrderByUpdate(viewModel: HomeScreenViewModel){
    viewModel._selectedOrderBy.value  =  viewModel.pre_selectedOrderBy.value
}
