/*
 * Exposes the single text view of its layout as a public final field, set once by the constructor.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SingleTextViewBinding extends ViewDataBinding {
    public final TextView labelText;

    protected SingleTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
}
