package top.androidman;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for the SuperConstraintLayout library view, which cannot be had: the app uses it only
 * as a ConstraintLayout for its VIP option rows.
 */
public class SuperConstraintLayout extends ConstraintLayout {
    public SuperConstraintLayout(Context context) {
        super(context);
    }

    public SuperConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
