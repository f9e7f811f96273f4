/*
 * Draws the link editor's header and its two input fields from state the caller passes in.
 * EditLinkFields stacks a title and a url EditLinkField, each with a label, a 48 dp bordered box
 * holding EditLinkFieldBody, and an error message when the field state carries one. EditLinkHeader
 * lays out back, the mode title, Delete or Cancel, and Save. Every tap or input goes to a handler
 * object built from the caller's onEvent and kept by remember, so it is rebuilt only when its keys
 * change.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.compose.clickable
import com.symero.planyourgramScheduler.screens._ui.theme.AppColors
import com.symero.planyourgramScheduler.screens._ui.theme.currentPlannTypography
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkUiState
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditorEvent
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.FieldState

/*
 * The link editor's composables as source (their compiled form, EditLinkComponentsKt.java, waits in
 * src/left-out); the field body and the handlers they name are the files beside this one.
 */

/** A labelled 48-high input box, its border in the error colour with the error message below it. */
@Composable
fun EditLinkField(modifier: Modifier = Modifier, fieldState: FieldState, handleInput: (String) -> Unit) {
    Column(modifier.fillMaxWidth()) {
        Text(stringResource(fieldState.titleRes), style = currentPlannTypography().semiBold14sp.copy(color = AppColors.primaryColor))
        Spacer(Modifier.height(8.dp))
        // A null errorTitleRes means the field has no error: the border takes borderColor and
        // nothing is drawn under the box, while a non-null one switches both.
        val error = fieldState.errorTitleRes
        // The body gets this BoxScope so it can place its content inside the fixed 48 dp box.
        Box(Modifier.fillMaxWidth().height(48.dp).border(1.dp, if (error != null) AppColors.errorColor else AppColors.borderColor, RoundedCornerShape(8.dp))) {
            EditLinkFieldBody(fieldState, this, handleInput)
        }
        // The 4 dp gap and the message appear only with an error, so the field grows taller only
        // then.
        if (error != null) {
            Spacer(Modifier.height(4.dp))
            Text(stringResource(error), style = currentPlannTypography().bodyText.copy(color = AppColors.errorColor))
        }
    }
}

/** The title field, then the url field. */
@Composable
fun EditLinkFields(modifier: Modifier = Modifier, uiState: EditLinkUiState, onEvent: (EditorEvent) -> Unit) {
    Column(modifier) {
        // remember(onEvent) keeps one handler across recompositions, so the field gets the same
        // callback until the caller passes a different onEvent.
        EditLinkField(Modifier, uiState.titleState, remember(onEvent) { EditLinkFieldsTitleHandler(onEvent) })
        Spacer(Modifier.height(16.dp))
        EditLinkField(Modifier, uiState.urlState, remember(onEvent) { EditLinkFieldsUrlHandler(onEvent) })
    }
}

/** Back, "Edit link" or "Add link", Delete (editing) or Cancel (adding), and Save, inert until the link may be saved. */
@Composable
fun EditLinkHeader(modifier: Modifier = Modifier, isEditMode: Boolean, isSaveEnabled: Boolean, onEvent: (EditorEvent) -> Unit) {
    // The back icon's 16 dp padding comes after clickable, so it lies inside the touch area; with
    // the row's 4 dp start padding the icon sits 20 dp in.
    Row(modifier.fillMaxWidth().padding(start = 4.dp, top = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ic_nav_back), "", Modifier.clickable(remember(onEvent) { EditLinkHeaderCloseHandler(onEvent) }, true).padding(16.dp))
        Text(
            stringResource(if (isEditMode) R.string.schedule_links_edit_link else R.string.schedule_links_add_link),
            Modifier.weight(1f, true), style = currentPlannTypography().headerH5
        )
        // The handler is keyed on isEditMode as well: the same text acts as Delete when editing
        // and as Cancel when adding, and a handler kept from before a mode change would still act
        // in the old mode.
        Text(
            stringResource(if (isEditMode) R.string.delete else R.string.cancel),
            Modifier.clickable(remember(onEvent, isEditMode) { EditLinkHeaderEditHandler(onEvent, isEditMode) }, true).padding(8.dp),
            style = currentPlannTypography().semiBold14sp.copy(color = if (isEditMode) AppColors.errorColor else AppColors.secondaryText)
        )
        // Only isSaveEnabled gates the tap, and the background switches to disabledColor along
        // with it; RoundedCornerShape(50) means 50 percent corners, which gives a pill shape.
        Text(
            stringResource(R.string.save),
            Modifier.clickable(remember(onEvent) { EditLinkHeaderSaveHandler(onEvent) }, isSaveEnabled)
                .background(if (isSaveEnabled) AppColors.primaryColor else AppColors.disabledColor, RoundedCornerShape(50))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = currentPlannTypography().semiBold14sp.copy(color = AppColors.onPrimaryColor)
        )
    }
}
