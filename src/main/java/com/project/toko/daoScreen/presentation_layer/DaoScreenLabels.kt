/*
 * Holds a set of prebuilt composable lambdas: a search hint, a search icon and a series of fixed
 * text labels. Each is wrapped once by composableLambdaInstance with its own integer key and
 * tracked set to false, then cast to Function2<Composer, Int, Unit>. Because the holder is an
 * object, each value is built on first access and the same instance is reused wherever it is
 * passed. The values carry no state and need no call order; the Compose runtime invokes each with
 * the current Composer and an Int of change flags.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.sp

import com.project.toko.core.presentation_layer.theme.iconColorInSearchPanel

/**
 * Shared composable content (search hint, search icon and filter/sort labels) for the DAO screen.
 */
object DaoScreenLabels {
    /**
     * Draws the hint in iconColorInSearchPanel, the same tint searchIcon uses, so the hint and the
     * icon look alike; changing one colour without the other breaks that match.
     */
    internal val searchPlaceholder: Function2<Composer, Int, Unit> = composableLambdaInstance(1328735436, false, @Composable {
        Text(text = "Search...", color = iconColorInSearchPanel)
    }) as Function2<Composer, Int, Unit>

    /**
     * The contentDescription string is what accessibility services announce for the icon, so keep
     * it if the icon changes.
     */
    internal val searchIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(-1425731972, false, @Composable {
        Icon(Icons.Default.Search, contentDescription = "Search Icon", tint = iconColorInSearchPanel)
    }) as Function2<Composer, Int, Unit>

    /**
     * Each label from here down uses the same style: onPrimary from the MaterialTheme colour
     * scheme at 22.sp. The colour is read when the lambda runs inside a composition, so it follows
     * whichever theme is active there.
     */
    internal val tvLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(1447813305, false, @Composable {
        Text("TV", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>

    internal val onaLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(-848637648, false, @Composable {
        Text("ONA", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>

    internal val ovaLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(-15707087, false, @Composable {
        Text("OVA", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>

    internal val movieLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(817223474, false, @Composable {
        Text("Movie", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>

    internal val specialLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(1650154035, false, @Composable {
        Text("Special", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>

    internal val musicLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(-1811882700, false, @Composable {
        Text("Music", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>

    /**
     * The labels from here on use the same text style as the ones above.
     */
    internal val alphabeticalLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(1224885807, false, @Composable {
        Text("Alphabetical", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>

    internal val scoreLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(-1177437914, false, @Composable {
        Text("Score", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>

    internal val usersLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(1762028967, false, @Composable {
        Text("Users", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>

    /**
     * This text is longer than the other labels, so at 22.sp it needs the most space where it is
     * shown.
     */
    internal val airedStartDateLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(406528552, false, @Composable {
        Text("Aired Start Date", color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp)
    }) as Function2<Composer, Int, Unit>
}
