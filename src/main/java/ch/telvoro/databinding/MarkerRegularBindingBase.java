/*
 * Holds the root layout and the text view of the regular marker layout as public final fields,
 * which subclasses and callers read. The constructor also receives the image view, but does not
 * store it.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class MarkerRegularBindingBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView textView;


    protected MarkerRegularBindingBase(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView imageView
            , android.widget.TextView textView
    ) {
        // Calls the parent first, then assigns the final fields, which must each be set exactly
        // once here.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

}
