/*
 * Draws a scrollable welcome screen that asks the user to choose between buying and selling, and
 * reports the choice to the caller through two callbacks. A single outer column stacks a header
 * (greeting, logo and a slogan read from the app configuration) above two white cards. Each card
 * holds a title, a description and a full-width button, and a divider separates the two cards. The
 * screen keeps no state of its own beyond the scroll position, so all navigation happens in the
 * callbacks the caller supplies. Text styling mixes MaterialTheme typography with the font family
 * and body style from AndroidUtils.
 */
package com.selbezo.frontend.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer

import com.selbezo.R
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils

/**
 * Each callback is passed straight to one Button's onClick, so it runs on every tap of that button
 * and never on any other interaction.
 */
@Composable
fun WelcomeScreen(onBuyerClick: () -> Unit, 
                  onSellerClick: () -> Unit) {
    // The scroll position is remembered across recompositions, so the column can be scrolled when
    // the header and both cards are taller than the screen, for example on small devices or with
    // large font scaling.
    val scrollState = rememberScrollState()

    // The padding comes after the background, so the gray colour reaches the screen edges while
    // the content sits 16dp in from each side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(colorResource(R.color.gray_scale))
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .padding(top = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The explicit fontSize, fontWeight and fontFamily take precedence over the same
            // attributes in titleLarge; the style supplies only the attributes that are not set
            // here.
            Text(
                text = "Te damos la bienvenida a",
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .align(Alignment.CenterHorizontally),
                color = colorResource(R.color.color_primary),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AndroidUtils.jakarta,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )

            // Fit keeps the logo's aspect ratio inside a box 80% of the available width and at
            // most 90dp tall. For example, on a 360dp-wide screen the content width is 328dp after
            // the 16dp side padding, so the logo can be up to 262.4dp wide.
            Image(
                painter = painterResource(id = R.drawable.ic_name_splash),
                contentDescription = "Logo Avellaneda a un Toque",
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .heightIn(max = 90.dp),
                contentScale = ContentScale.Fit
            )

            // The configuration is fetched through the current Context on every recomposition. A
            // null slogan becomes an empty string, so the Text below still renders with its
            // vertical padding.
            val slogan = Utils.getConfiguracion(LocalContext.current).app.slogan ?: ""
            // The two chained padding calls add up to 12dp above and 12dp below the slogan.
            Text(
                text = slogan,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(bottom = 12.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = AndroidUtils.jakarta,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // The 5dp spacer combines with the first card's 16dp top padding, giving 21dp between the
        // header and the buyer card.
        Spacer(modifier = Modifier.height(5.dp))

        // This column wraps its width, so each card's fillMaxWidth is what makes the card span the
        // full padded width of the outer column.
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            //SECCION DE BOTÓN SUPERIOR
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // The 20dp padding insets the title, description and button from the card's
                // rounded 20dp corners.
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title takes its base style from AndroidUtils.body and overrides only the
                    // colour and weight.
                    Text(
                        text = stringResource(R.string.soy_comprador_titulo_redesign),
                        color = colorResource(R.color.color_primary),
                        fontWeight = FontWeight.Bold,
                        style = AndroidUtils.body
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(R.string.soy_comprador_cuerpo_redesign),
                        color = Color.Gray,
                        fontFamily = AndroidUtils.jakarta,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Zero horizontal content padding gives the centred label the button's whole
                    // width, and the 16dp vertical padding sets the button's height around the
                    // text.
                    Button(
                        onClick = onBuyerClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(32.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.color_primary),
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
                        content = {
                            Text(
                                text = stringResource(R.string.quiero_comprar),
                                fontWeight = FontWeight.Bold,
                                fontFamily = AndroidUtils.jakarta,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    )
                }
            }

            // The 15dp spacers above and below the 1dp divider keep both cards the same distance
            // from the dividing line.
            Spacer(modifier = Modifier.height(15.dp))

            HorizontalDivider(
                thickness = 1.dp,
                color = Color.LightGray
            )

            Spacer(modifier = Modifier.height(15.dp))

            //SECCION DE BOTÓN INFERIOR
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // This mirrors the buyer card's inner layout, so spacing changes should be made in
                // both cards to keep them aligned.
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title resource is used as a format string, with the ubicacion string as
                    // its argument. If the title has no placeholder, the argument is simply
                    // ignored.
                    Text(
                        text = stringResource(R.string.soy_vendedor_titulo_redesign, stringResource(R.string.ubicacion)),
                        color = colorResource(R.color.color_primary),
                        fontWeight = FontWeight.Bold,
                        style = AndroidUtils.body
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(R.string.soy_vendedor_cuerpo_redesign),
                        color = Color.Gray,
                        fontFamily = AndroidUtils.jakarta,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The seller button copies the buyer button's shape, colours and padding; only
                    // the onClick handler and the label differ.
                    Button(
                        onClick = onSellerClick,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(32.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.color_primary),
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
                        content = {
                            Text(
                                text = stringResource(R.string.quiero_vender),
                                fontWeight = FontWeight.Bold,
                                fontFamily = AndroidUtils.jakarta,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium)
                        }
                    )
                }
            }
        }
    }
}
