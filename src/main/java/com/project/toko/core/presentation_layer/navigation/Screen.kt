package com.project.toko.core.presentation_layer.navigation

/**
 * Every route of the nav graph; routes with "{id}" take the anime, character or person id.
 */
sealed class Screen(val route: String) {
    data object Home : Screen("home_screen")
    data object Detail : Screen("detail_screen/{id}")
    data object DetailOnStaff : Screen("detail_on_staff/{id}")
    data object DetailOnCharacter : Screen("detail_on_character/{id}")
    data object DetailOnWholeStaff : Screen("detail_on_whole_staff")
    data object DetailOnProducer : Screen("detail_on_producer/{id}/{name}")
    data object DaoScreen : Screen("dao_screen")
    data object RandomAnimeScreen : Screen("random_anime_screen")
    data object Nothing : Screen("nothing")
}
