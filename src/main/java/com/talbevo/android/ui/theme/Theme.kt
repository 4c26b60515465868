/*
 * Holds the app's design values: colours, a corner radius, spacing steps and text styles. It also
 * provides a full-screen background surface and a card modifier built from them.
 */
package com.talbevo.android.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's colours: light text and bright accents on a dark ice-blue ground. */
object SsmColors {
    /**
     * Each value is written as 0xAARRGGBB with alpha FF, so every colour is opaque.
     */
    val background = Color(0xFF0B1B2B)
    val card = Color(0xFF13283D)
    val cardSoft = Color(0xFF23405C)
    val textPrimary = Color(0xFFF2F5F8)
    val muted = Color(0xFF91A4B7)
    val sky = Color(0xFF5BC0EB)
    val orange = Color(0xFFF28C28)
    val peach = Color(0xFFFFB38A)
    val mint = Color(0xFF6EE7B7)
    val good = Color(0xFF4ADE80)
    val danger = Color(0xFFF87171)
}

object SsmRadius {
    val sm = 8.dp
}

object SsmSpacing {
    val xs = 4.dp
    val sm = 8.dp
    val md = 16.dp
}

/** Text styles; the colour comes from the surrounding content colour unless a caller gives one. */
object SsmType {
    val caption = TextStyle(fontSize = 12.sp)
    /**
     * Shares caption's 12.sp but is bold with 1.sp letter spacing, as for the uppercase headings
     * on the staff screen.
     */
    val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
    val body = TextStyle(fontSize = 15.sp)
    val headline = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    val title = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
}

/** Fills the screen with the app background and light text. */
@Composable
fun SsmBackground(content: @Composable () -> Unit) {
    // Surface provides contentColor to its content, which is where Text without a colour gets
    // textPrimary.
    Surface(Modifier.fillMaxSize(), color = SsmColors.background, contentColor = SsmColors.textPrimary, content = content)
}

/** A rounded card; [color] outlines it as an accent, null keeps the plain outline. */
fun Modifier.ssmBubbleCard(color: Color? = null): Modifier {
    // Twice SsmRadius.sm, so cards round at 16.dp against 8.dp for chips.
    val shape = RoundedCornerShape(SsmRadius.sm * 2)
    // The same shape clips the fill and draws the 1.dp border, so both follow the rounded corners.
    return clip(shape).background(SsmColors.card).border(1.dp, color ?: SsmColors.cardSoft, shape)
}
