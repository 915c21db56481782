/*
 * Builds a colour picker dialog: a hue/saturation wheel, a value slider drawn as a one-pixel-high
 * gradient stretched to its height, and a preview swatch, stacked in a RelativeLayout inside a
 * ScrollView. Touching the wheel sends the picked colour to a PickerSetListener, and the slider
 * reports colours to a PickerPreviewListener; both listeners are built around this dialog. OK and
 * Cancel share one ColourPickerDialogListener. The context must be an Activity, because the
 * constructor casts it to read the screen size.
 */
package com.dallezo.colourlistlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dallezo.network.AppUtils;

/**
 * Dialog for picking a colour with an HSV colour wheel, a value slider
 * and a preview of the chosen colour.
 */
public class HSVColorPickerDialog extends AlertDialog {

    private HSVColorWheel colorWheel;
    HSVValueSlider valueSlider;
    View preview;
    final ColourCallback listener;
    private DialogInterface.OnClickListener buttonListener = new ColourPickerDialogListener(this);
    /**
     * Set to the starting colour here, which the preview shows first.
     */
    int colour;
    
    public HSVColorPickerDialog(Context context, int currentColor, ColourCallback onColorSelectionListener) {
        super(context);
        this.colour = currentColor;
        this.listener = onColorSelectionListener;
        colorWheel = new HSVColorWheel(context);
        valueSlider = new HSVValueSlider(context);
        
        // Appearance.
        float dp = context.getResources().getDisplayMetrics().density;
        // Pixel sizes from dp, e.g. at density 2.0 the side padding is 40 px, the preview 80 px
        // high and the border 2 px.
        int sidePadding = (int) (20 * dp);        
        int colorViewSize = (int)(40 * dp);
        int border = (int)(1 * dp); 
        
        // Layout that holds the colour wheel, the value slider and the preview.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams layoutParams;

        /*
         * [colorWheel       ]
         * [valueSlider      ]
         *           [Preview]
         */
        
        // Color wheel parameters.
        int valueSliderHeight = (int)(40 * dp);
        Point screenSize =  AppUtils.getScreenSize((Activity)context);
        // Wheel side in pixels: half the screen height when the screen is wider than tall,
        // otherwise one and a half times its width. E.g. 1920x1080 gives 540 and 1080x1920 gives
        // 1620; a square screen takes the second branch. The slider and preview reuse this width.
        int colorWheelSize = screenSize.x>screenSize.y ? screenSize.y/2 : (3 * screenSize.x)/2;
        layoutParams = new RelativeLayout.LayoutParams(colorWheelSize, colorWheelSize);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        
        // Set the colour listener.
        colorWheel.setListener(new PickerSetListener(this));
        
        colorWheel.setColour(currentColor);
        // Ids 1 and 2 are what the BELOW rules of the slider border and preview border refer to,
        // so they must stay distinct and match those rules.
        colorWheel.setId(1);
        layout.addView(colorWheel, layoutParams);        
        // Value slider parameters.
        FrameLayout sliderBorder = new FrameLayout(context);
        sliderBorder.setBackgroundColor(Color.BLACK);        
        sliderBorder.setPadding(border, border, border, border);
        sliderBorder.setId(2);
        // The border is added on both sides, so the slider inside the black padding keeps its full
        // 40 dp height.
        layoutParams = new RelativeLayout.LayoutParams(colorWheelSize, valueSliderHeight + (2 * border));
        layoutParams.bottomMargin = (int) (10 * dp); 
        layoutParams.addRule(RelativeLayout.BELOW, 1);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(sliderBorder, layoutParams);
        // keepValue false takes hue, saturation and value all from the starting colour; the
        // slider's listener is not set yet, so no callback fires here.
        valueSlider.setColour(currentColor, false);
        
        // Set the colour listener (for preview).
        valueSlider.setListener(new PickerPreviewListener(this));
        
        sliderBorder.addView(valueSlider);
        
        /*
         * The preview pane.
         */

        // Border.
        FrameLayout previewBorder = new FrameLayout(context);
        previewBorder.setBackgroundColor(Color.BLACK);
        layoutParams = new RelativeLayout.LayoutParams(colorWheelSize, colorViewSize + (2 * border));
        previewBorder.setPadding(border, border, border, border);
        layoutParams.addRule(RelativeLayout.BELOW, 2);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(previewBorder, layoutParams);
        
        // Preview View itself.
        preview = new View(context);
        preview.setBackgroundColor(this.colour);
        previewBorder.addView(preview);        
        // setup buttons
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), buttonListener);
        // Both buttons share one listener; Android passes BUTTON_NEGATIVE or BUTTON_POSITIVE as
        // which.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), buttonListener);
        scrollView.addView(layout);
        
        // Use the scroll view as the dialog content, with side padding.
        setView(scrollView, sidePadding, sidePadding, sidePadding, sidePadding);
    }

    /**
     * The class that represents the colour wheel.
     */
    static class HSVColorWheel extends View {
                       
        private Rect bounds;
        private int[] pixels;
        private Bitmap bitmap;
        private Paint paint = new Paint();
        
        private float centre;
        private float radius;
        
        /**
         * The wheel is computed once per cell, and each cell then fills cellSize x cellSize
         * pixels, so a larger cell means a coarser wheel and less work.
         */
        private int cellSize;
        private int cols; // Number of columns.
        private int rows; // Number of rows.
        private float cellRadius;
        private float innerCellRadius;
        private float ringWidth;
        
        /**
         * One colour per cell; its length is cols * rows, set in onSizeChanged.
         */
        private int[] wheelColours;
        
        private int markerSize;
        private int inset; 
        private final Context context;
        
        private ColourCallback listener;
        /**
         * Current marker colour as {hue 0 to 360, saturation 0 to 1, value}; touches write into it
         * through colourAt and setColour overwrites it.
         */
        float[] hsv = {0, 0, 1.0f};
        /**
         * Reused on every draw for the marker position.
         */
        private Point pointer = new Point();
        
        public HSVColorWheel(Context context) {
            super(context);
            this.context = context;
            init();
        }

        public HSVColorWheel(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
            init();
        }

        public HSVColorWheel(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.context = context;
            init();
        }
        
        /**
         * Runs from every constructor. Density turns dp into pixels, e.g. at density 3.0 cells are
         * 6 px, the marker 30 px and the inset 15 px.
         */
        private void init() {
            float density = context.getResources().getDisplayMetrics().density;
            // The width of each cell, determines resolution.
            cellSize = (int) (2 * density);
            markerSize = (int) (10 * density);
            paint.setStrokeWidth((int) (2 * density));
            // Marker should be entirely contained within bitmap.
            inset = markerSize / 2;
        }
        
        /**
         * Needs onSizeChanged to have set bounds, cols, rows, the radii and both arrays. It first
         * computes one colour per cell, then copies cell colours out to pixels.
         */
        private void renderWheel() {
            int width = bounds.width();
            int height = bounds.height();
            float cellHsv[] = {0, 0, 1.0f};
            // Cells are visited a row of cols at a time: x restarts at -cellRadius and y steps by
            // one at each new row, so (x, y) is the cell's offset from the wheel centre in cells.
            int x = (int) -cellRadius;
            int y = (int) -cellRadius;
            
            for(int i = 0; i < wheelColours.length; i++) {
                if(i % cols == 0) {
                    x = (int) -cellRadius;
                    y++;
                } else {
                    x++;
                }
                
                double distance = Math.sqrt(x * x + y * y);
                if (distance <= cellRadius) {
                    // atan2 gives -180 to 180 degrees, shifted by 180 to 0 to 360; e.g. a cell
                    // straight right of centre (y 0, x positive) gets hue 180.
                    cellHsv[0] = 180 + (float) (Math.atan2(y, x) / Math.PI * 180);
                    // Saturation rises linearly from 0 at the centre to 1 at innerCellRadius and
                    // goes slightly above 1 in the outer ring.
                    cellHsv[1] = (float) (distance / innerCellRadius);
                    // Opaque inside innerCellRadius, then fading linearly across the ring to about
                    // 0 at cellRadius for a soft edge; e.g. halfway across the ring alpha is 255 -
                    // 127 = 128.
                    int alpha = (distance <= innerCellRadius ? 255 :
                        255 - (int) ((distance - innerCellRadius) / ringWidth * 255));

                    wheelColours[i] = Color.HSVToColor(alpha, cellHsv);
                } else {
                    wheelColours[i] = Color.TRANSPARENT;
                }
            }
            
            
            for(int xPos = 0; xPos < width; xPos++) {
                int xPosCol =  xPos / cellSize;
                // When the width is not a multiple of cellSize, the leftover pixels reuse the last
                // column (and below, the last row), which keeps the index in range.
                if(xPosCol >= cols) {
                    xPosCol = cols - 1;
                }
                for(int yPos = 0; yPos < height; yPos++) {
                    int yPosRow = yPos / cellSize;
                    if(yPosRow >= rows) {
                        yPosRow = rows - 1;
                    }
                    
                    pixels[(xPos * height) + yPos] = wheelColours[yPosRow + (rows * xPosCol)];
                }
            }
            
            // invalidate schedules onDraw so the new bitmap is shown.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            this.invalidate();
        }
        
        /**
         * Turns a view position into hue and saturation, written into out[0] and out[1] while
         * out[2] keeps its value. E.g. a touch radius pixels right of the centre gives hue 180 and
         * saturation 1. Saturation is clamped to 0 to 1, so touches outside the wheel give the
         * colour on the rim at that angle.
         */
        public int colourAt(int x, int y, float[] out) {
            // The bitmap, and with it the centre, is inset within the view.
            x -= inset + centre;
            y -= inset + centre;
            double distance = Math.sqrt(x * x + y * y);
            out[0] = 180 + (float) (Math.atan2(y, x) / Math.PI * 180);
            out[1] = Math.max(0f, Math.min(1f, (float) (distance / radius)));
            return Color.HSVToColor(out);
        }
        
        /**
         * Only the HSV array changes; the wheel image stays the same and onDraw moves the marker
         * to the new hue and saturation.
         */
        public void setColour(int colour) {
            Color.colorToHSV(colour, hsv);
            this.invalidate();
        }
        
        public void setListener(ColourCallback listener) {
            this.listener = listener;
        }
        
        @Override
        protected void onDraw(Canvas canvas) {
            if(bitmap != null) {
                // Draw the bitmap, bounds parameter is
                // positioned so that the bitmap is inset
                // so as to be fully inside the view.
                canvas.drawBitmap(bitmap, null, bounds, null);
                
                // Reverses colourAt: because colourAt added 180 degrees, the offset is negated,
                // placing the marker saturation * radius from the centre. E.g. hue 180 and
                // saturation 1 give -cos = 1, so the marker sits radius to the right of centre.
                float hueInRadians = hsv[0] / 180 * (float) Math.PI;
                pointer.x = bounds.left + (int) (centre + -FloatMath.cos(hueInRadians) * hsv[1] * radius);
                pointer.y = bounds.top + (int) (centre + -FloatMath.sin(hueInRadians) * hsv[1] * radius);
                // The marker is a cross whose arms reach markerSize out from the pointer on each
                // side.
                canvas.drawLine(pointer.x - markerSize, pointer.y, pointer.x + markerSize, pointer.y, paint);
                canvas.drawLine(pointer.x, pointer.y - markerSize, pointer.x, pointer.y + markerSize, paint);
            }
        }
        
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Be square, but not wider than the parent delivered measurement.
            int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            setMeasuredDimension(size, size);
        }
        
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Everything that depends on size is rebuilt here. Bounds leave inset pixels on each
            // side so the marker cross stays inside the view. E.g. 600x600 with inset 15 and
            // cellSize 6 gives a 570x570 bitmap, centre 285, radius 276.45, 95 cols and rows,
            // cellRadius 47 (integer halving), innerCellRadius 45.59 and a ring 1.41 cells wide.
            bounds = new Rect(inset, inset, w - inset, h - inset);
            bitmap = Bitmap.createBitmap(w - inset * 2, h - inset * 2, Bitmap.Config.ARGB_8888);
            centre = Math.min(bounds.width(), bounds.height()) / 2;
            radius = centre * 0.97f;
            cols = bounds.width() / cellSize;
            rows = bounds.height() / cellSize;
            cellRadius = Math.min(cols, rows) / 2;
            innerCellRadius = cellRadius * 0.97f;
            ringWidth = cellRadius - innerCellRadius; 
            wheelColours = new int[cols * rows];
            pixels = new int[bounds.width() * bounds.height()];
            renderWheel();
        }
        
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Down and move both pick a colour, so dragging updates continuously; returning true
            // keeps the rest of the gesture coming to this view.
            switch(event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    // colourAt writes straight into hsv, so the marker follows the finger even
                    // when no listener is set.
                    listener.onColourSelected(colourAt((int) event.getX(), (int) event.getY(), hsv));
                }
                this.invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
            }
        }
    }
    
    /**
     * A horizontal strip showing value from dark to full for the current hue and saturation; the x
     * position of a touch sets the value.
     */
    static class HSVValueSlider extends View {
        
        private Bitmap bitmap;

        private int[] pixels;

        private Rect sourceRect;
        private Rect destRect;

        private ColourCallback listener;
        /**
         * hsv[2] is the value chosen with the slider.
         */
        float[] hsv = {0, 0, 1.0f};
        
        public HSVValueSlider(Context context) {
            super(context);
        }

        public HSVValueSlider(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public HSVValueSlider(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }
        
        /**
         * Does nothing until onSizeChanged has made the bitmap. Column x gets value (x+1)/width,
         * because value is increased before use; e.g. width 400 gives 0.0025 at x 0 and 1.0 at x
         * 399. The three columns from marker-1 to marker+1 are painted grey instead, where marker
         * = hsv[2] * width.
         */
        private void renderGradient() {
            if(bitmap != null) {
                int width = this.getWidth();
                float[] values = {hsv[0], hsv[1], 1.0f};
                int marker = (int) (hsv[2] * width); // Value [0 - width]
                float step = 1f / width;
                float value = 0f; // Accumulate value [0f 1.0f]
                for(int x = 0; x < width; x++) {
                    value += step;
                    if(x < marker - 1 || x > marker + 1) {
                        values[2] = value;
                        pixels[x] = Color.HSVToColor(values);
                    } else {
                        // Marker in the inverse grey of the value.
                        int oneMinusValue = 255 - (int) (255 * value);
                        // Each channel is 255 - 255 * value with full alpha, so the marker is
                        // light on the dark end and dark on the bright end.
                        pixels[x] = 0xff000000 + ((oneMinusValue << 16) |
                                (oneMinusValue << 8) | oneMinusValue );
                    }
                }
                
                bitmap.setPixels(pixels, 0, width, 0, 0, width, 1);
                this.invalidate();
            }
        }
        
        public void setColour(int colour, boolean keepValue) {
            // hsv[2] is the value component. When keepValue is true it is kept, so only hue and
            // saturation come from colour.
            float previousValue = hsv[2]; // Remember the previous value.
            Color.colorToHSV(colour, hsv);
            if(keepValue) {
                hsv[2] = previousValue;
            }
            
            // Fires even when the colour is set from code rather than by a touch.
            if (listener != null) {
                listener.onColourSelected(Color.HSVToColor(hsv));
            }
            
            renderGradient();
        }
        
        public void setListener(ColourCallback onColorSelectionListener) {
            this.listener = onColorSelectionListener;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if(bitmap != null) {
                canvas.drawBitmap(bitmap, sourceRect, destRect, null);
            }
        }
        
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The gradient is one row of w pixels; drawBitmap stretches it from sourceRect to
            // destRect to fill the height h.
            sourceRect = new Rect(0, 0, w, 1);
            destRect = new Rect(0, 0, w, h);
            bitmap = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
            pixels = new int[w];
            renderGradient();
        }
        
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch(event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // The touch x is clamped to 0..width-1 and divided by width, so the value runs
                // from 0 to (width-1)/width; e.g. width 400 and x 500 give 399/400 = 0.9975. The
                // bitmap must exist, so touches need a prior onSizeChanged.
                float value = (float) Math.max(0, 
                        Math.min(bitmap.getWidth() - 1, (int) event.getX()))
                        / bitmap.getWidth();
                // A move within the same pixel column gives the same value, so no callback or
                // redraw happens.
                if (hsv[2] != value) {
                    hsv[2] = value;
                    if (listener != null) {
                        listener.onColourSelected(Color.HSVToColor(hsv));
                    }
                    renderGradient();
                    this.invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
            }
        }       
    }
}
