/*
 * Wraps a single payload whose meaning depends on the kind fixed at construction and on the
 * interface method being called. The keyframe constructor (kind 6) precomputes, per segment and
 * per point, either straight-line motion or a quarter-ellipse arc with a 101-entry table that maps
 * arc progress to angle. The Density constructor (kind 4) builds a fling decay curve, and the int
 * constructor builds zeroed connection parameters. accept dispatches service calls on kind, the
 * animation methods forward to a ComponentBuilder payload, and getSpec picks a spec by kind.
 */
package app.engine;

import decay.FloatDecayCurve;
import app.uwb.ComponentBuilder;

import android.os.Parcel;
import android.widget.Magnifier;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSizeKt;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.nearby.uwb.RangingControleeParameters;
import com.google.common.util.concurrent.y_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import text.ChipClickAction;
import text.PlatformImagesFolderType;
import text.DrawerOptionsDialogRecomposeScope;
import text.ToggleScreen;
import text.ComposeStateFactory;

import fling.RomResultsErrorLambda;
import fling.RomResultsGridItemsLambda;

import mapping.ComposedText;

import animation.AnimationHelper;
import animation.AnimationInterpolator;
import androidx.compose.animation.core.AnimationSpec;
import animation.CollapsibleContentLambda;
import animation.SegmentSpec;
import animation.VectorValue;

import tasks.Callback;

import app.nearby.internal.SessionHolder;
import app.nearby.internal.RangingRequestBuilder;
import app.nearby.internal.IntervalSlider;
import app.nearby.internal.StopResult;
import helpers.ComposeNodeHelpers;
import app.nearby.internal.PayloadEnvelope;
import app.nearby.internal.NearbyClient;
import app.nearby.internal.ResultHolder;
import app.nearby.internal.AppsListSizeProvider;
import app.nearby.internal.ConnectionTracker;
import app.nearby.internal.ConnectionRequestParams;
import app.nearby.internal.ConnectParams;
import app.nearby.internal.ServiceHolder;
import app.nearby.internal.DataPayload;
import app.nearby.internal.ActivityHolder;
import app.nearby.internal.ParcelReader;
import app.nearby.internal.SessionRequest;
import app.nearby.internal.BaseServiceProxy;

/**
 * One object serves several interfaces; each method casts payload to the type it needs, so only
 * methods matching the payload's actual type run without ClassCastException.
 */
public final class ValueHolder implements ComposeStateFactory, ComposedText, AnimationInterpolator, s_2 {
    /**
     * The wrapped value: a segment grid, a decay curve, a params object, or any object supplied
     * with a kind.
     */
    public Object payload;
    /**
     * Set once per instance; accept and getSpec switch on it, and the keyframe and Density
     * constructors fix it at 6 and 4.
     */
    public final int kind;

