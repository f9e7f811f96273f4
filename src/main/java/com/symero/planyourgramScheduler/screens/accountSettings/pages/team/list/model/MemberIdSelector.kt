/*
 * Function object returning a TeamMember's id, passable wherever a (TeamMember) -> Int is
 * expected.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model

import com.symero.planyourgramScheduler.data.model.user.TeamMember

object MemberIdSelector : (TeamMember) -> Int {

    override fun invoke(it: TeamMember): Int = it.id
}
