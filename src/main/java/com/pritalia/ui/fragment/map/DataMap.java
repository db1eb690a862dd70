/*
 * Mutable holder of the twelve lists that the map and search screens read. The constructor starts
 * every list empty, so a getter returns null only after a setter was given null. The container
 * fills the lists in allWSLoaded and passes this same instance to both child fragments through
 * setDataMap, so they share it. Getters hand out the live list, so adding through a getter changes
 * what every holder sees. Setters replace the reference without copying.
 */
package com.pritalia.ui.fragment.map;

import com.prinedor.proxyclient.model.remote.Artwork;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOffersCategory;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.CenterService;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.RetailerCategory;

import java.util.ArrayList;
import java.util.List;

public class DataMap {
    /**
     * Filled with store items, then restaurant items, in that order.
     */
    protected List<CenterRetailer> listAllStores;
    /**
     * Set to the very list held in listAllStores, so after loading both fields point to one
     * object.
     */
    protected List<CenterRetailer> listStores;
    /**
     * Store and restaurant categories whose item lists are non-empty.
     */
    protected List<RetailerCategory> listCategories;
    /**
     * Store subcategories with non-empty item lists; restaurants add none.
     */
    protected List<RetailerCategory> listSubCategories;
    protected List<CenterService> listServices;
    protected List<CenterOffer> listOffers;
    protected List<MainMenuItem> listMenus;
    /**
     * Store-only subset of listCategories.
     */
    protected List<RetailerCategory> listStoreCategories;
    protected List<RetailerCategory> listStoreSubCategories;
    /**
     * Restaurant-only subset of listCategories.
     */
    protected List<RetailerCategory> listRestaurantCategories;
    protected List<CenterOffersCategory> listOfferCategories;
    protected List<Artwork> listArtworks;

    /**
     * Starts each list empty, so the container can append through getters without null checks.
     */
    public DataMap() {
        listAllStores = new ArrayList<>();
        listStores = new ArrayList<>();
        listCategories = new ArrayList<>();
        listSubCategories = new ArrayList<>();
        listServices = new ArrayList<>();
        listOffers = new ArrayList<>();
        listMenus = new ArrayList<>();
        listStoreCategories = new ArrayList<>();
        listStoreSubCategories = new ArrayList<>();
        listRestaurantCategories = new ArrayList<>();
        listOfferCategories = new ArrayList<>();
        listArtworks = new ArrayList<>();
    }

    public List<CenterRetailer> getListAllStores() {
        return listAllStores;
    }

    public void setListAllStores(List<CenterRetailer> listAllStores) {
        this.listAllStores = listAllStores;
    }

    public List<CenterRetailer> getListStores() {
        return listStores;
    }

    /**
     * Keeps the given reference; calling it with getListAllStores() makes the two fields one list.
     */
    public void setListStores(List<CenterRetailer> listStores) {
        this.listStores = listStores;
    }

    public List<RetailerCategory> getListCategories() {
        return listCategories;
    }

    public void setListCategories(List<RetailerCategory> listCategories) {
        this.listCategories = listCategories;
    }

    public List<RetailerCategory> getListSubCategories() {
        return listSubCategories;
    }

    public void setListSubCategories(List<RetailerCategory> listSubCategories) {
        this.listSubCategories = listSubCategories;
    }

    public List<CenterService> getListServices() {
        return listServices;
    }

    public void setListServices(List<CenterService> listServices) {
        this.listServices = listServices;
    }

    public List<CenterOffer> getListOffers() {
        return listOffers;
    }

    public void setListOffers(List<CenterOffer> listOffers) {
        this.listOffers = listOffers;
    }

    public List<MainMenuItem> getListMenus() {
        return listMenus;
    }

    public void setListMenus(List<MainMenuItem> listMenus) {
        this.listMenus = listMenus;
    }

    public List<Artwork> getListArtworks() {
        return listArtworks;
    }

    public void setListArtworks(List<Artwork> listArtworks) {
        this.listArtworks = listArtworks;
    }

    public List<RetailerCategory> getListStoreCategories() {
        return listStoreCategories;
    }

    public void setListStoreCategories(List<RetailerCategory> listStoreCategories) {
        this.listStoreCategories = listStoreCategories;
    }

    public List<RetailerCategory> getListRestaurantCategories() {
        return listRestaurantCategories;
    }

    public void setListRestaurantCategories(List<RetailerCategory> listRestaurantCategories) {
        this.listRestaurantCategories = listRestaurantCategories;
    }

    public List<CenterOffersCategory> getListOfferCategories() {
        return listOfferCategories;
    }

    public void setListOfferCategories(List<CenterOffersCategory> listOfferCategories) {
        this.listOfferCategories = listOfferCategories;
    }

    public List<RetailerCategory> getListStoreSubCategories() {
        return listStoreSubCategories;
    }

    public void setListStoreSubCategories(List<RetailerCategory> listStoreSubCategories) {
        this.listStoreSubCategories = listStoreSubCategories;
    }
}
