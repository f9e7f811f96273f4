/*
 * Room DAO contract for TeamMember rows: a bulk insert, deletes keyed by combinations of user,
 * workspace, account and business ids or of every row, and reads of all members or filtered by
 * userId and workspaceId.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.user.Role;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@androidx.room.Dao
public interface TeamMemberDao {
  void insert(List<TeamMember> teamMembers);

  void deleteByIds(int userId, int workspaceId, int accountId);

  void deleteByUserIdAndWorkspaceId(int userId, int workspaceId);

  void deleteByAccountIdAndBusinessId(int accountId, int businessId);

  void deleteAll();

  void deleteUsersByIdAndAccountsIds(int userId, int businessId, List<Integer> ids);

  List<TeamMember> getTeamMembers();

  List<TeamMember> getTeamMembers(int userId, int workspaceId);
}
