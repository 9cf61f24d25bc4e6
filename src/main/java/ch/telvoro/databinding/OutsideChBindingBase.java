/*
 * Base class for the outside-Switzerland binding. It holds the root layout, the image and the
 * title and subtitle text views as public final fields for subclasses and callers.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class OutsideChBindingBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;


    /**
     * Takes six views in the fixed order root, inner layout, image, title, subtitle, toolbar. The
     * subclass casts its mapped array slots to match this order, so changing the parameter order
     * breaks those casts. Only four of the views are kept as fields.
     */
    protected OutsideChBindingBase(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.constraintlayout.widget.ConstraintLayout outsideCh
            , android.widget.ImageView imageView
            , android.widget.TextView titleView
            , android.widget.TextView subtitleView
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
