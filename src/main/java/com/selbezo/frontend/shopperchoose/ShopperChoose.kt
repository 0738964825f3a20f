/*
 * Draws a scrollable column with a title and two identical cards that differ only in texts and
 * callback. Each card's button calls the callback passed in for it, and nothing here stores state.
 */
package com.selbezo.frontend.shopperchoose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selbezo.R
import com.selbezo.utils.AndroidUtils

/**
 * The buyer's choice of purchase type: retail prices ("Abierto") or wholesale prices
 * ("Centralizado"). Each button only invokes its callback; the caller saves the choice.
 */
@Composable
fun ShopperChoose(onAbierto: () -> Unit, onCentralizado: () -> Unit) {
    // Padding comes after the background, so the gray fills the whole width while only the content
    // is inset by 16dp. The vertical scroll lets both cards stay reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.gray_scale))
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The explicit size, weight and family take precedence over the matching values in the
        // titleLarge style.
        Text(
            text = "¿Cómo querés comprar?",
            modifier = Modifier.padding(top = 20.dp, bottom = 12.dp),
            color = colorResource(R.color.color_primary),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AndroidUtils.jakarta,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        // The retail card calls onAbierto and the wholesale card calls onCentralizado. Their
        // titles and bodies are resource ids, while the button labels are literal strings.
        ChoiceCard(R.string.sidebar_title_minorista, R.string.sidebar_message_minorista, "Comprar por menor", onAbierto)
        ChoiceCard(R.string.sidebar_title_mayorista, R.string.sidebar_message_mayorista, "Comprar por mayor", onCentralizado)
    }
}

/**
 * Title and body are string resource ids resolved with stringResource; the button label is used as
 * given.
 */
@Composable
private fun ChoiceCard(title: Int, body: Int, button: String, onClick: () -> Unit) {
    // Each card takes 8dp above and below, so two stacked cards end up 16dp apart.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            // Bold is applied on top of the shared AndroidUtils.body style.
            Text(
                text = stringResource(title),
                color = colorResource(R.color.color_primary),
                fontWeight = FontWeight.Bold,
                style = AndroidUtils.body
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(body),
                color = Color.Gray,
                fontFamily = AndroidUtils.jakarta,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // No horizontal content padding and 16dp vertical padding give a full-width button
            // whose height is the label plus 32dp.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(32.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.color_primary),
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
            ) {
                Text(
                    text = button,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AndroidUtils.jakarta,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
