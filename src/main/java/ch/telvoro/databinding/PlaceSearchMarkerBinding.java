/*
 * Exposes four views of a place search marker layout: the content layout, an arrow image and two
 * text views. The constructor keeps these as public final fields, and a subclass supplies the
 * found views.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

public abstract class PlaceSearchMarkerBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView arrowImage;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * The address holder layout, the marker image and the space are accepted but not stored.
     */
    protected PlaceSearchMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout addressHolder, ConstraintLayout contentLayout, ImageView arrowImage,
            ImageView markerImage, Space space, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
