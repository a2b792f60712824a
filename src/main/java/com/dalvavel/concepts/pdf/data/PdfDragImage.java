/*
 * Builds the bitmap shown while dragging PDF pages. The constructor unpacks boxPx (front-card
 * width in the high 32 bits, height in the low 32 bits), decides from pageCount whether to draw a
 * stack and a badge, and fixes the output size. render then paints a fresh ARGB_8888 bitmap in a
 * set order: cards behind, then the front card, then the badge, so each layer covers the one
 * before.
 */
package com.dalvavel.concepts.pdf.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Drag image for PDF pages. A single page is drawn as its thumbnail; several pages are drawn as a
 * small stack of cards with a page-count badge. The back-most card is painted first, the front
 * card last.
 */
public final class PdfDragImage {
    public static final int STABLE = 8;

    private final Bitmap thumbnail;

    private final long boxPx;

    private final int pageCount;

    @Deprecated
    public static final int CARDS_BEHIND = 2;

    @Deprecated
    public static final int CARD_OFFSET_DP = 4;

    @Deprecated
    public static final int CARD_STROKE_DP = 1;

    @Deprecated
    public static final int CORNER_RADIUS_DP = 4;

    @Deprecated
    public static final int BADGE_DIAMETER_DP = 24;

    @Deprecated
    public static final int BADGE_INSET_DP = 4;

    @Deprecated
    public static final int BADGE_TEXT_SIZE_DP = 12;

    @Deprecated
    public static final int BADGE_TEXT_COLOR = -1;

    private final boolean isStack;
    private final float cardOffset;

    private final float cornerRadius;

    private final float stackDepth;

    private final int width;

    private final int height;

    private final String badgeText;

    /**
     * @param pageCount how many pages the image stands for: above one it is drawn as a stack and
     * the count is shown. [boxPx] is the front card's size; a stack adds two card offsets of
     * depth to the width and height.
     */
    public PdfDragImage(Bitmap thumbnail, long boxPx, int pageCount, DefaultConstructorMarker marker) {
        this(thumbnail, boxPx, pageCount);
    }

    private PdfDragImage(Bitmap thumbnail, long boxPx, int pageCount) {

        this.thumbnail = thumbnail;

        this.boxPx = boxPx;

        this.pageCount = pageCount;

        this.isStack = pageCount > 1;

        this.badgeText = isStack ? String.valueOf(pageCount) : null;

        // Card offset and corner radius use the literal 4, the same value as CARD_OFFSET_DP and
        // CORNER_RADIUS_DP; in this class only the badge constants are read by name.
        this.cardOffset = ResourcesXKt.dpToPxFloat(4);

        this.cornerRadius = ResourcesXKt.dpToPxFloat(4);

        this.stackDepth = isStack ? cardOffset * 2 : 0f;

        // Example: a 200x300 box with a 4-pixel card offset becomes 208x308 when stacked and stays
        // 200x300 otherwise; the float sum is truncated back to int.
        this.width = (int) ((int) (boxPx >> 32) + stackDepth);

        this.height = (int) ((int) (boxPx & 0xffffffffL) + stackDepth);
    }

    /**
     * True when [pageCount] pages make up a multi-page deck rather than one single page.
     */
    public final boolean isStack() {
        return isStack;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * The badge text the image will be badged with: `null` for a single page.
     */
    public final String getBadgeText() {
        return badgeText;
    }

    public final Bitmap render(AppColors colors) {
        // Bitmap.createBitmap rejects non-positive sizes, so a zero-sized box still yields a 1x1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (isStack) {
            drawCardsBehind(canvas, colors);
        }
        drawFrontCard(canvas, colors);
        String str = badgeText;
        if (str != null) {
            drawBadge(canvas, str, colors);
        }
        return bitmap;
    }

    /** The front card's bounds, placed at the origin. */
    private RectF frontCard() {
        // Unpacks boxPx the same way the constructor does but leaves out the stack depth; the
        // cards behind and the badge are placed relative to this rectangle.
        return new RectF(0, 0, (int) (boxPx >> 32), (int) (boxPx & 0xffffffffL));
    }

    /**
     * The cards behind the front card, offset down and to the right, back-most first.
     */
    private void drawCardsBehind(Canvas canvas, AppColors colors) {
        Paint fill = new Paint(1);
        fill.setColor(colors.getSecondary());
        Paint stroke = new Paint(1);
        stroke.setColor(colors.getButtonOutline());
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(ResourcesXKt.dpToPxFloat(1));
        // r = 2 draws the card two offsets back first, so the r = 1 card overlaps it and the front
        // card overlaps both; each card gets its fill first and then its outline on top.
        for (int r = 2; r >= 1; r--) {
            RectF rect = frontCard();
            rect.offset(cardOffset * r, cardOffset * r);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fill);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, stroke);
        }
    }

    /**
     * The front card: the rendered page scaled to the front card, or a placeholder if there is
     * no thumbnail to show.
     */
    private void drawFrontCard(Canvas canvas, AppColors colors) {
        RectF frontCard = frontCard();

        Path cardPath = new Path();

        cardPath.addRoundRect(frontCard, cornerRadius, cornerRadius, Path.Direction.CW);

        canvas.save();

        // The save/restore pair limits the rounded clip to this card, so the badge drawn
        // afterwards is not clipped.
        canvas.clipPath(cardPath);

        Bitmap thumbnail = this.thumbnail;

        if (thumbnail != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // The whole thumbnail is scaled into the front card without keeping its own aspect
            // ratio, with bitmap filtering for smoother scaling.
            canvas.drawBitmap(thumbnail, new Rect(0, 0, thumbnail.getWidth(), thumbnail.getHeight()), frontCard, paint);
        }else{
            Paint fill = new Paint();
            fill.setColor(colors.getPlaceholder());
            canvas.drawRect(frontCard, fill);
        }

        canvas.restore();
    }

    /** The page-count badge, drawn over the top right corner. */
    private void drawBadge(Canvas canvas, String text, AppColors colors) {
        float radius = ResourcesXKt.dpToPxFloat(BADGE_DIAMETER_DP) / 2f;
        float inset = ResourcesXKt.dpToPxFloat(BADGE_INSET_DP);
        // Measured from the front card's right edge rather than the full bitmap width, so the
        // badge stays on the front card when stack depth widens the bitmap.
        float centerX = (int) (boxPx >> 32) - inset - radius;
        float centerY = inset + radius;

        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setColor(colors.getBorderFocus());
        canvas.drawCircle(centerX, centerY, radius, circle);

        Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        label.setColor(BADGE_TEXT_COLOR);
        label.setTextSize(ResourcesXKt.dpToPxFloat(BADGE_TEXT_SIZE_DP));
        label.setTextAlign(Paint.Align.CENTER);
        label.setTypeface(Typeface.DEFAULT_BOLD);

        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit vertically centred on centerY.
        canvas.drawText(text, centerX, centerY - (label.getFontMetrics().ascent + label.getFontMetrics().descent) / 2f, label);
    }

}
