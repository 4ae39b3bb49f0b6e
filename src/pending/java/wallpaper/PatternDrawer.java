/*
 * Renders the tile wallpaper in a design space 1080 units tall, centered horizontally, with
 * 45-unit cells. Each frame fills the visible area with a repeating bitmap shader of the static
 * icons kept in cache. It then finds the cells near the crest of a diagonal cosine wave that
 * travels with time, and redraws those icons larger and tinted toward the primary color over a
 * halo. The points buffer keeps its size across frames, and the gradient overlay is drawn last in
 * pixel coordinates.
 */
package wallpaper;

import kotlin.ranges.RangesKt;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import easing.EasingMath;
import app.util3.AppUtils;

public final class PatternDrawer implements Renderer {

    public boolean animate;
    public WallpaperPalette colors;
    public GradientOverlay overlay;
    public boolean shifted;
    public ShaderCache2 cache;
    public TileGrid tiling;
    public Paint patternPaint;
    public Paint highlightPaint;
    public Paint circlePaint;
    public int baseColor;
    public float[] points;

    @Override
    public final void draw(ContentDrawScope scope, long atTimeNanos) {
        Paint pattern = this.patternPaint;
        // The packed size holds the width in its high and the height in its low 32 bits.
        float height = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL));
        // Nothing is drawn when the width or height is zero or negative.
        if (!(height <= 0.0f) && !(Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) <= 0.0f)) {
            android.graphics.Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
            // When animate is not set or the time is 0, the time offset is 0 and the highlight wave
            // stays at its starting phase.
            boolean instant = !this.animate || atTimeNanos == 0;
            // Example: a height of 2160 gives scale 2, and a width of 1080 then gives halfWidth
            // 1080/4 = 270 units.
            float scale = height / 1080.0f;
            float halfWidth = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) / (scale * 2.0f);
            float offsetY = 0.0f;
            if (this.shifted) {
                // Moves the visible window 1350 units down the design space; the translate below
                // lifts it back to the top.
                offsetY = 1350.0f;
            }
            double colEndCells = halfWidth / 45.0f;
            int maxCol = ((int) (float) Math.ceil(colEndCells)) - 1;
            float left = -halfWidth;
            double colStartCells = left / 45.0f;
            // Columns run from floor(-halfWidth/45) to ceil(halfWidth/45)-1; with halfWidth 270
            // that is -6..5, so 12 columns.
            int columns = maxCol - ((int) (float) Math.floor(colStartCells)) + 1;
            float bottom = offsetY + 1080.0f;
            double rowEndCells = bottom / 45.0f;
            int maxRow = ((int) (float) Math.ceil(rowEndCells)) - 1;
            double rowStartCells = offsetY / 45.0f;
            // Four floats per visible cell: x, y, intensity and tile kind. With 24 rows and 12
            // columns that is 1152.
            int area = (maxRow - ((int) (float) Math.floor(rowStartCells)) + 1) * columns * 4;
            // Reallocated only when the visible cell count changes, so steady frames reuse the
            // buffer.
            if (this.points.length != area) {
                this.points = new float[area];
            }
            // Saved so that the translate and scale are undone before the overlay is drawn in
            // pixels.
            int checkpoint = nativeCanvas.save();
            // Puts design x 0 at the horizontal center and design y offsetY at the top edge.
            nativeCanvas.translate(Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) / 2.0f, -offsetY * scale);
            nativeCanvas.scale(scale, scale);
            ShaderCache2 shaderCache = this.cache;
            TileGrid cachedTiling = shaderCache.tiling;
            float cellSize = cachedTiling.cellSize;
            int gridSize = cachedTiling.size;
            // Pixel side of one repeat of the pattern, rounded and never below 16.
            int patternSize = Math.max(16, AppUtils.roundFloatToInt(cellSize * scale));
            // A rebuild happens only when no shader exists yet or when the pixel size differs from
            // the cached one.
            BitmapShader tileShader = shaderCache.shader;
            // The static tile pattern is rendered once per pixel size and reused as a repeating shader.
            if (tileShader == null || shaderCache.size != patternSize) {
                Bitmap tileBitmap = Bitmap.createBitmap(patternSize, patternSize, Bitmap.Config.ARGB_8888);
                Canvas patternCanvas = new Canvas(tileBitmap);
                WallpaperPalette colors = shaderCache.colors;
                int background = colors.background;
                patternCanvas.drawColor(background);
                // Maps design units to bitmap pixels, so icons are drawn at their design
                // coordinates.
                float tileScale = patternSize / cachedTiling.cellSize;
                patternCanvas.scale(tileScale, tileScale);
                Paint line = new Paint(1);
                line.setStyle(Paint.Style.STROKE);
                line.setStrokeCap(Paint.Cap.ROUND);
                line.setStrokeJoin(Paint.Join.ROUND);
                line.setColor(WallpaperKt.mixColor(0.5f, background, colors.midtone));
                // At least 2.2 units, and 1.2/scale when the scale is small, so the line is always
                // at least 1.2 pixels wide; scale 0.5 gives 2.4 units.
                float strokeWidth = Math.max(2.2f, 1.2f / scale);
                int i = 0;
                while (i < gridSize) {
                    int idx = 0;
                    while (idx < gridSize) {
                        TileGrid tileGrid = cachedTiling;
                        // Tiles are stored row-major; -1 marks an empty cell that gets no icon.
                        int kind = tileGrid.tiles[Math.floorMod(idx, gridSize) + Math.floorMod(i, gridSize) * gridSize];
                        if (kind == -1) {
                            idx++;
                        } else {
                            // Icons sit at cell centers 45 units apart, with size 7.
                            ShapeIcons.drawIcon(patternCanvas, kind, (idx + 0.5f) * 45.0f, (i + 0.5f) * 45.0f, 7.0f, strokeWidth, line);
                            idx++;
                        }
                    }
                    i++;
                }
                float shaderScale = 1.0f / tileScale;
                BitmapShader bitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                Matrix transform = new Matrix();
                // Undoes tileScale so the bitmap maps back to design units under the canvas scale;
                // the shader then repeats every cellSize units from the design origin.
                transform.setScale(shaderScale, shaderScale);
                bitmapShader.setLocalMatrix(transform);
                shaderCache.shader = bitmapShader;
                shaderCache.size = patternSize;
                tileShader = bitmapShader;
            }
            pattern.setShader(tileShader);
            // Covers exactly the visible design area: halfWidth on either side of center and 1080
            // units down from offsetY.
            nativeCanvas.drawRect(left, offsetY, halfWidth, bottom, pattern);
            double baseTime = PatternConstants.timeBase;
            double timeOffset = instant ? 0.0d : atTimeNanos / 1.0E9d;
            // Seconds plus the start phase, wrapped every 8 seconds onto 0..420; instant frames
            // get 4.44/8*420 ≈ 233.35.
            float wave = (float) (((baseTime + timeOffset) % 8.0d) / 8.0d * 420.0f);
            TileGrid tileGrid2 = this.tiling;
            float[] pointsBuffer = this.points;
            int totalSlots = pointsBuffer.length / 4;
            int writeIndex = 0;
            int row = (int) (float) Math.floor(rowStartCells);
            int rowEnd = ((int) (float) Math.ceil(rowEndCells)) - 1;
            if (row <= rowEnd) {
                while (true) {
                    float centerY = (row + 0.5f) * 45.0f;
                    int col = (int) (float) Math.floor(colStartCells);
                    int colEnd = ((int) (float) Math.ceil(colEndCells)) - 1;
                    if (col <= colEnd) {
                        while (true) {
                            TileGrid grid = tileGrid2;
                            // floorMod wraps negative columns and rows into the grid, so column -1
                            // of a 5-wide grid reads column 4.
                            int tile = tileGrid2.tiles[(grid.size * Math.floorMod(row, grid.size)) + Math.floorMod(col, grid.size)];
                            if (tile != -1) {
                                float centerX = (col + 0.5f) * 45.0f;
                                // Position of the tile within the diagonal highlight wave.
                                float dotPhase = (centerX * WaveConstants.xFactor) + (centerY * WaveConstants.yFactor) - wave;
                                // A cosine with a 420-unit period, mapped to 0..1, that reaches 1
                                // on the crest.
                                float dotWave = (float) ((Math.cos((dotPhase * 6.283185307179586d) / 420.0d) + 1) / 2);
                                // Only values above 0.88 count, and they are stretched to 0..1;
                                // 0.94 gives 0.5.
                                float dotT = RangesKt.coerceIn((dotWave - 0.88f) / 0.120000005f, 0.0f, 1.0f);
                                float dotEase = EasingMath.smoothStep(dotT, 2.0f, 3.0f, dotT * dotT);
                                // Cells with zero intensity are skipped, and writing stops once
                                // the buffer is full.
                                if (!(dotEase <= 0.0f) && writeIndex != totalSlots) {
                                    int ptIndex = writeIndex * 4;
                                    pointsBuffer[ptIndex] = centerX;
                                    pointsBuffer[ptIndex + 1] = centerY;
                                    pointsBuffer[ptIndex + 2] = dotEase;
                                    // The tile kind is stored as a float and cast back when drawn.
                                    pointsBuffer[ptIndex + 3] = tile;
                                    writeIndex++;
                                }
                            }
                            // Bounds are inclusive, so the loop ends after handling colEnd.
                            if (col == colEnd) {
                                break;
                            }
                            col++;
                            tileGrid2 = grid;
                        }
                    }
                    if (row == rowEnd) {
                        break;
                    }
                    row++;
                }
            }
            float hiStroke = Math.max(2.2f, 1.2f / scale);
            Paint hiPaint = this.highlightPaint;
            // The halo radius is the stroke width plus 9.94 units.
            float haloRadius = hiStroke + 9.94f;
            int k = 0;
            while (k < writeIndex) {
                int ptIndex2 = k * 4;
                float pointX = pointsBuffer[ptIndex2];
                float pointY = pointsBuffer[ptIndex2 + 1];
                float intensity = pointsBuffer[ptIndex2 + 2];
                nativeCanvas.drawCircle(pointX, pointY, haloRadius, this.circlePaint);
                int start = this.baseColor;
                int end = this.colors.primary;
                // Keeps the base alpha and blends each color channel towards the glow color.
                int packed = ~0xffffff & start;
                for (int shift : PatternConstants.channelShifts) {
                    int startChannel = (start >> shift) & 255;
                    int endChannel = (end >> shift) & 255;
                    // Linear blend per channel: start 100 and end 200 at intensity 0.5 give 150.
                    int blended = AppUtils.roundFloatToInt(((endChannel - startChannel) * intensity) + startChannel);
                    packed |= RangesKt.coerceIn(blended, 0, 255) << shift;
                }
                hiPaint.setColor(packed);
                // Icon size grows from 7 at zero intensity to 15 at full intensity.
                ShapeIcons.drawIcon(nativeCanvas, (int) pointsBuffer[(k * 4) + 3], pointX, pointY, (8.0f * intensity) + 7.0f, hiStroke, hiPaint);
                k++;
            }
            nativeCanvas.restoreToCount(checkpoint);
            // Drawn after restoring, across the full pixel width and height.
            this.overlay.drawGradient(nativeCanvas, Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)), height);
        }
    }
}
