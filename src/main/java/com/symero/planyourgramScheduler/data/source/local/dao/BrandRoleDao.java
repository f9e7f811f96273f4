/*
 * Declares bulk insert and update, a read of all rows, and deletes of all rows or by brand id for
 * BrandRole rows.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.user.brand.BrandRole;

import java.util.List;

public interface BrandRoleDao {
    void insertBrandRoles(List<BrandRole> role);

    void update(List<BrandRole> roles);

    List<BrandRole> getBrandRoles();

    void deleteAll();

    void deleteByBrandId(int id);
}
