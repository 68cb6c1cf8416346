/*
 * Lists a detail's studios as clickable names under a "STUDIOS:" label. Each click navigates to a
 * producer route built from the studio's id and its encoded name. No layout container is used, so
 * the label, spacers and names are placed by whatever layout calls this function.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.project.toko.detailScreen.model.detailModel.DetailData

@Composable
fun ShowStudios(data: DetailData?,navController: NavController){
    data?.let {
        // With no studios, even the "STUDIOS:" label is left out.
        if(!data.studios.isNullOrEmpty()) {
            Text("STUDIOS:")
            // Inside this loop, it refers to the studio, not to the outer data.
            data.studios.forEach {
                Spacer(Modifier.height(4.dp))
                Text(it.name
                    , modifier = Modifier.clickable {
                        // Prints the route with the raw name, unlike the encoded route used for
                        // navigation.
                        println("detail_on_producer/${it.mal_id}/${it.name}")

                        // Uri.encode keeps names that contain "/" or spaces in one path segment;
                        // "A/B" becomes "A%2FB".
                        navController.navigate("detail_on_producer/${it.mal_id}/${Uri.encode(it.name)}") {
                            // launchSingleTop stops repeated taps from stacking copies of the same
                            // destination when it is already on top.
                            launchSingleTop = true
                        }
                    }
                    ,color = Color.Blue, fontSize = 40.sp, fontStyle = FontStyle.Italic, textDecoration = TextDecoration.Underline)
            }
        }
    }
}
