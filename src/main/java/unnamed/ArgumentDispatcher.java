/*
 * One Function1 class stands in for many unrelated one-argument callbacks: kind selects the
 * behaviour and target is the captured receiver. invoke casts target and argument to the types
 * that kind expects, so pairing a kind with the wrong receiver or argument type fails with
 * ClassCastException. Some kinds compute their result here: collection and map element formatting,
 * border drawing, edit-command descriptions and typeface re-resolution. Others forward to a static
 * method on a UI class or set a flag. Any kind outside 0 to 28 runs the database connection
 * callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.TextView;

import androidx.xr.arcore.playservices.CameraStateExtender;

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;
import com.dalvavel.concepts.accounts.view.AccountSignedInView;
import com.dalvavel.concepts.controller.ConceptsUIController;
import com.dalvavel.concepts.controls.ControlsLayout;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.AnalyticsEvent;
import com.dalvavel.concepts.dialog.AddPasswordView;
import com.dalvavel.concepts.dialog.ChangePasswordView;
import com.dalvavel.concepts.dialog.DModeActions;
import com.dalvavel.concepts.dialog.DModeDialogContentKt;
import com.dalvavel.concepts.dialog.DeleteAccountView;
import com.dalvavel.concepts.overlays.ExportOverlayView;
import com.dalvavel.concepts.storage.db.GDriveSyncDao_Impl;
import com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton;
import com.dalvavel.concepts.view.DialogAbout;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;

import java.io.IOException;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArgumentDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; fixed at construction.
     */
    public final int kind;
    /**
     * Receiver captured for the chosen kind; the type it must have depends on kind.
     */
    public final Object target;

    public ArgumentDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 24 with command as the highlighted command; only the command is kept.
     */
    public ArgumentDispatcher(EditCommand command, CommandContext context) {
        this.kind = 24;
        this.target = command;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                // Formats one collection element. The collection itself prints as a placeholder,
                // so formatting a collection that contains itself does not recurse back into its
                // own toString.
                return argument == ((BaseCollection) receiver) ? "(this Collection)" : String.valueOf((Object) argument);
            case 1:
                BaseMap baseMap = (BaseMap) receiver;
                Map.Entry entry = (Map.Entry) argument;
                // getClass serves as a null check and throws NullPointerException for a null
                // entry.
                entry.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are each replaced by the placeholder when they are the map itself,
                // giving results such as "a=1" or "(this Map)=1".
                StringBuilder keyPart = sb.append(key == baseMap ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return keyPart.append(value == baseMap ? "(this Map)" : String.valueOf(value)).toString();
            case 2:
                // Kinds 2 to 4, and most of 9 to 25 below, forward the cast receiver and argument
                // to a static method and return its result unchanged.
                return AccountAlertDialogs.onTextSubmitted((AccountAlertDialogs) receiver, (String) argument);
            case 3:
                return AccountSignedInView.styleTextView((AccountSignedInView) receiver, (TextView) argument);
            case 4:
                return AddPasswordView.onDoneEditing((AddPasswordView) receiver, (TextView) argument);
            case 5:
                CallbackNode callbackNode = (CallbackNode) receiver;
                EventData eventData = (EventData) argument;
                // Passes the event together with the value the node currently reads for the
                // primary key.
                callbackNode.onEvent.invoke(eventData, NodeLocals.currentValueOf(callbackNode, LocalKeys.primaryKey));
                return Unit.INSTANCE;
            case 6:
                // Reports a cursor handle at the source's current position, anchored in the
                // middle, with the boolean flag set to true.
                CursorSource cursorSource = (CursorSource) receiver;
                ((EventListener) argument).dispatch(HandleKeys.handleInfoKey, new HandleInfo(HandleType.Cursor, cursorSource.position(), HandleAnchor.Middle, true));
                return Unit.INSTANCE;
            case 7:
                ContentOwner contentOwner = (ContentOwner) receiver;
                ContentArg contentArg = (ContentArg) argument;
                // The argument is cast, but the returned lambda captures only the owner.
                return new OwnerLambda(3, contentOwner);
            case 8: {
                BorderNode borderNode = (BorderNode) receiver;
                DrawCacheScope cacheScope = (DrawCacheScope) argument;
                float borderWidth = borderNode.width;
                DrawOutcome result;
                // The border is drawn only when its width in pixels is non-negative and the
                // smaller side of the draw area is positive; otherwise only the content is drawn.
                if (cacheScope.density() * borderWidth >= 0.0F && SizeMath.minDimension(cacheScope.params.size()) > 0.0F) {
                    float strokeWidth;
                    // A zero width becomes a one-pixel hairline. Other widths are rounded up to
                    // whole pixels, so 1.5 dp at density 2 gives 3.
                    if (DpMath.isEqual(borderNode.width, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        float nodeWidth = borderNode.width;
                        strokeWidth = (float) Math.ceil(cacheScope.density() * nodeWidth);
                    }
                    // The inset never exceeds half the smaller side, rounded up. For a 100 x 40
                    // area and stroke 3: inset 3, halfInset 1.5, topLeft (1.5, 1.5) and insetSize
                    // (97, 37), which keeps a stroke centred on that rectangle inside the bounds.
                    float inset = Math.min(strokeWidth, (float) Math.ceil(SizeMath.minDimension(cacheScope.params.size()) / 2.0F));
                    float halfInset = inset / 2.0F;
                    // Offsets and sizes are two floats packed into one long (x in the high bits).
                    long topLeft = (long) Float.floatToRawIntBits(halfInset) << 32 | Float.floatToRawIntBits(halfInset) & 0xffffffffL;
                    float insetWidth = Float.intBitsToFloat((int) (cacheScope.params.size() >> 32)) - inset;
                    float insetHeight = Float.intBitsToFloat((int) (cacheScope.params.size() & 0xffffffffL)) - inset;
                    long widthBits = Float.floatToRawIntBits(insetWidth);
                    long insetSize = Float.floatToRawIntBits(insetHeight) & 0xffffffffL | widthBits << 32;
                    float doubleInset = inset * 2.0F;
                    boolean fillArea;
                    // fillArea is set when twice the inset exceeds the smaller side. A 5 x 5 area
                    // with stroke 3 gets inset 3, and 6 > 5, so the shape is filled rather than
                    // stroked.
                    if (doubleInset > SizeMath.minDimension(cacheScope.params.size())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    ShapeOutline outline = borderNode.shape.createOutline(cacheScope.params.size(), cacheScope.params.getLayoutDirection(), cacheScope);
                    if (outline instanceof PathOutline) {
                        SolidBrush brush = borderNode.brush;
                        PathOutline pathOutline = (PathOutline) outline;
                        PathShape outlinePath = pathOutline.path;
                        // Arbitrary paths are filled directly when the border covers everything;
                        // otherwise they are rendered into a cached offscreen bitmap and drawn
                        // from it.
                        if (fillArea) {
                            result = cacheScope.onDrawWithContent(new DrawLambda(7, pathOutline, brush));
                        } else {
                            int configId;
                            TintFilter tint;
                            // A brush yields a full-alpha tint and bitmap config 1; with no brush
                            // the config is 0 and no tint is applied.
                            if (brush != null) {
                                long tintColor = ColorMath.withAlpha(1.0F, brush.color);
                                tint = new TintFilter(5, tintColor);
                                configId = 1;
                            } else {
                                tint = null;
                                configId = 0;
                            }
                            Rect bounds = ((PlatformPath) outlinePath).bounds();
                            float boundsTop = bounds.top;
                            float boundsLeft = bounds.left;
                            // The cache and its path are created on first use and reused across
                            // draws; reset clears the previous geometry before new shapes are
                            // added.
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderCache();
                            }
                            BorderCache cache = borderNode.cache;
                            PlatformPath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = Paths.createPath();
                                cache.borderPath = borderPath;
                            }
                            borderPath.reset();
                            float rectLeft = bounds.left;
                            float rectBottom = bounds.bottom;
                            float rectRight = bounds.right;
                            float rectTop = bounds.top;
                            // A NaN edge is reported before the rectangle reaches the platform
                            // path.
                            if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                                Paths.reportError("Invalid rectangle, make sure no value is NaN");
                            }
                            if (borderPath.rectF == null) {
                                borderPath.rectF = new RectF();
                            }
                            RectF rectF = borderPath.rectF;
                            rectF.set(rectLeft, rectTop, rectRight, rectBottom);
                            Path platformPath = borderPath.path;
                            RectF pathRect = borderPath.rectF;
                            platformPath.addRect(pathRect, Path.Direction.CCW);
                            // The outline's bounding rectangle is combined with the outline path,
                            // using operation 0, into the reusable border path.
                            borderPath.combine(borderPath, outlinePath, 0);
                            Holder bitmapRef = new Holder();
                            // Bitmap dimensions are the outline bounds rounded up, packed with
                            // width high and height low like the other sizes.
                            int bitmapWidth = (int) (float) Math.ceil(bounds.right - boundsLeft);
                            long bitmapSize = (int) (float) Math.ceil(bounds.bottom - boundsTop) & 0xffffffffL | (long) bitmapWidth << 32;
                            BorderCache borderCache = borderNode.cache;
                            BitmapImage image = borderCache.imageBitmap;
                            CanvasWrapper canvas = borderCache.canvas;
                            BitmapConfig config;
                            if (image != null) {
                                int imageConfig = image.configId();
                                config = new BitmapConfig(imageConfig);
                            } else {
                                config = null;
                            }
                            boolean configMatches;
                            // The cached bitmap's config counts as matching when its value is 0 or
                            // equals the wanted configId; with no cached bitmap there is no match.
                            if (config == null || config.value != 0) {
                                BitmapConfig currentConfig;
                                if (image != null) {
                                    int imageConfig = image.configId();
                                    currentConfig = new BitmapConfig(imageConfig);
                                } else {
                                    currentConfig = null;
                                }
                                if (currentConfig == null || configId != currentConfig.value) {
                                    configMatches = false;
                                } else {
                                    configMatches = true;
                                }
                            } else {
                                configMatches = true;
                            }
                            reuseBitmap: {
                                // The cached bitmap and canvas are kept only when both exist, the
                                // draw area fits inside the bitmap and the config matches;
                                // otherwise a new bitmap of bitmapSize, with a canvas on it,
                                // replaces them in the cache.
                                if (image != null && canvas != null) {
                                    float drawWidth = Float.intBitsToFloat((int) (cacheScope.params.size() >> 32));
                                    Bitmap bitmap = image.bitmap;
                                    if (!(drawWidth > bitmap.getWidth()) && !(Float.intBitsToFloat((int) (cacheScope.params.size()
                                            & 0xffffffffL)) > bitmap.getHeight()) && configMatches) {
                                        break reuseBitmap;
                                    }
                                }
                                image = BitmapFactoryUtil.create((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), configId);
                                borderCache.imageBitmap = image;
                                canvas = CanvasFactory.forBitmap(image);
                                borderCache.canvas = canvas;
                            }
                            CanvasDrawer drawer = borderCache.drawScope;
                            if (drawer == null) {
                                drawer = new CanvasDrawer();
                                borderCache.drawScope = drawer;
                            }
                            DrawContextImpl drawContext = drawer.drawContext;
                            DrawParams drawParams = drawer.drawParams;
                            long drawSize = SizeConversions.toSize(bitmapSize);
                            LayoutDirectionKind layoutDirection = cacheScope.params.getLayoutDirection();
                            DrawingScope drawingScope = drawer;
                            // The drawer's density, direction, canvas and size are saved and
                            // pointed at the bitmap canvas, then restored after drawing, so the
                            // shared drawer is left as it was found.
                            DensityInfo previousDensity = drawParams.density;
                            LayoutDirectionKind previousDirection = drawParams.layoutDirection;
                            DrawCanvas previousCanvas = drawParams.canvas;
                            long previousSize = drawParams.size;
                            drawParams.density = cacheScope;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = canvas;
                            drawParams.size = drawSize;
                            canvas.save();
                            // Clears the bitmap area, then shifts the origin by the bounds'
                            // top-left so the path lands at the bitmap's corner.
                            DrawingScope.drawRectDefault(drawingScope, ColorMath.defaultColor, drawSize, 58);
                            float translateX = -boundsLeft;
                            float translateY = -boundsTop;
                            ((CanvasTransform) drawContext.transform).translate(translateX, translateY);
                            try {
                                // The outline is stroked at twice the inset; because the stroke is
                                // centred on the path, each side of it gets a band one inset wide.
                                DrawingScope.drawPathDefault(drawingScope, pathOutline.path, brush, 0.0F, new StrokeStyle(doubleInset, 0.0F, 0, 0, 30), 52);
                                // These factors grow the drawing by one pixel along each axis
                                // about the centre; a 100-pixel-wide area scales by 101/100.
                                float scaleX = (Float.intBitsToFloat((int) (drawingScope.size() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawingScope.size() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawingScope.size() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawingScope.size() & 0xffffffffL));
                                long center = drawingScope.center();
                                long savedSize = drawContext.getSize();
                                drawContext.getCanvas().save();
                                try {
                                    ((CanvasTransform) drawContext.transform).scale(center, scaleX, scaleY);
                                    DrawingScope.drawPathDefault(drawingScope, borderPath, brush, 0.0F, null, 28);
                                } finally {
                                    // These finally blocks undo the scale and then the translation
                                    // even when drawing throws, innermost first.
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((CanvasTransform) drawContext.transform).translate(-translateX, -translateY);
                            }
                            canvas.restore();
                            drawParams.density = previousDensity;
                            drawParams.layoutDirection = previousDirection;
                            drawParams.canvas = previousCanvas;
                            drawParams.size = previousSize;
                            // prepareToDraw lets the platform ready the bitmap ahead of drawing;
                            // the holder hands the finished image to the draw block.
                            image.bitmap.prepareToDraw();
                            bitmapRef.value = image;
                            result = cacheScope.onDrawWithContent(new GenericBorderDraw(bounds, bitmapRef, bitmapSize, tint));
                        }
                    } else if (outline instanceof RoundedOutline) {
                        SolidBrush brush = borderNode.brush;
                        RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                        // A simple rounded rectangle is stroked directly using its top-left corner
                        // radius; other rounded rectangles go through the cached path.
                        if (RoundRectMath.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(inset, 0.0F, 0, 0, 30);
                            result = cacheScope.onDrawWithContent(new RoundRectBorderDraw(fillArea, brush, cornerRadius, halfInset, inset, topLeft, insetSize, stroke));
                        } else {
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderCache();
                            }
                            BorderCache cache = borderNode.cache;
                            PlatformPath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = Paths.createPath();
                                cache.borderPath = borderPath;
                            }
                            borderPath.reset();
                            PathShape.addRoundRect(borderPath, roundRect);
                            // Unless filling, an inner rounded rectangle is combined with the
                            // outer one. It is inset on every side, and each corner radius is
                            // shrunk by the inset; for a width of 100 and inset 3 it spans 3 to
                            // 97.
                            if (!fillArea) {
                                PlatformPath innerPath = Paths.createPath();
                                float innerRight = roundRect.right - roundRect.left - inset;
                                float innerBottom = roundRect.bottom - roundRect.top - inset;
                                long topLeftRadius = CornerMath.shrink(inset, roundRect.topLeftRadius);
                                long topRightRadius = CornerMath.shrink(inset, roundRect.topRightRadius);
                                long bottomLeftRadius = CornerMath.shrink(inset, roundRect.bottomLeftRadius);
                                long bottomRightRadius = CornerMath.shrink(inset, roundRect.bottomRightRadius);
                                PathShape.addRoundRect(innerPath, new RoundedRect(inset, inset, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.combine(borderPath, innerPath, 0);
                            }
                            result = cacheScope.onDrawWithContent(new DrawLambda(6, borderPath, brush));
                        }
                    } else if (outline instanceof RectOutline) {
                        SolidBrush brush = borderNode.brush;
                        // A rectangle is filled over the whole area from the origin, or stroked at
                        // the half-inset offset with the inset size.
                        long rectTopLeft = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? cacheScope.params.size() : insetSize;
                        DrawStyle style = fillArea ? DrawStyles.fill : new StrokeStyle(inset, 0.0F, 0, 0, 30);
                        result = cacheScope.onDrawWithContent(new RectBorderDraw(brush, rectTopLeft, rectSize, style));
                    } else {
                        // Any other outline type reaches the unreachable-branch helper.
                        Branches.unreachable();
                        result = null;
                    }
                } else {
                    result = cacheScope.onDrawWithContent(new SimpleLambda(24));
                }
                return result;
            }
            case 9:
                return BrushPresetButton.styleTextView((BrushPresetButton) receiver, (TextView) argument);
            case 10:
                return CameraStateExtender.a((CameraStateExtender) receiver, (FloatBuffer) argument);
            case 11:
                return CanvasViewModel.setControlsMinMax((CanvasViewModel) receiver, (Boolean) argument);
            case 12:
                return ChangePasswordView.onDoneEditing((ChangePasswordView) receiver, (TextView) argument);
            case 13:
                return ConceptsUIController.onNotificationsUpdated((NotificationsViewModel) receiver, (List) argument);
            case 14:
                return ConceptsUIController.trackEvent((Analytics) receiver, (AnalyticsEvent) argument);
            case 15:
                return ControlsLayout.onValueChanged((ControlsLayout) receiver, (Integer) argument);
            case 16:
                BackgroundWorker worker = (BackgroundWorker) receiver;
                WorkItem workItem = (WorkItem) argument;
                // getClass null-checks the work item before a runnable for it is queued on the
                // worker's own executor.
                workItem.getClass();
                worker.executor().execute(new WorkRunnable(worker, workItem, 1));
                return Unit.INSTANCE;
            case 17:
                return DModeDialogContentKt.onPurchasePdfClick((DModeActions) receiver, (Boolean) argument);
            case 18:
                ResourceSession session = (ResourceSession) receiver;
                Throwable error = (Throwable) argument;
                // A non-null error completes the session's outcome with a failure; a null error
                // leaves the outcome untouched.
                if (error != null) {
                    session.outcome.complete(new FailureResult(error));
                }
                // The resource is closed only if the lazy value was already created, so it is
                // never initialised just to be closed.
                if (session.lazyResource.rawValue != AppContext.unset) {
                    ((ClosableResource) session.lazyResource.getValue()).close();
                }
                return Unit.INSTANCE;
            case 19:
                return DeleteAccountView.onDoneEditing((DeleteAccountView) receiver, (TextView) argument);
            case 20:
                return DialogAbout.styleTextView((DialogAbout) receiver, (TextView) argument);
            case 21:
                // An IOException only marks the reader as failed; getClass rejects a null
                // argument.
                SourceReader reader = (SourceReader) receiver;
                ((IOException) argument).getClass();
                TimeZone timeZone = TimeZones.defaultZone;
                reader.hasError = true;
                return Unit.INSTANCE;
            case 22:
                SinkWriter writer = (SinkWriter) receiver;
                IOException ioError = (IOException) argument;
                // Likewise, an IOException only marks the writer as failed.
                writer.hasError = true;
                return Unit.INSTANCE;
            case 23:
                ActionFactoryB actionFactory = (ActionFactoryB) receiver;
                PointerArg pointerArg = (PointerArg) argument;
                // Runs the factory; the pointer argument is cast but not otherwise used.
                actionFactory.invoke();
                return Unit.INSTANCE;
            case 24:
                EditCommand selectedCommand = (EditCommand) receiver;
                EditCommand command = (EditCommand) argument;
                // The command identical to the captured one is marked with " > "; the others get
                // three spaces, so the descriptions line up.
                String prefix = selectedCommand == command ? " > " : "   ";
                String description;
                // Text-carrying commands show only the text length and cursor position, not the
                // text itself. Types not listed print their simple name, or a placeholder for
                // anonymous classes.
                if (command instanceof CommitTextCommand) {
                    StringBuilder commitBuilder = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commitCommand = (CommitTextCommand) command;
                    commitBuilder.append(commitCommand.text.content.length());
                    commitBuilder.append(", newCursorPosition=");
                    description = StringFormat.appendClosing(commitBuilder, commitCommand.newCursorPosition, ')');
                } else if (command instanceof SetComposingTextCommand) {
                    StringBuilder composingBuilder = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand composingCommand = (SetComposingTextCommand) command;
                    composingBuilder.append(composingCommand.text.content.length());
                    composingBuilder.append(", newCursorPosition=");
                    description = StringFormat.appendClosing(composingBuilder, composingCommand.newCursorPosition, ')');
                } else if (command instanceof SetComposingRegionCommand) {
                    description = ((SetComposingRegionCommand) command).toString();
                } else if (command instanceof DeleteSurroundingTextCommand) {
                    description = ((DeleteSurroundingTextCommand) command).toString();
                } else if (command instanceof DeleteSurroundingCodePointsCommand) {
                    description = ((DeleteSurroundingCodePointsCommand) command).toString();
                } else if (command instanceof SetSelectionCommand) {
                    description = ((SetSelectionCommand) command).toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    String simpleName = ClassNames.kotlinClass(command.getClass()).simpleName();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return prefix.concat(description);
            case 25:
                return ExportOverlayView.styleTextView((ExportOverlayView) receiver, (TextView) argument);
            case 26:
                ObjectVector vector = (ObjectVector) receiver;
                PlaceScope placeScope = (PlaceScope) argument;
                // Places the first size children in vector order; array slots past size are not
                // visited.
                Object[] items = vector.content;
                int count = vector.size;
                for (int index = 0; index < count; index++) {
                    ((MeasuredLayout) items[index]).placeChildren();
                }
                return Unit.INSTANCE;
            case 27:
                TypefaceResolver resolver = (TypefaceResolver) receiver;
                TypefaceRequest request = (TypefaceRequest) argument;
                FontWeightValue weight = request.weight;
                int fontStyle = request.style;
                int synthesis = request.synthesis;
                Object cacheKey = request.cacheKey;
                // Resolves a copy of the request with the first constructor argument set to null,
                // keeping weight, style, synthesis and cache key, and returns the resolved value.
                return resolver.resolve(new TypefaceRequest(null, weight, fontStyle, synthesis, cacheKey)).value;
            case 28:
                RequestHandler handler = (RequestHandler) receiver;
                RequestInput input = (RequestInput) argument;
                // getClass null-checks the input before it is captured together with the handler.
                input.getClass();
                return new PairLambda(1, handler, input);
            default:
                // Any kind not matched above, including out-of-range values, runs the DAO's
                // connection callback.
                return GDriveSyncDao_Impl.runInConnection((GDriveSyncDao_Impl) receiver, (DbConnection) argument);
        }
    }
}
