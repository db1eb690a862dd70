/*
 * Generic list result that carries item records together with the category and subcategory lists
 * that classify them. Gson maps the categories, subCategories and items keys onto the fields. The
 * setters replace whole lists, while the add methods append into the lists already held. Only the
 * no-argument constructor guarantees three non-null modifiable lists to append into.
 */
package com.pritalia.datas.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListWithCategoryResult<T> {

    @SerializedName("categories")
    private List<Category> mCategories;
    @SerializedName("subCategories")
    private List<Category> mSubCategories;
    @SerializedName("items")
    private List<T> mItems;

    /**
     * Starts with three empty ArrayLists, so each add method can append right away.
     */
    public ListWithCategoryResult() {
        this.mCategories = new ArrayList<>();
        this.mSubCategories = new ArrayList<>();
        this.mItems = new ArrayList<>();
    }

    /**
     * Stores the given lists as they are and leaves the subcategory list null, so getSubCategories
     * returns null until setSubCategories is called.
     */
    public ListWithCategoryResult(List<Category> categories, List<T> items) {
        this.mCategories = categories;
        this.mItems = items;
    }

    public ListWithCategoryResult(List<Category> categories, List<Category> subCategories, List<T> items) {
        this.mCategories = categories;
        this.mSubCategories = subCategories;
        this.mItems = items;
    }

    public List<Category> getCategories() {
        return mCategories;
    }

    public List<Category> getSubCategories() {
        return mSubCategories;
    }

    public List<T> getItems() {
        return mItems;
    }

    public void setCategories(List<Category> categories) {
        this.mCategories = categories;
    }

    public void setSubCategories(List<Category> subCategories) {
        this.mSubCategories = subCategories;
    }

    public void setItems(List<T> items) {
        this.mItems = items;
    }

    /**
     * Appends into the held list in place, so that list must be non-null and modifiable; a list
     * from the two- or three-argument constructors keeps whatever mutability the caller gave it.
     */
    public void addCategories(List<Category> categories) {
        this.mCategories.addAll(categories);
    }

    public void addSubCategories(List<Category> subCategories) {
        this.mSubCategories.addAll(subCategories);
    }

    public void addItems(List<T> items) {
        this.mItems.addAll(items);
    }
}
