// Stand-in for the CircleButton library: a button drawn as a plain circle, darker while pressed.
package at.markushi.ui;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.Button;

public class CircleButton extends Button {

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable background = new StateListDrawable();
        // The colours are fixed here, whereas the library's CircleButton takes its colour from the
        // cb_color attribute.
        background.addState(new int[]{android.R.attr.state_pressed}, circle(0xFF1A237E));
        background.addState(new int[0], circle(0xFF3F51B5));
        setBackground(background);
        setTextColor(0xFFFFFFFF);
    }

    private static ShapeDrawable circle(int color) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        return circle;
    }
}
