/*
 * Runs the ping encounter service in the foreground and rebuilds its Bluetooth machinery on each
 * start command. Each start posts a low-importance notification, stops any previous PingManager,
 * and wires a fresh one with a profile from the intent, the static ping period, a small coroutine
 * channel and an IO scope. If Bluetooth is enabled, it then opens a GATT server, starts
 * connectable advertising of the service UUID, and scans for that same UUID. Each of these three
 * steps checks its own permission and catches SecurityException, so a failure in one does not stop
 * the others. onDestroy stops and drops the current manager.
 */
package jr.brian.ping;

import app.ui.SwitchLambda2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;

import app.util2.CommonUtils;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import brian.home.R;

import app.launcher2.LaunchHelper;

import ping.PingAdvertiseCallback;
import ping.PingManager;
import ble.ping.PingScanCallback;
import ble.PingServerCallback;
import ping.PingProfile;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;
import androidx.core.app.NotificationCompat;

public final class PingService extends Service {
    /**
     * Copied into each new manager at start, so a change takes effect only on the next start
     * command.
     */
    public static long pingPeriodMillis = 60000L;
    public static long scanWindowMillis = 30000L;
    public static SwitchLambda2 instance;
    /**
     * Optional; when null, the notification has no tap action.
     */
    public static PendingIntent contentIntent;
    public static final LinkedHashMap<String, Long> seenDevices = new LinkedHashMap<>();
    /**
     * Read on every start command as the notification title.
     */
    public static String activeTitle = "Ping is Active";
    /**
     * Replaced on every start command, with the previous instance stopped first.
     */
    public PingManager pingManager;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Creating a channel whose id already exists does not duplicate it, so doing this on every
        // start is harmless.
        NotificationChannel channel = new NotificationChannel("ping_channel", "ping", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("ping encounter service");
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        NotificationCompat.Builder b = new NotificationCompat.Builder(this, "ping_channel");
        b.setContentTitle(activeTitle);
        b.setSmallIcon(R.drawable.outline_bluetooth_24);
        // Immediate behaviour shows the foreground notification at once instead of letting the
        // system defer it.
        b.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        PendingIntent pendingIntent = contentIntent;
        if (pendingIntent != null) {
            b.setContentIntent(pendingIntent);
        }
        Notification build = b.build();
        startForeground(1001, build);
        PingManager pingManager2 = this.pingManager;
        if (pingManager2 != null) {
            // Stopping the old manager first keeps two managers from holding the GATT server,
            // advertiser and scanner at the same time.
            pingManager2.stop();
        }
        // A null intent or a missing or unparsable extra falls back to default PingProfile.
        byte[] byteArrayExtra = intent != null ? intent.getByteArrayExtra("extra_profile") : null;
        PingProfile parse = byteArrayExtra != null ? PingProfile.Companion.parse(byteArrayExtra) : null;
        if (parse == null) {
            parse = new PingProfile(null, null, 63);
        }
        Object initialDescriptorUuid = PingManager.DESCRIPTOR_UUID;
        long period = pingPeriodMillis;
        LaunchHelper helper = new LaunchHelper();
        PingManager pingManager3 = new PingManager();
        pingManager3.service = this;
        pingManager3.args = parse;
        pingManager3.pingPeriodMillis = period;
        pingManager3.helper = helper;
        BluetoothManager bluetoothManager = getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        pingManager3.peers = new ConcurrentHashMap<>();
        pingManager3.encounters = new ConcurrentHashMap<>();
        // Capacity 4 with SUSPEND means senders wait once four items are buffered instead of
        // dropping any.
        pingManager3.buffer = ChannelKt.Channel(4, BufferOverflow.SUSPEND, null);
        pingManager3.handler = new Handler(Looper.getMainLooper());
        CoroutineContext context = Dispatchers.getIO();
        // A SupervisorJob keeps one failing child coroutine from cancelling its siblings.
        pingManager3.scope = CoroutineScopeKt.CoroutineScope(context.plus(SupervisorKt.SupervisorJob(null)));
        PingServerCallback serverCallback = new PingServerCallback(pingManager3);
        pingManager3.advertiseCallback = new PingAdvertiseCallback(pingManager3);
        pingManager3.scanCallback = new PingScanCallback(pingManager3);
        // The fence orders all field writes above before the manager is published in
        // this.pingManager.
        VarHandle.storeStoreFence();
        this.pingManager = pingManager3;
        UUID serviceUuid = PingManager.SERVICE_UUID;
        if (!adapter.isEnabled()) {
            Log.e("PingManager", "Bluetooth is not enabled");
            // With Bluetooth off the manager stays installed but nothing is started.
            return START_STICKY;
        }
        pingManager3.scope = CoroutineScopeKt.CoroutineScope(context.plus(SupervisorKt.SupervisorJob(null)));
        if (!pingManager3.hasPermission("android.permission.BLUETOOTH_CONNECT")) {
            Log.e("PingManager", "Missing BLUETOOTH_CONNECT permission");
        } else {
            try {
                UUID descriptorUuid = PingManager.DESCRIPTOR_UUID;
                // The descriptor is readable and writable, and the characteristic accepts writes
                // and can notify subscribers.
                BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(descriptorUuid,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
                UUID characteristicUuid = PingManager.CHARACTERISTIC_UUID;
                BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(characteristicUuid,
                        BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                        BluetoothGattCharacteristic.PERMISSION_WRITE);
                characteristic.addDescriptor(descriptor);
                BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
                service.addCharacteristic(characteristic);
                BluetoothGattServer server = bluetoothManager.openGattServer(this, serverCallback);
                pingManager3.gattServer = server;
                // A null server leaves the service unregistered.
                if (server != null) {
                    server.addService(service);
                }
                Log.d("PingManager", "GATT server started");
            } catch (SecurityException e) {
                Log.e("PingManager", "Failed to start GATT server", e);
            }
        }
        if (!pingManager3.hasPermission("android.permission.BLUETOOTH_ADVERTISE")) {
            Log.e("PingManager", "Missing BLUETOOTH_ADVERTISE permission");
        } else if ((pingManager3.advertiser = adapter.getBluetoothLeAdvertiser()) == null) {
            Log.e("PingManager", "Device does not support BLE advertising");
        } else {
            try {
                // A timeout of 0 advertises with no time limit, and connectable advertising lets
                // peers reach the GATT server.
                AdvertiseSettings settings = new AdvertiseSettings.Builder().setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED).setConnectable(true)
                        .setTimeout(0).setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM).build();
                // Leaving out the device name keeps the 31-byte legacy advertising payload free
                // for the 128-bit service UUID.
                AdvertiseData data = new AdvertiseData.Builder().setIncludeDeviceName(false)
                        .addServiceUuid(new ParcelUuid(serviceUuid)).build();
                BluetoothLeAdvertiser advertiser = pingManager3.advertiser;
                if (advertiser != null) {
                    advertiser.startAdvertising(settings, data, pingManager3.advertiseCallback);
                }
            } catch (SecurityException e) {
                Log.e("PingManager", "Failed to start advertising", e);
            }
        }
        if (!pingManager3.hasPermission("android.permission.BLUETOOTH_SCAN")) {
            Log.e("PingManager", "Missing scan permission");
        } else {
            try {
                pingManager3.scanner = adapter.getBluetoothLeScanner();
                // Filtering on the service UUID limits results to devices advertising the same
                // service this one advertises.
                ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(serviceUuid)).build();
                ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES).build();
                BluetoothLeScanner scanner = pingManager3.scanner;
                if (scanner != null) {
                    scanner.startScan(CommonUtils.listOf(filter), settings, pingManager3.scanCallback);
                }
                Log.d("PingManager", "Scanning started");
            } catch (SecurityException e) {
                Log.e("PingManager", "Failed to start scanning", e);
            }
        }
        // START_STICKY lets the system restart the service after a kill, possibly with a null
        // intent, which takes the default-profile path above.
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        PingManager pingManager2 = this.pingManager;
        if (pingManager2 != null) {
            pingManager2.stop();
        }
        // Clearing the field keeps a later start command from stopping this manager a second time.
        this.pingManager = null;
        super.onDestroy();
    }
}
