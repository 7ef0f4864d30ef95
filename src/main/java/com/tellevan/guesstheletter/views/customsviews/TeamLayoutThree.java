/*
 * Compact team badge that shows a name, a total score and a colored circle. setColor builds the
 * circle in three bitmap steps: tint, white border, then gray border. Each step draws into a new
 * bitmap and recycles its input, so a bitmap passed in must not be used afterwards. Sizes grow at
 * each step; e.g. a 100 px square source stays 100, then becomes 110, then 118.
 */
package com.tellevan.guesstheletter.views.customsviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;

public class TeamLayoutThree extends RelativeLayout {

    LayoutInflater inflater;
    private ImageView colorImage;
    /**
     * Cached in init so setColor can decode the circle drawable.
     */
    private Resources mResources;
    private TextView teamText;
    private TextView totalScoreText;

    public TeamLayoutThree(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        init();
    }

    public TeamLayoutThree(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        init();
    }

    public TeamLayoutThree(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        init();
    }

    protected Bitmap addBorder(Bitmap image, int borderWidth, int borderColor) {
        // The side is the input width plus a border on each side, and the height is taken from the
        // width too, so the input is treated as square. The stroke is centered at radius side/2 -
        // borderWidth/2 in int math; e.g. side 110 and border 5 give 55 - 2 = 53.
        int newWidth = image.getWidth() + borderWidth * 2;
        Bitmap dest = Bitmap.createBitmap(newWidth, newWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(image, borderWidth, borderWidth, null);
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, canvas.getWidth() / 2 - borderWidth / 2, paint);
        image.recycle();
        return dest;
    }

    protected Bitmap tintToCircle(Bitmap image, String color) {
        // The shorter side sets the square output; e.g. a 120 x 100 image gives size 100 and is
        // drawn at x offset -10, so it is centered and cropped.
        int size = Math.min(image.getWidth(), image.getHeight());
        Bitmap dest = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        final Paint paint = new Paint();
        // The SRC_IN color filter replaces each drawn color with the given one while keeping
        // alpha, so the oval becomes a solid disc of that color. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, size, size);
        final RectF rectF = new RectF(rect);
        canvas.drawOval(rectF, paint);

        // With SRC_IN transfer the image survives only inside the disc, and the color filter still
        // applies. The result is the image's shape in the chosen color, clipped to the circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, (size-image.getWidth())/2, (size-image.getHeight())/2, paint);
        image.recycle();
        return dest;
    }
    /**
     * Same steps as addBorder, but the circle comes from newWidth; e.g. border 4 on a 110 px image
     * gives side 118 and radius 59 - 2 = 57.
     */
    protected Bitmap addCircleBorder(Bitmap image, int borderWidth, int borderColor) {
        int newWidth = image.getWidth() + borderWidth * 2;
        Bitmap dest = Bitmap.createBitmap(newWidth, newWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(image, borderWidth, borderWidth, null);
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(newWidth/2, newWidth/2, newWidth/2 - borderWidth / 2, paint);
        image.recycle();
        return dest;
    }

    public void init() {
        // Inflates team_draw into this view and looks up the three views the setters write to.
        View v = inflater.inflate(R.layout.team_draw, this, true);

        teamText = v.findViewById(R.id.teamText);
        totalScoreText = v.findViewById(R.id.totalScore);
        colorImage = v.findViewById(R.id.colorImage);

        teamText.setTypeface(ElementsOnScreen.getTypeFaceOne(getContext()));
        totalScoreText.setTypeface(ElementsOnScreen.getTypeFaceOne(getContext()));

        mResources = getResources();
    }

    public void setColor(String color) {
        // Only the drawable's alpha shape survives, because tintToCircle replaces its colors.
        Bitmap bigCircleColor = BitmapFactory.decodeResource(mResources,
                R.drawable.ic_circulo_rojo);
        bigCircleColor = tintToCircle(bigCircleColor, color);
        bigCircleColor = addBorder(bigCircleColor, 5, Color.WHITE);
        bigCircleColor = addCircleBorder(bigCircleColor, 4, Color.LTGRAY);
        colorImage.setImageBitmap(bigCircleColor);
    }

    public void setTeamName(String name) {
        teamText.setText(name);
    }

    public void setTotal(int total) {
        totalScoreText.setText(String.valueOf(total));
    }
}
