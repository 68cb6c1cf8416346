/*
 * Returns null for whatever item it receives.
 */
package com.project.toko.daoScreen.presentation_layer

private object CharacterNoKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