    /**
     * fArr gives one time per keyframe, iArr one mode code per segment, fArr2 one flat array of x,
     * y pairs per keyframe; segment i runs from keyframe i to i + 1, so five times give four
     * segments.
     */
    public ValueHolder(int[] iArr, float[] fArr, float[][] fArr2) {
        this.kind = 6;
        int segmentCount = fArr.length - 1;
        CollapsibleContentLambda[][] segments = new CollapsibleContentLambda[segmentCount][];
        // The last chosen arc direction carries over between segments for the flip mode.
        int lastArcMode = 1;
        // Mode 3 is straight-line, 1 always flips the arc, 2 never does, and 4 and 5 decide from
        // the sign of dy; codes outside 0 to 5 keep the previous segment's mode.
        int mode = 1;
        int next;
        for (int i = 0; i < segmentCount; i = next) {
            switch (iArr[i]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastArcMode = 1;
                    mode = lastArcMode;
                    break;
                case 2:
                    lastArcMode = 2;
                    mode = lastArcMode;
                    break;
                case 3:
                    // Code 3 alternates: starting from 1 it gives 2, then 1, then 2 on successive
                    // code-3 segments.
                    lastArcMode = lastArcMode != 1 ? 1 : 2;
                    mode = lastArcMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
            }
            float[] fArr3 = fArr2[i];
            next = i + 1;
            float[] fArr4 = fArr2[next];
            float f3 = fArr[i];
            float f4 = fArr[next];
            // Each x, y pair in the keyframe array becomes one segment in this row, so three pairs
            // yield three segments.
            int length = fArr3.length / 2;
            int length2 = (fArr3.length % 2) + length;
            CollapsibleContentLambda[] row = new CollapsibleContentLambda[length2];
            for (int i2 = 0; i2 < length2; i2++) {
                int i3 = i2 * 2;
                float f5 = fArr3[i3];
                int i4 = i3 + 1;
                float f6 = fArr3[i4];
                float f7 = fArr4[i3];
                float f8 = fArr4[i4];
                CollapsibleContentLambda segment = new CollapsibleContentLambda();
                segment.startTime = f3;
                segment.endTime = f4;
                segment.startX = f5;
                segment.startY = f6;
                segment.endX = f7;
                segment.endY = f8;
                float dx = f7 - f5;
                float dy = f8 - f6;
                // Flip mirrors the arc: always for mode 1, for mode 4 when dy > 0, for mode 5 when
                // dy < 0; modes 2 and 3 never flip.
                boolean flip = mode == 1 || (mode == 4 ? dy > 0.0f : mode == 5 && dy < 0.0f);
                float direction = flip ? -1.0f : 1.0f;
                segment.direction = direction;
                // Stored as a reciprocal so velocities multiply instead of divide; a segment
                // lasting 0.5 gives 2.
                float inverseDuration = segment.inverseDuration = 1 / (f4 - f3);
                // 101 slots map progress 0.00 to 1.00 in steps of 0.01 to a fraction of the
                // quarter turn; filled only on the arc path.
                float[] fArr5 = new float[101];
                segment.lookupTable = fArr5;
                boolean linear = mode == 3;
                // A dx or dy under 0.001 in size cannot form a visible ellipse, so such pairs,
                // like mode 3, fall through to straight-line motion.
                if (!linear && !(Math.abs(dx) < 0.001f) && !(Math.abs(dy) < 0.001f)) {
                    segment.ellipseA = dx * direction;
                    segment.ellipseB = dy * -direction;
                    // The center is the bounding-box corner away from the arc: (end x, start y)
                    // when flipped, else (start x, end y).
                    segment.centerX = flip ? f7 : f5;
                    segment.centerY = flip ? f6 : f8;
                    // Accumulate the quarter-ellipse arc length in 90 steps, then build a
                    // lookup table from progress to normalized angle.
                    float[] arcLengths = AnimationHelper.arcLengths;
                    // height equals -dy, so sampled points run from (0, height) at 0 degrees to
                    // (dx, 0) at 90 degrees.
                    float height = f6 - f8;
                    float steps = 90;
                    float prevY = height;
                    float total = 0.0f;
                    float prevX = 0.0f;
                    int i6 = 1;
                    while (true) {
                        // The expression reduces to i6 degrees, so the loop samples angles 1
                        // through 90, one degree apart, summing chord lengths between consecutive
                        // samples.
                        double radians = (float) Math.toRadians((i6 * 90.0d) / 90);
                        float fSin = (float) Math.sin(radians);
                        float fCos = (float) Math.cos(radians);
                        float x = fSin * dx;
                        float y = fCos * height;
                        // arcLengths[k] ends as the cumulative length up to k degrees; entries 1
                        // through 90 are rewritten for each arc segment.
                        total += (float) Math.hypot(x - prevX, y - prevY);
                        arcLengths[i6] = total;
                        if (i6 == 90) {
                            break;
                        }
                        i6++;
                        prevY = y;
                        prevX = x;
                    }
                    segment.arcLength = total;
                    int i7 = 1;
                    while (true) {
                        // Dividing by the total turns entries into fractions of the full arc, with
                        // entry 90 equal to 1.
                        arcLengths[i7] = arcLengths[i7] / total;
                        if (i7 == 90) {
                            break;
                        } else {
                            i7++;
                        }
                    }
                    for (int i8 = 0; i8 < 101; i8++) {
                        float f12 = i8 / 100.0f;
                        // Searches entries 0 through 90 for progress p = i8 / 100.
                        int iBinarySearch = Arrays.binarySearch(arcLengths, 0, 91, f12);
                        // An exact hit at index k maps to k / 90 of the quarter turn.
                        if (iBinarySearch >= 0) {
                            fArr5[i8] = iBinarySearch / steps;
                        } else if (iBinarySearch == -1) {
                            fArr5[i8] = 0.0f;
                        } else {
                            // Otherwise p lies between entries i10 and i10 + 1; for p = 0.5
                            // between entries 44 and 45 the search returns -46, so i10 = 44 and
                            // the value is (44 + fraction) / 90.
                            int i9 = -iBinarySearch;
                            int i10 = i9 - 2;
                            float f13 = arcLengths[i10];
                            fArr5[i8] = ((f12 - f13) / (arcLengths[i9 - 1] - f13) + i10) / steps;
                        }
                    }
                    // Speed along the curve per time unit; arc length 10 over a segment lasting 2
                    // gives 5.
                    segment.arcVelocity = segment.arcLength * segment.inverseDuration;
                } else {
                    // Straight path: length is the Euclidean distance; for dx 3 and dy 4 over 2
                    // time units, length 5 and arcVelocity 2.5.
                    segment.arcLength = (float) Math.hypot(dy, dx);
                    segment.arcVelocity = segment.arcLength * inverseDuration;
                    // On this path the center fields hold the constant x and y velocity, 1.5 and 2
                    // in that example, rather than a center.
                    segment.centerX = dx * inverseDuration;
                    segment.centerY = dy * inverseDuration;
                    // NaN axes mark the segment as having no ellipse.
                    segment.ellipseA = Float.NaN;
                    segment.ellipseB = Float.NaN;
                    linear = true;
                }
                segment.linear = linear;
                row[i2] = segment;
            }
            segments[i] = row;
        }
        // The payload becomes the grid segments[segment][point].
        this.payload = segments;
    }

