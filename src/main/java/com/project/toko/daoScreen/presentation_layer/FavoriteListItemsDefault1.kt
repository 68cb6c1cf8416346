package com.project.toko.daoScreen.presentation_layer

object FavoriteListItemsDefault1 : (Any?) -> Nothing? {
    /**
     * Always returns null and ignores whatever argument is passed.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
