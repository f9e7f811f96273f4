/*
 * Shows a header Box whose close icon sits in its top-end corner and calls onDismiss when tapped,
 * with an empty Spacer sharing the same Box.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug.ig_personal_prompt.main.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun IgPersonalPromptHeader(modifier: Modifier, onDismiss: () -> Unit) {

    Box(modifier = modifier) {
        // Padding comes before size in the chain, so the 24dp button sits 8dp in from the top and
        // end edges of the Box.
        IconButton(
            onClick = { onDismiss() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .size(24.dp)
        ) {
            // A null contentDescription gives accessibility services no label for this icon.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
        // With only 12dp padding on each side, the Spacer takes up 24dp square at the Box's
        // top-start corner and draws nothing.
        Spacer(modifier = Modifier.padding(12.dp))
    }
}