    @Override
    public boolean isInfinite() {
        ((ComponentBuilder) this.payload).getClass();
        // Never reports an infinite animation; the cast above only requires the payload to be a
        // ComponentBuilder.
        return false;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // kind selects both the payload type and the call: 14 and 15 act on a session, 17 and 18
        // fill a parcel for the bound service, and any other kind runs a task.
        switch (this.kind) {
            case 14: {
                SessionHolder sessionHolder = (SessionHolder) obj;
                Callback callback = (Callback) obj2;
                ResultHolder resultHolder = new ResultHolder(callback);
                ((ComposeNodeHelpers) this.payload).run(sessionHolder, resultHolder);
                break;
            }
            case 15: {
                SessionHolder sessionHolder2 = (SessionHolder) obj;
                Callback callback2 = (Callback) obj2;
                h_2 key = ConnectionTracker.key;
                ((AppsListSizeProvider) this.payload).handle(sessionHolder2);
                // Completes the callback with null as soon as handle returns.
                callback2.setResult(null);
                break;
            }
            case 17: {
                com.google.android.gms.common.internal.f_2 client = (ActivityHolder) obj;
                Callback callback3 = (Callback) obj2;
                BaseServiceProxy serviceHolder = (ServiceHolder) client.getService();
                StopResult request = new StopResult();
                PayloadEnvelope playloadEnvelope = new PayloadEnvelope();
                DataPayload datahandle = new DataPayload();
                RangingControleeParameters rangingControleeParameters = (RangingControleeParameters) this.payload;
                // Copies the controlee's address bytes, sub-session id and key from the payload
                // into the request envelope.
                datahandle.address = rangingControleeParameters.getAddress().getAddress();
                playloadEnvelope.address = datahandle;
                playloadEnvelope.subSessionId = rangingControleeParameters.getSubSessionId();
                playloadEnvelope.subSessionKey = rangingControleeParameters.getSubSessionKey();
                request.params = playloadEnvelope;
                // The result reaches the caller through RangingRequestBuilder; this branch does
                // not complete the callback itself.
                request.callback = new RangingRequestBuilder(callback3);
                // The parcel comes from the service proxy and is filled by ParcelReader before
                // transact sends it with the fixed code.
                Parcel parcel = serviceHolder.obtainParcel();
                ParcelReader.write(parcel, request);
                serviceHolder.transact(1012, parcel);
                break;
            }
            case 18: {
                com.google.android.gms.common.internal.f_2 client2 = (ActivityHolder) obj;
                Callback callback4 = (Callback) obj2;
                h_2 key2 = NearbyClient.key;
                BaseServiceProxy serviceHolder2 = (ServiceHolder) client2.getService();
                SessionRequest sessionRequest = new SessionRequest();
                sessionRequest.params = (IntervalSlider) this.payload;
                Parcel parcel2 = serviceHolder2.obtainParcel();
                ParcelReader.write(parcel2, sessionRequest);
                serviceHolder2.transact(1017, parcel2);
                // Unlike kind 17, the callback is completed with null right after the transaction
                // is sent.
                callback4.setResult(null);
                break;
            }
            default: {
                ActivityHolder activityHolder = (ActivityHolder) obj;
                y_2 task = (y_2) this.payload;
                Callback callback5 = (Callback) obj2;
                // The payload task runs synchronously before the callback is completed with null.
                task.run();
                callback5.setResult(null);
                break;
            }
        }
    }

