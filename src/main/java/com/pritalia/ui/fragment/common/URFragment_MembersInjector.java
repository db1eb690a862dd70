/*
 * Fills the three dependency fields of a URFragment (data manager, service proxy and barcode
 * helper) from javax.inject providers. The constructor, or create, only stores the providers.
 * injectMembers then asks each provider for a value and passes it to the matching static setter,
 * which writes straight into the fragment's field. The static setters can also be called on their
 * own to set one field.
 */
package com.pritalia.ui.fragment.common;

import com.pritalia.datas.DataManager;
import com.pritalia.ui.utils.BarCodeHelper;
import com.pritalia.webservice.service.ServiceProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class URFragment_MembersInjector implements MembersInjector<URFragment> {
    private final Provider<DataManager> mDataManagerProvider;

    private final Provider<ServiceProxy> mServiceProxyProvider;

    private final Provider<BarCodeHelper> mBarcodeHelperProvider;

    public URFragment_MembersInjector(
            Provider<DataManager> mDataManagerProvider,
            Provider<ServiceProxy> mServiceProxyProvider,
            Provider<BarCodeHelper> mBarcodeHelperProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
        this.mServiceProxyProvider = mServiceProxyProvider;
        this.mBarcodeHelperProvider = mBarcodeHelperProvider;
    }

    public static MembersInjector<URFragment> create(
            Provider<DataManager> mDataManagerProvider,
            Provider<ServiceProxy> mServiceProxyProvider,
            Provider<BarCodeHelper> mBarcodeHelperProvider) {
        return new URFragment_MembersInjector(
                mDataManagerProvider, mServiceProxyProvider, mBarcodeHelperProvider);
    }

    @Override
    public void injectMembers(URFragment instance) {
        // Providers are read on each injectMembers call, not at construction, so values are
        // obtained only when a fragment is injected, and the fields are written in this order.
        injectMDataManager(instance, mDataManagerProvider.get());
        injectMServiceProxy(instance, mServiceProxyProvider.get());
        injectMBarcodeHelper(instance, mBarcodeHelperProvider.get());
    }

    public static void injectMDataManager(URFragment instance, DataManager mDataManager) {
        instance.mDataManager = mDataManager;
    }

    public static void injectMServiceProxy(URFragment instance, ServiceProxy mServiceProxy) {
        instance.mServiceProxy = mServiceProxy;
    }

    public static void injectMBarcodeHelper(URFragment instance, BarCodeHelper mBarcodeHelper) {
        instance.mBarcodeHelper = mBarcodeHelper;
    }
}
