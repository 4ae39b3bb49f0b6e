/*
 * A coroutine body that collects device readings from a DeviceStats source, with the work chosen
 * by kind. Kind 0 takes one snapshot of CPU load, RAM, data storage and battery into a
 * MonitorSample; kind 1 lists recently used apps as RecentApp objects. invoke calls create to bind
 * a fresh copy to the continuation and then runs invokeSuspend. Neither branch suspends, so the
 * result is returned directly.
 */
package app.faq;

import kotlin.ranges.RangesKt;
import kotlin.ResultKt;
import android.app.ActivityManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;

import app.actions.DeviceStats;
import app.launcher.model2.RecentAppInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.usage.JarnUtils;
import kotlin.collections.CollectionsKt;

public final class UsageSampler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceStats source;
    public final int kind;
    public UsageSampler(DeviceStats deviceStats, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.source = deviceStats;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new UsageSampler(this.source, continuation, 0);
            default:
                return new UsageSampler(this.source, continuation, 1);
        }
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // create ignores the scope. Unit is passed as the initial result, so
                // throwOnFailure in the body does not throw.
                UsageSampler usageSampler = (UsageSampler) create((CoroutineScope) obj, (Continuation) obj2);
                return usageSampler.invokeSuspend(Unit.INSTANCE);
            default:
                UsageSampler usageSampler2 = (UsageSampler) create((CoroutineScope) obj, (Continuation) obj2);
                return usageSampler2.invokeSuspend(Unit.INSTANCE);
        }
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        JarnBattery batteryInfo;
        int i = kind;
        DeviceStats deviceStats = this.source;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Locking the source keeps the read of the old baseline and the write of the new
                // one together, so two concurrent samples cannot both measure against the same
                // previous reading.
                synchronized (deviceStats) {
                    CpuTicks cpuStat = DeviceStats.Companion.readCpuStat();
                    CpuTicks cpuTicks = deviceStats.cpuUsage;
                    // The CPU result defaults to loading. This covers the first sample, which has
                    // no baseline, and a zero or negative tick delta. A failed read reports
                    // unavailable instead.
                    PercentState percentState = PercentLoading.instance;
                    if (cpuStat == null) {
                        percentState = PercentUnavailable.instance;
                    } else if (cpuTicks != null) {
                        // CPU load since the previous sample
                        long j = cpuStat.total - cpuTicks.total;
                        if (j > 0) {
                            // This is the busy share of the elapsed ticks. For example, a previous
                            // reading of total 1000 and idle 800 with a current reading of total
                            // 1200 and idle 850 gives (200 - 50) * 100 / 200 = 75. The clamp keeps
                            // the result within 0 to 100.
                            float f = ((j - (cpuStat.idle - cpuTicks.idle)) * 100.0f) / j;
                            float value = RangesKt.coerceIn(f, 0.0f, 100.0f);
                            Percent percent = new Percent();
                            percent.value = value;
                            VarHandle.storeStoreFence();
                            percentState = percent;
                        }
                    }
                    // The new reading becomes the baseline even when it is null, so the sample
                    // after a failed read reports loading again.
                    deviceStats.cpuUsage = cpuStat;
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    deviceStats.context.getSystemService(ActivityManager.class).getMemoryInfo(memoryInfo);
                    long j2 = memoryInfo.totalMem;
                    long j3 = j2 - memoryInfo.availMem;
                    MemoryUsage memoryUsage = new MemoryUsage(j3, j2);
                    String path = Environment.getDataDirectory().getPath();
                    StatFs statFs = new StatFs(path);
                    // Storage is measured on the data partition, again as total bytes minus
                    // available bytes.
                    MemoryUsage memoryUsage2 = new MemoryUsage(statFs.getTotalBytes() - statFs.getAvailableBytes(), statFs.getTotalBytes());
                    batteryInfo = deviceStats.getBatteryInfo();
                    MonitorSample monitorSample = new MonitorSample();
                    monitorSample.ram = memoryUsage;
                    monitorSample.storage = memoryUsage2;
                    monitorSample.cpu = percentState;
                    monitorSample.battery = batteryInfo;
                    VarHandle.storeStoreFence();
                    return monitorSample;
                }
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Iterable recentlyUsedApps = JarnUtils.getRecentlyUsedApps(deviceStats.context);
                // The list is pre-sized to the source's size when the source is a Collection, and
                // to 10 otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentlyUsedApps, 10));
                Iterator it = recentlyUsedApps.iterator();
                while (it.hasNext()) {
                    RecentAppInfo recentAppInfo = (RecentAppInfo) it.next();
                    String packageName = recentAppInfo.getPackageName();
                    String label = recentAppInfo.label;
                    Drawable icon = recentAppInfo.getIcon();
                    long j4 = recentAppInfo.getUsageTimeMs();
                    // These checks make a null package name or label throw, which ends the whole
                    // listing. The icon is not checked.
                    packageName.getClass();
                    label.getClass();
                    RecentApp recentApp = new RecentApp();
                    recentApp.packageName = packageName;
                    recentApp.label = label;
                    recentApp.icon = icon;
                    recentApp.usageMs = j4;
                    VarHandle.storeStoreFence();
                    arrayList.add(recentApp);
                }
                return arrayList;
        }
    }
}