    /**
     * Each animation method forwards its arguments unchanged to the ComponentBuilder payload.
     */
    @Override
    public long getDurationNanos(VectorValue r_3, VectorValue r_5, VectorValue r_7) {
        return ((ComponentBuilder) this.payload).getDurationNanos(r_3, r_5, r_7);
    }

    @Override
    public Iterator iterator(ChipClickAction chipClickAction, CharSequence charSequence) {
        // Returns a new ToggleScreen iterator bound to this holder and the given action and text.
        return new ToggleScreen(this, chipClickAction, charSequence, 0);
    }

    @Override
    public Object transform(Object obj, Object obj2) {
        // The first argument is ignored; only the second is passed to the payload's apply.
        return ((PlatformImagesFolderType) this.payload).apply(obj2);
    }

    @Override
    public VectorValue getValueFromNanos(long j, VectorValue r_3, VectorValue r_5, VectorValue r_7) {
        return ((ComponentBuilder) this.payload).getValueFromNanos(j, r_3, r_5, r_7);
    }

    @Override
    public VectorValue getVelocityFromNanos(long j, VectorValue r_3, VectorValue r_5, VectorValue r_7) {
        return ((ComponentBuilder) this.payload).getVelocityFromNanos(j, r_3, r_5, r_7);
    }

    @Override
    public VectorValue getEndVelocity(VectorValue r_3, VectorValue r_5, VectorValue r_7) {
        return ((ComponentBuilder) this.payload).getEndVelocity(r_3, r_5, r_7);
    }

    /**
     * Writes key=value for each entry, joined by the payload's separator with none before the
     * first or after the last; an empty iterator writes nothing. With separator ';' and two
     * entries the output is k1=v1;k2=v2, each side being toText of the key or value.
     */
    public void appendTo(StringBuilder sb, Iterator it) throws IOException {
        DrawerOptionsDialogRecomposeScope drawerOptionsDialogRecomposeScope = (DrawerOptionsDialogRecomposeScope) this.payload;
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(DrawerOptionsDialogRecomposeScope.toText(entry.getKey()));
            sb.append('=');
            sb.append(DrawerOptionsDialogRecomposeScope.toText(entry.getValue()));
            while (it.hasNext()) {
                sb.append(drawerOptionsDialogRecomposeScope.separator);
                Map.Entry entry2 = (Map.Entry) it.next();
                sb.append(DrawerOptionsDialogRecomposeScope.toText(entry2.getKey()));
                sb.append('=');
                sb.append(DrawerOptionsDialogRecomposeScope.toText(entry2.getValue()));
            }
        }
    }

    public AnimationSpec getSpec(int i) {
        switch (this.kind) {
            case 7:
                // Kind 7 holds one spec per index, so i must lie within the array; kind 8 returns
                // the same spec for every index; other kinds return the payload itself.
                return ((SegmentSpec[]) this.payload)[i];
            case 8:
                return (SegmentSpec) this.payload;
            default:
                return (AnimationSpec) this.payload;
        }
    }

    public long getSize() {
        // Packs the magnifier's current width and height into one IntSize value.
        Magnifier magnifier = (Magnifier) this.payload;
        return IntSizeKt.IntSize(magnifier.getWidth(), magnifier.getHeight());
    }

    /**
     * Generic wrapper: stores any payload with the caller's kind, which must match the methods
     * later called.
     */
    public ValueHolder(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Builds zeroed connection parameters: ConnectParams for kind 16, ConnectionRequestParams for
     * any other kind.
     */
    public ValueHolder(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                ConnectParams connectParams = new ConnectParams();
                connectParams.state = 0;
                this.payload = connectParams;
                break;
            default:
                ConnectionRequestParams requestParams = new ConnectionRequestParams();
                requestParams.state = 0;
                this.payload = requestParams;
                break;
        }
    }

    /**
     * Builds a fling decay curve from the shared friction value and the screen density.
     */
    public ValueHolder(Density density) {
        this.kind = 4;
        float friction = RomResultsGridItemsLambda.friction;
        FloatDecayCurve flingCalculator = new FloatDecayCurve();
        flingCalculator.friction = friction;
        flingCalculator.density = density;
        float screenDensity = density.getDensity();
        float value = RomResultsErrorLambda.value;
        // The coefficient scales linearly with density; density 2.0 gives 2 × 386.0878 × 160 ×
        // 0.84, about 103780.4.
        flingCalculator.physicalCoefficient = screenDensity * 386.0878f * 160.0f * 0.84f;
        this.payload = flingCalculator;
    }

    /**
     * Sets only the kind; payload stays null until a caller assigns it.
     */
    public ValueHolder(int i, boolean z) {
        this.kind = i;
    }
}
