package com.project.toko.daoScreen.presentation_layer

object ItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * Always null, so the grid keys items by their position.
     */
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
