/*
 * On every emitted Bytebot state, sets the upgrade prompt and the grid settings upgrade note to
 * fixed string resources, ignoring the state's contents.
 */
package com.dalvavel.concepts.view

import com.dalvavel.concepts.R
import com.dalvavel.concepts.store.Bytebot
import kotlinx.coroutines.flow.FlowCollector

internal class BytebotStateCollector(
    private val workspace: DialogWorkspace
) : FlowCollector<Bytebot.BytebotState> {

    override suspend fun emit(value: Bytebot.BytebotState) {
        workspace.binding.upgradeToPro.setMessage(R.string.store_contact_admin)
        workspace.binding.gridSettingsContent.setUpgradeMessage(R.string.grid_customisation_bytebot)
    }
}
