package com.pritalia.ui.adapter;

import com.pritalia.datas.DataManager;

import javax.inject.Inject;

/**
 * Adapter of the home carousels; in this tree only its injection (ActivityComponent) refers to it
 */
public class CarouselAdapter {

    @Inject
    DataManager mDataManager;
}
