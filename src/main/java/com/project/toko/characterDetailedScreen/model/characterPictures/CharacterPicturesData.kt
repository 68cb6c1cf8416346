/*
 * One picture entry, wrapping the Jpg object Gson reads from its jpg key.
 */
package com.project.toko.characterDetailedScreen.model.characterPictures

import com.google.gson.annotations.SerializedName

data class CharacterPicturesData(
    @SerializedName("jpg")
    val jpg: Jpg
)
