/*
 * Declares the brand storage operations: reads of one brand or of all brands, single and bulk
 * inserts and updates, deletes of all brands or by id, a read of brands with their roles, and
 * deleteBusinessBrands, which takes an id.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles;

import java.util.List;

public interface BrandDao {
    List<Brand> getBrands();

    Brand getBrand(int id);

    void insertBrand(Brand brand);

    void insertBrands(List<Brand> brands);

    void update(Brand brand);

    void update(List<Brand> brands);

    void deleteAll();

    List<BrandWithRoles> getBrandsWithRole();

    void deleteBusinessBrands(int id);

    void deleteById(int id);

}
