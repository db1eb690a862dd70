/*
 * Stores categories in a hash map keyed by each category's own ID, so adding a second category
 * with an existing ID replaces the first.
 */
package com.renlevex.visiomoveessential.utils;

import com.renlevex.visiomoveessential.model.VMECategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Categories data access Object model class manage the VMECategory.
 */
public class VMECategoryDao {
    private Map<String, VMECategory> mCategoryDao;


    public VMECategoryDao() {
        mCategoryDao = new HashMap<String, VMECategory>();
    }


    public VMECategory get(String categoryID) {
        return mCategoryDao.get(categoryID);
    }


    public void add(VMECategory category) {
        mCategoryDao.put(category.getID(), category);
    }


    /**
     * Copies the keys into a new list, so later additions do not show through the returned
     * read-only list; its order follows the hash map and is not fixed.
     */
    public List<String> getAllIDs() {
        List<String> idArray = new ArrayList<String>();
        idArray.addAll(mCategoryDao.keySet());
        return Collections.unmodifiableList(idArray);
    }
}
