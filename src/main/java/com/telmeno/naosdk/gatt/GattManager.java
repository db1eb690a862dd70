/*
 * Manages Bluetooth Low Energy GATT connections, keyed by device address string, and reports their
 * events to an INAOGattListener. connect() asks the inner compatibility helper to open a
 * BluetoothGatt and parks it in the pending map. The shared callback moves it to the connected map
 * when a connected state with status 0 arrives, and closes and drops it on disconnects and error
 * statuses. A successful service discovery builds a per-device table from characteristic UUID to
 * service UUID, and read() and write() find their service through that table, so discovery must
 * finish before them. Every listener notification runs on a freshly started thread, so
 * notifications may reach the listener in a different order than their events and than the map
 * updates made right after starting them.
 */
package com.telmeno.naosdk.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.telmeno.helpers.ConnectionChecker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GattManager extends GattInterface {

    private static final String TAG = "/*DBG*/" + GattManager.class.getSimpleName();

    private final Context context;
    private final INAOGattListener gattListener;
    /**
     * Gatts that reached the connected state, keyed by address. An entry is added only in
     * onConnectionStateChange on a connected state with status 0, and removed through closeGatt or
     * clearGatt.
     */
    private final ConcurrentHashMap<String, BluetoothGatt> myGattConnections;
    /**
     * Gatts returned by connect() that have not yet reported a connection. An entry leaves this
     * map when its connection succeeds, or through checkPendingGattConnection, which also closes
     * it.
     */
    private final ConcurrentHashMap<String, BluetoothGatt> mPendingGattConnections;
    /**
     * For each device address, maps every discovered characteristic UUID to the UUID of its
     * service; replaced as a whole on each successful discovery. If two services hold the same
     * characteristic UUID, the one iterated last wins.
     */
    private final ConcurrentHashMap<String, HashMap<UUID, UUID>> devicesServiceCharacteristicTable;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private final BleConnectionCompat bleConnectionCompat;

    /**
     * context is assigned before initBluetoothAdapter runs, because that method reads it to get
     * the system Bluetooth service.
     */
    public GattManager(Context context, INAOGattListener gattListener) {
        super();

        this.context = context;
        this.gattListener = gattListener;
        this.myGattConnections = new ConcurrentHashMap<>();
        this.mPendingGattConnections = new ConcurrentHashMap<>();
        this.devicesServiceCharacteristicTable = new ConcurrentHashMap<>();

        initBluetoothAdapter();
        bleConnectionCompat = new BleConnectionCompat(context);
    }

    /**
     * Closes and forgets a connected gatt; nothing happens for an unknown address. It does not
     * call disconnect() on the gatt first.
     */
    private void closeGatt(String deviceAddress) {
        if (this.myGattConnections.containsKey(deviceAddress)) {
            this.myGattConnections.get(deviceAddress).close();
            this.myGattConnections.remove(deviceAddress);
        }
    }

    /**
     * Calls the hidden refresh() method of BluetoothGatt by reflection and returns its result. Any
     * exception, including the method being absent, is logged and gives false; disconnect()
     * ignores the returned value.
     */
    private boolean refreshDeviceCache(BluetoothGatt gatt){
        try {
            Log.v(TAG, "Trying to refresh device cache");
            BluetoothGatt localBluetoothGatt = gatt;
            Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
            if (localMethod != null) {
                boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt)).booleanValue();
                return bool;
            }
        }
        catch (Exception localException) {
            Log.e(TAG, "An exception occured while refreshing device");
        }
        return false;
    }

    /**
     * Closes the pending gatt for the address, if any, and removes its entry, so a gatt that never
     * reached the connected state is released. It does nothing for addresses that are not pending.
     */
    public void checkPendingGattConnection(String bdAddress) {
        if (mPendingGattConnections.containsKey(bdAddress)) {
            if(mPendingGattConnections.get(bdAddress) != null){
                mPendingGattConnections.get(bdAddress).close();
            }
            Log.d(TAG, "Remove Device " + bdAddress + " from pending connections!");
            mPendingGattConnections.remove(bdAddress);
        }
    }


    /**
     * Closes every connected gatt, then every pending one. Removing entries while iterating
     * values() is allowed for ConcurrentHashMap, whose iterators do not throw
     * ConcurrentModificationException; the clear() calls also drop entries added during the loops.
     */
    @Override
    public void clearGatt() {

        for (BluetoothGatt gatt : myGattConnections.values()) {
            closeGatt(gatt.getDevice().getAddress());
        }

        myGattConnections.clear();

        for(BluetoothGatt gatt : mPendingGattConnections.values()){
            checkPendingGattConnection(gatt.getDevice().getAddress());
        }

        mPendingGattConnections.clear();
    }

    /**
     * Returns true only when a connection attempt was started and its gatt parked as pending; the
     * outcome arrives later in mGattCallback. isBonded is passed on as the managed (auto-connect)
     * flag of BleConnectionCompat.connectGatt.
     */
    @Override
    public boolean connect(String deviceAddress, boolean isBonded) {
        Log.i(TAG, "call connect on: " + deviceAddress);

        if (myGattConnections.containsKey(deviceAddress) && myGattConnections.get(deviceAddress) != null) {
            Log.e(TAG, deviceAddress + " already connected !");
            return false;
        }

        // A pending address refuses a second attempt; the entry is dropped only if its value is
        // already gone when read.
        if (mPendingGattConnections.containsKey(deviceAddress)) {
            if(mPendingGattConnections.get(deviceAddress) != null){
                Log.d(TAG, deviceAddress + " already pending connection!");
                return false;
            }else{
                Log.e(TAG, deviceAddress + " removing gatt from pending connections !");
                mPendingGattConnections.remove(deviceAddress);
            }
        }

        // A device the system already reports as GATT-connected, though tracked in neither map
        // here, is refused, since this manager has no BluetoothGatt for it.
        for (BluetoothDevice device : bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)) {
            if (device.getAddress().equals(deviceAddress)) {
                Log.e(TAG, deviceAddress + " already connected but can't be used !");
                return false; //already connected
            }
        }

        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
        BluetoothGatt gatt = bleConnectionCompat.connectGatt(device, isBonded, mGattCallback);
        if (gatt != null) {
            this.mPendingGattConnections.put(deviceAddress, gatt);
            return true;
        } else
            return false;

    }

    /**
     * A pending gatt is closed at once. A connected one gets a cache refresh and disconnect(); its
     * entry stays until the callback reports the disconnected state and closeGatt runs.
     */
    @Override
    public void disconnect(String deviceAddress) {
        Log.i(TAG, "call disconnect on: "+deviceAddress);

        checkPendingGattConnection(deviceAddress);

        if (!myGattConnections.containsKey(deviceAddress)) {
            Log.e(TAG, deviceAddress + " already disconnected !");
            return;
        }

        refreshDeviceCache(myGattConnections.get(deviceAddress));
        myGattConnections.get(deviceAddress).disconnect();

    }

    /**
     * The returned value only says whether the request was accepted; the services arrive later in
     * onServicesDiscovered, which fills devicesServiceCharacteristicTable.
     */
    @Override
    public boolean discoverServices(String deviceAddress) {
        if(myGattConnections.get(deviceAddress) == null){
            Log.e(TAG, "discoverServices Gatt null for device: "+deviceAddress);
            return false;
        }
        BluetoothGatt gatt = myGattConnections.get(deviceAddress);
        Objects.requireNonNull(gatt);
        boolean result = gatt.discoverServices();
        Log.d(TAG, "discover services for "+deviceAddress+": "+result);
        return result;
    }



    /**
     * One callback serves every gatt this manager opens. Each branch hands listener calls to a new
     * thread, so a slow listener does not hold the callback thread, and a listener that throws
     * usually triggers disconnect() for that device.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            Log.i(TAG, "OnConnectionStateChange: "+gatt.getDevice().getAddress()+" newState: "+newState+" Status: "+status + ", device bond state: "+ gatt.getDevice().getBondState());
            // For these statuses a tracked connection reports onGattError and is closed and
            // dropped; an untracked gatt gets its pending entry closed and is itself closed, with
            // no listener call.
            if (status == 133 || status == 8) {
                if (myGattConnections.containsKey(gatt.getDevice().getAddress())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                gattListener.onGattError(gatt.getDevice().getAddress(), status);
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    }).start();

                    // closeGatt runs right after the thread starts, so the listener may find the
                    // entry already removed.
                    closeGatt(gatt.getDevice().getAddress());
                } else {
                    checkPendingGattConnection(gatt.getDevice().getAddress());
                    if (gatt != null) {
                        Log.e(TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection not in myGattConnections but closing gatt anyway");
                        gatt.close();
                    }
                }

            } else if (status == 19 || status == 128 || status == 257) {
                // Devices in myGattConnections are reported as disconnected; any other gatt is just closed
                if (myGattConnections.containsKey(gatt.getDevice().getAddress())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                gattListener.onDisconnected(gatt.getDevice().getAddress());
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    }).start();
                    // The tracked gatt is disconnected and then closed, so it is dropped from
                    // myGattConnections before any later state callback.
                    if(myGattConnections.get(gatt.getDevice().getAddress()) != null){
                        myGattConnections.get(gatt.getDevice().getAddress()).disconnect();
                    }
                    closeGatt(gatt.getDevice().getAddress());
                } else {
                    checkPendingGattConnection(gatt.getDevice().getAddress());

                    if (gatt != null) {
                        Log.e(TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection not in myGattConnections but closing gatt anyway");
                        gatt.close();
                    }
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTED && status == 0) {
                    Log.d(TAG, "Device "+gatt.getDevice().getAddress()+" connected!");

                    // The address is put into the connected map before leaving the pending one, so
                    // at every moment it sits in at least one map and a concurrent connect()
                    // refuses it.
                    myGattConnections.put(gatt.getDevice().getAddress(), gatt);

                    if(mPendingGattConnections.containsKey(gatt.getDevice().getAddress())){
                        mPendingGattConnections.remove(gatt.getDevice().getAddress());
                    }

                // Asks for the high connection priority, available from API 21.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                }

                    Log.d(TAG, "Connection size: " + myGattConnections.size());
                    // If onConnected throws, disconnect() is called, whose outcome comes back
                    // through this callback as a disconnected state.
                    new Thread(new Runnable() {
                        public void run() {

                            try {
                                gattListener.onConnected(gatt.getDevice().getAddress());
                            } catch (Exception e) {
                                Log.e(TAG, "Device: " + gatt.getDevice().getAddress() + " - onConnected >> error: " + e.getMessage());
                                disconnect(gatt.getDevice().getAddress());
                            }

                        }
                    }).start();

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Reached for a disconnected state whose status matched none of the branches
                // above. Pending and connected entries are closed and removed, and the given gatt
                // is closed too, so a gatt known to neither map is still released.
                Log.d(TAG, "Disconnected: "+gatt.getDevice().getAddress());
                new Thread(new Runnable() {
                    public void run() {

                        try {
                            gattListener.onDisconnected(gatt.getDevice().getAddress());
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }

                    }
                }).start();
                checkPendingGattConnection(gatt.getDevice().getAddress());

                closeGatt(gatt.getDevice().getAddress());
                if (gatt != null) {
                    Log.e(TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection should be closed - closing gatt");
                    gatt.close();
                }

            } else if(newState==BluetoothProfile.STATE_CONNECTING) {
                // A connecting state is only logged; no map changes.
                Log.d(TAG, "Connecting: "+gatt.getDevice().getAddress());
            }else {
                // Any other state or status combination, for example a connected state with a
                // non-zero status, reports onGattError only for tracked connections, but the
                // pending entry and the given gatt are closed in every case.
                if (myGattConnections.containsKey(gatt.getDevice().getAddress())) {
                    Log.e(TAG, "onGattError");

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                gattListener.onGattError(gatt.getDevice().getAddress(), status);
                            } catch (Exception e) {
                                Log.e(TAG, "Device: " + gatt.getDevice().getAddress() + " - onGattError >> error: " + e.getMessage());
                                disconnect(gatt.getDevice().getAddress());
                            }
                        }
                    }).start();

                    closeGatt(gatt.getDevice().getAddress());
                }

                checkPendingGattConnection(gatt.getDevice().getAddress());

                if (gatt != null) {
                    Log.e(TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection should be closed - closing gatt");
                    gatt.close();
                }
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            // Builds the characteristic-to-service table and the set of uppercase characteristic
            // UUID strings. Example: a service S with characteristics a and b yields the table
            // {a→S, b→S} and the set {A, B} in uppercase form.
            Log.d(TAG, "onService discovered status: " + status);

            Thread serviceDiscovered;
            if (status == BluetoothGatt.GATT_SUCCESS) {

                Log.i(TAG, gatt.getServices().size() + " services discovered");

                final HashSet<String> gattCharacteristicsFound = new HashSet<>();
                HashMap<UUID, UUID> servicesCharTable = new HashMap<>();
                for (BluetoothGattService service : gatt.getServices()) {

                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {

                        // creating the table of characteristic/service
                        servicesCharTable.put(c.getUuid(), service.getUuid());

                        // creating the list of characteristics
                        gattCharacteristicsFound.add(c.getUuid().toString().toUpperCase());
                    }

                }

                // refresh the table with latest version
                devicesServiceCharacteristicTable.put(gatt.getDevice().getAddress(), servicesCharTable);

                serviceDiscovered = new Thread(new Runnable() {
                    public void run() {
                        try {
                            gattListener.onServicesDiscovered(gatt.getDevice().getAddress(), gattCharacteristicsFound);
                        } catch (Exception e) {
                            Log.e(TAG, "Device: " + gatt.getDevice().getAddress() + " -" +
                                    " onServicesDiscovered >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                });
            } else {
                // A failed discovery leaves the previous table for this device unchanged and
                // reports the status through onGattError.
                Log.w(TAG, "onServicesDiscovered received: " + status);
                serviceDiscovered = new Thread(new Runnable() {
                    public void run() {
                        try {
                            gattListener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            Log.e(TAG, "Device: " + gatt.getDevice().getAddress() + " - onGattError >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                });
            }

            serviceDiscovered.start();
        }

        // Success with a non-null value calls onReadAttribute with the uppercase characteristic
        // UUID and the value. A GATT_SUCCESS read with a null value takes the error branch and
        // reports status 0 as a GATT error.
        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
            Log.d(TAG, "onCharacteristicRead: "+status);

            if (status == BluetoothGatt.GATT_SUCCESS && characteristic.getValue() != null) {

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            gattListener.onReadAttribute(gatt.getDevice().getAddress(),
                                    characteristic.getUuid().toString().toUpperCase(),
                                    characteristic.getValue());
                        } catch (Exception e) {
                            Log.e(TAG, "Device: " + gatt.getDevice().getAddress() + " - onReadAttribute >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                }).start();

            } else {
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            gattListener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            Log.e(TAG, "Device: " + gatt.getDevice().getAddress() + " - onGattError >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                }).start();
            }
        }

        // Characteristic notifications are passed to the base class and are not forwarded to the
        // listener.
        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

        }

        // Success reports onWriteAttribute with the uppercase characteristic UUID; any other
        // status goes to onGattError with that status.
        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
            Log.d(TAG, "on device: " + gatt.getDevice().getAddress() + " onCharacteristicWrite: " + status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            gattListener.onWriteAttribute(gatt.getDevice().getAddress(),
                                    characteristic.getUuid().toString().toUpperCase());
                        } catch (Exception e) {
                            Log.e(TAG, "Device: " + gatt.getDevice().getAddress() + " - onWriteAttribute >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                }).start();

            } else {
                new Thread(new Runnable() {
                    public void run() {

                        try {
                            gattListener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            Log.e(TAG, "Device: " + gatt.getDevice().getAddress() + " - onGattError >> error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                }).start();
            }
        }

        // Descriptor reads are passed to the base class only; the same holds for the descriptor
        // write, MTU, RSSI and reliable-write callbacks below.
        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }
    };

    /**
     * Public and safe to call again: an existing BluetoothManager is kept, while the adapter is
     * fetched anew on every call. On failure both fields may stay null, with only a log entry.
     */
    public void initBluetoothAdapter() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return;
            }
        }

        Log.d(TAG, "Setting a new BluetoothAdapter.");
        // From API 18 the adapter comes from the BluetoothManager; older levels use the static
        // default adapter.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            // API level 18: "...This class provides access to the system
            // Bluetooth adapter. Use getSystemService(String) with
            // BLUETOOTH_SERVICE to create a BluetoothManager, which can then be
            // used to obtain the adapter...")
            bluetoothAdapter = bluetoothManager.getAdapter();
        }else{
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return;
        }
    }

    /**
     * serviceId is not used; the service is found through devicesServiceCharacteristicTable by
     * characteristic UUID. A prior successful discovery for this device is required, otherwise the
     * lookups give null and the chained calls throw; a malformed charId makes UUID.fromString
     * throw IllegalArgumentException.
     */
    @Override
    public boolean read(String deviceAddress, String serviceId, String charId) {
        Log.d(TAG, "on device: " + deviceAddress + " read on characteristic: " + charId);

        BluetoothGatt gatt = myGattConnections.get(deviceAddress);
        if (gatt == null)
            return false;

        UUID _charId = UUID.fromString(charId);
        UUID serviceUuId = devicesServiceCharacteristicTable.get(deviceAddress).get(_charId);
        return gatt.readCharacteristic(gatt.getService(serviceUuId).getCharacteristic(_charId));
    }

    /**
     * Like read(), serviceId is unused and the service comes from the discovery table, with the
     * same discovery precondition. Returns false only when the device has no connected gatt,
     * otherwise the result of writeCharacteristic.
     */
    @Override
    public boolean write(String deviceAddress, String serviceId, String charId, byte[] values) {
        Log.d(TAG, "on device: " + deviceAddress + ", write on characteristic: " + charId + " - value : " + ConnectionChecker.toHexString(values));

        BluetoothGatt gatt = myGattConnections.get(deviceAddress);
        if (gatt == null) {
            return false;
        }

        BluetoothGattCharacteristic characteristic = gatt.getService(devicesServiceCharacteristicTable.get(deviceAddress).get(UUID.fromString(charId)))
                .getCharacteristic(UUID.fromString(charId));

        // The value is set before the write type is chosen and before writeCharacteristic, which
        // sends the value stored on the characteristic object.
        characteristic.setValue(values);

        // Only a payload whose hex form is exactly "0306" switches this characteristic to
        // WRITE_TYPE_NO_RESPONSE; other payloads leave its write type as it is.
        if(ConnectionChecker.toHexString(values).equals("0306")){
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            Log.d(TAG, "on device: "+deviceAddress+" - WRITE_TYPE_NO_RESPONSE");
        }

        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Opens GATT connections. On API levels below 23 with the managed flag set, it builds and
     * connects a BluetoothGatt through hidden framework members by reflection; in every other
     * case, and whenever a reflective step fails, it uses the public connectGatt.
     */
    private class BleConnectionCompat {
        private final Context context;

        public BleConnectionCompat(Context context) {
            this.context = context;
        }

        /**
         * From API 23 the LE transport is requested explicitly; older levels use the
         * three-argument connectGatt.
         */
        private BluetoothGatt connectWithoutReflection(BluetoothGattCallback gattcallback, BluetoothDevice device, boolean managed) {
            Log.v(TAG ,"Connecting without reflection");
            if (Build.VERSION.SDK_INT >= 23) {
                return device.connectGatt(this.context, managed, gattcallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                return device.connectGatt(this.context, managed, gattcallback);
            }
        }

        /**
         * Uses the first constructor that getDeclaredConstructors returns. A four-parameter
         * constructor gets TRANSPORT_LE as its last argument; any other gets three arguments, and
         * a mismatch throws into connectGatt's catch.
         */
        private BluetoothGatt newGattInstance(Object iBluetoothGatt, BluetoothDevice device) throws IllegalAccessException, InvocationTargetException, InstantiationException {
            //execute constructor to create BluetoothGatt instance
            Constructor constructor = BluetoothGatt.class.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            Log.v(TAG, "Found constructor with args count = " + constructor.getParameterTypes().length);
            BluetoothGatt gatt = null;
            if (constructor.getParameterTypes().length == 4) {
                gatt = (BluetoothGatt) constructor.newInstance(context, iBluetoothGatt, device, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = (BluetoothGatt) constructor.newInstance(context, iBluetoothGatt, device);
            }
            return gatt;
        }

        /**
         * Returns null when there is no default adapter, which makes getBluetoothGattObject return
         * null and connectGatt fall back to the public path.
         */
        private Object getBluetoothManagerObject() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return null;
            }

            final Method getBluetoothManagerMethod = findAccessibleMethod(adapter.getClass(), "getBluetoothManager");
            return getBluetoothManagerMethod.invoke(adapter);
        }

        /**
         * A null manager object is passed on as null instead of throwing, so connectGatt can fall
         * back.
         */
        private Object getBluetoothGattObject(Object bluetoothManagerObject) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
            if (bluetoothManagerObject == null) {
                return null;
            }

            final Method getBluetoothGattMethod = findAccessibleMethod(bluetoothManagerObject.getClass(), "getBluetoothGatt");
            return getBluetoothGattMethod.invoke(bluetoothManagerObject);
        }

        /**
         * getDeclaredMethod looks only at the given class, not its superclasses, and throws
         * NoSuchMethodException when the name is absent there.
         */
        private Method findAccessibleMethod(Class<?> clazz, String methodName) throws NoSuchMethodException {
            Method method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method;
        }

        /**
         * Writes the private mAutoConnect field of the gatt so the reflective connect below uses
         * the managed flag.
         */
        private void setAutoConnect(BluetoothGatt gatt, boolean isManaged) throws NoSuchFieldException, IllegalAccessException {
            final Field mAutoConnectField = gatt.getClass().getDeclaredField("mAutoConnect");
            mAutoConnectField.setAccessible(true);
            mAutoConnectField.setBoolean(gatt, isManaged);
        }

        /**
         * Sets auto-connect, then invokes the hidden connect(Boolean, BluetoothGattCallback) with
         * TRUE. The parameter types must match the declared ones exactly, so the boxed
         * Boolean.class is used.
         */
        private boolean connectByReflection(BluetoothGatt gatt, BluetoothGattCallback gattcallback, boolean isManaged) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
            Log.v(TAG ,"Connecting using reflection");
            final Method connectMethod;
            setAutoConnect(gatt, isManaged);
            connectMethod = gatt.getClass().getDeclaredMethod("connect", Boolean.class, BluetoothGattCallback.class);
            connectMethod.setAccessible(true);
            final Boolean connectSuccess = (Boolean) connectMethod.invoke(gatt, Boolean.TRUE, gattcallback);
            return connectSuccess;
        }

        /**
         * Returns null for a null device. Example on API 21 with isManaged true: if the hidden
         * gatt object cannot be obtained or built, or any reflective call throws, the public
         * connectGatt with autoConnect true is used instead. If the reflective connect returns
         * false, the gatt is closed and null is returned, which makes GattManager.connect return
         * false.
         */
        public BluetoothGatt connectGatt(BluetoothDevice device, boolean isManaged, BluetoothGattCallback gattcallback) {
            if(device == null) {
                return null;
            }
            BluetoothGatt gatt = null;
            // Below Android 6, an auto-connecting gatt is created and connected through reflection
            if (Build.VERSION.SDK_INT < 23 && isManaged) {
                try {
                    Log.v(TAG, "Trying to connectGatt using reflection.");
                    final Object bluetoothManagerObject = getBluetoothManagerObject();
                    final Object iBluetoothGatt = getBluetoothGattObject(bluetoothManagerObject);
                    if (iBluetoothGatt == null) {
                        Log.w(TAG, "Couldn't get iBluetoothGatt object");
                        return connectWithoutReflection(gattcallback, device, true);
                    }
                    gatt = newGattInstance(iBluetoothGatt, device);
                    if (gatt == null) {
                        Log.w(TAG, "Couldn't create BluetoothGatt object");
                        return connectWithoutReflection(gattcallback, device, true);
                    }
                    boolean status = connectByReflection(gatt, gattcallback, true);

                    if (!status) {
                        Log.w(TAG, "Connection using reflection failed, closing gatt");
                        gatt.close();
                        gatt = null;
                    }

                } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException | NoSuchFieldException e) {
                    Log.w(TAG, "Error during reflection" + e);
                    return connectWithoutReflection(gattcallback, device, true);
                }
            } else {
                // API 23 and above, or an unmanaged request, goes straight to the public
                // connectGatt with the caller's flag.
                return connectWithoutReflection(gattcallback, device, isManaged);
            }
            // Reached only on the reflective path: the connected gatt, or null after a failed
            // connect.
            return gatt;
        }
    }

}
