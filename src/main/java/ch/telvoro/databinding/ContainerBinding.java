/*
 * Abstract ViewDataBinding base that keeps the root ConstraintLayout and a title TextView, both
 * handed in by a subclass constructor once the ViewDataBinding base has been set up with the root
 * view and local field count.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ContainerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayoutParam, ImageView backImageParam, TextView titleTextParam) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayoutParam;
        this.titleText = titleTextParam;
    }
}
