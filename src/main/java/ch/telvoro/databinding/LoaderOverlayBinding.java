/*
 * Abstract base for a loading overlay binding that keeps the container layout, an overlay image
 * and a message TextView passed in by a subclass. Each field is final and set once in the
 * constructor, after the ViewDataBinding base is initialised with the root and local field count.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class LoaderOverlayBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;
    public final ImageView overlayImage;
    public final TextView messageText;

    protected LoaderOverlayBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout containerLayoutParam, ImageView overlayImageParam, TextView messageTextParam, ProgressBar progressbarParam) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayoutParam;
        this.overlayImage = overlayImageParam;
        this.messageText = messageTextParam;
    }
}
